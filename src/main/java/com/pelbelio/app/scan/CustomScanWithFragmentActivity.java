/*
 * Shows a CustomScanFragment next to a ScanResultListFragment and relays each scan result from the
 * first to the second. On a fresh start, it creates both fragments and registers itself as the
 * scan listener. After recreation, the fragment manager restores the fragments without their
 * listener field, so the activity finds them by container id and registers again.
 */
package com.pelbelio.app.scan;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.pelbelio.app.R;

public class CustomScanWithFragmentActivity extends AppCompatActivity implements CustomScanFragment.OnScanResultListener {
    private ScanResultListFragment scanResultListFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scan_with_fragment);

        FragmentManager fm = getSupportFragmentManager();
        if (savedInstanceState == null) {
            CustomScanFragment fragment = new CustomScanFragment();
            scanResultListFragment = new ScanResultListFragment();
            fragment.setOnScanResultListener(this);
            fm.beginTransaction()
                    .replace(R.id.fragment_scan_container, fragment)
                    .replace(R.id.fragment_result_container, scanResultListFragment)
                    .commit();
        } else {
            scanResultListFragment = (ScanResultListFragment) fm.findFragmentById(R.id.fragment_result_container);
            CustomScanFragment scanFragment = (CustomScanFragment) fm.findFragmentById(R.id.fragment_scan_container);
            if (scanFragment != null) {
                scanFragment.setOnScanResultListener(this);
            }
        }
    }

    @Override
    public void onScanResult(String type, String result) {
        if (scanResultListFragment != null) {
            scanResultListFragment.addResult(type, result);
        }
    }
}
