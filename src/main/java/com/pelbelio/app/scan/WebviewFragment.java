/*
 * Capacitor bridge fragment that loads the URL it was created with and connects to the
 * ScanpagePlugin instance. The plugin is registered before the parent builds the bridge, and its
 * instance is looked up afterwards by the name "Scanpage". The plugin's receiver is registered
 * only between onStart and onStop. When the plugin reports a return value, the fragment sets
 * RESULT_OK with a "result" extra and finishes the activity.
 */
package com.pelbelio.app.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.getcapacitor.BridgeFragment;
import com.getcapacitor.PluginHandle;
import com.pelbelio.app.ScanpagePlugin;

public class WebviewFragment extends BridgeFragment {
  private ScanpagePlugin plugin;

  /**
   * Create a new instance of WebviewFragment with the specified URL
   */
  public static WebviewFragment newFragmentInstance(String url) {
    WebviewFragment fragment = new WebviewFragment();
    Bundle args = new Bundle();
    args.putString("url", url);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle bundle) {
    // 注册插件
    addPlugin(ScanpagePlugin.class);

    super.onViewCreated(view, bundle);

    PluginHandle handle = getBridge().getPlugin("Scanpage");
    // If the lookup fails, plugin stays null, and onStart and onStop then skip it.
    if (handle != null && handle.getInstance() instanceof ScanpagePlugin) {
      plugin = (ScanpagePlugin) handle.getInstance();
    }

    // 注册监听器
    ScanpagePlugin.setOnReturnListener(result -> {
      // The callback may arrive off the UI thread, so finishing the activity is posted to it.
      requireActivity().runOnUiThread(() -> {
        handleBack(result);
      });
    });

    // 加载 web 页面: once per web view, so a return to the screen keeps the page's state
    if (getArguments() != null && !TextUtils.isEmpty(getArguments().getString("url"))) {
      getBridge().getWebView().loadUrl(getArguments().getString("url"));
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    if (plugin != null) {
      plugin.registerReceiver();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (plugin != null) {
      plugin.unregisterReceiver();
    }
  }

  /**
   * Sends the returned value back to whoever started the activity, then closes it.
   */
  private void handleBack(String result) {
    Log.d("WebviewFragment", "收到从 Vue 返回的结果：" + result);

    Intent resultIntent = new Intent();
    resultIntent.putExtra("result", result);
    requireActivity().setResult(Activity.RESULT_OK, resultIntent);
    requireActivity().finish();
  }
}
