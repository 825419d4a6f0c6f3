/*
 * Shows a page in a WebView created in code and added to the layout's container, with the page URL
 * and title mirrored into the top bar. The page and chrome clients update the URL, the title and
 * the back/forward button states as pages load, and the buttons drive the WebView. The intent
 * extras supply the first URL and title. onDestroy detaches the WebView before destroying it.
 */
package com.pelbelio.app.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.pelbelio.app.databinding.ActivityCustomWebviewBinding;

/**
 * APP 内浏览器：顶栏有后退、前进、关闭按钮和页面标题、地址。
 */
public class CustomWebViewActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    private ActivityCustomWebviewBinding binding;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomWebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Because the WebView is built here rather than inflated, onDestroy must remove and
        // destroy it explicitly.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The URL and button states are set at the start of a load and again at its
                // finish, so the bar catches history changes made while the page loads.
                binding.tvUrl.setText(url);
                updateButtons();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                binding.tvUrl.setText(url);
                updateButtons();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title shown comes from the extra until the page reports its own.
                binding.tvTitle.setText(title);
            }
        });
        binding.webviewContainer.addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The buttons are refreshed even when no navigation happens; the page callbacks refresh
        // them again once the new page loads.
        binding.btnBack.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            }
            updateButtons();
        });
        binding.btForward.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
            updateButtons();
        });
        binding.btnClose.setOnClickListener(v -> finish());

        // The top bar shows the extras before the first page reports its own URL and title.
        String url = getIntent().getStringExtra(EXTRA_URL);
        binding.tvTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));
        binding.tvUrl.setText(url);
        webView.loadUrl(url);
        // A fresh WebView has no history, so both buttons start disabled.
        updateButtons();
    }

    private void updateButtons() {
        binding.btnBack.setEnabled(webView.canGoBack());
        binding.btForward.setEnabled(webView.canGoForward());
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its container before destroy, since destroy expects a
        // WebView that is no longer attached; super.onDestroy runs last.
        binding.webviewContainer.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }
}
