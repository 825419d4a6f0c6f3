/*
 * Hosts a scanner fragment and a web view fragment on one screen, handing each of them the extras
 * of the launching intent. When the scanner decodes a code, the decoded text is sent out as a
 * broadcast that only this app's package receives, under the extra "data". After the activity is
 * recreated, the fragment manager restores both fragments, so only the scan listener is attached
 * again.
 */
package com.pelbelio.app.scan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.pelbelio.app.R;

public class ScanpageActivity extends AppCompatActivity implements ScanpageFragment.OnScanResultListener {
    private Boolean notSupportAlbum = false;
    private String title = null;
    private String tips = null;
    private String url = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanpage);

        FragmentManager fragmentManager = getSupportFragmentManager();
        // A missing extra yields false or null, and the fragments check title, tips and url before
        // they use them.
        if (getIntent() != null) {
          notSupportAlbum = getIntent().getBooleanExtra("notSupportAlbum", false);
          title = getIntent().getStringExtra("title");
          tips = getIntent().getStringExtra("tips");
          url = getIntent().getStringExtra("url");
        }

        // 创建 Fragment 并绑定回调
        if (savedInstanceState == null) {
          // Fragments are built only on first launch, because after recreation the restored
          // instances already sit in both containers with their arguments.
          ScanpageFragment scanpageFragment = ScanpageFragment.newInstance(title, tips, notSupportAlbum);
          scanpageFragment.setOnScanResultListener(this);

          WebviewFragment webViewFragment =  WebviewFragment.newFragmentInstance(url);

          fragmentManager.beginTransaction()
                  .replace(R.id.fragment_scan_container, scanpageFragment)
                  .replace(R.id.fragment_webview_container, webViewFragment)
                  .commit();
        } else {
          // 恢复已有的 scanpageFragment 实例并设置回调
          ScanpageFragment scanpageFragment = (ScanpageFragment) fragmentManager.findFragmentById(R.id.fragment_scan_container);
          // The listener is a plain field that is not kept across recreation, so results would be
          // dropped unless it is set here.
          if (scanpageFragment != null) {
            scanpageFragment.setOnScanResultListener(this);
          }
        }
    }

    @Override
    public void onScanResult(String format, String result) {
      Log.d("ScanpageActivity", "Scan result:" + result);

      Intent intent = new Intent("com.pelbelio.app.Scanpage.ACTION_SCAN_RESULT");
      // Setting the package limits delivery of the broadcast to receivers inside this app.
      intent.setPackage(getPackageName());
      intent.putExtra("data", result);
      sendBroadcast(intent);
    }
}
