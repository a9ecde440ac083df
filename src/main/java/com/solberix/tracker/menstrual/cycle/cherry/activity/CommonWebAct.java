package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.download.ipc.CommonWebClickListener;
import app.download.ipc.StringCrypto;
import app.download.ipc.WebActionClickListener;
import app.download.ipc.WebViewUtils;

/**
 * A web page in the app: the address comes as the intent's data (AppNavigator.openUrl) or as its extra;
 * links stay in the page, back goes back in the page's history first, the title action reloads.
 */
public class CommonWebAct extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        setContentView(webView);
        WebViewUtils.configWebViewSettings(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!TextUtils.isEmpty(view.getTitle())) {
                    setPageTitle(view.getTitle());
                }
            }
        });
        setBackClickListener(new CommonWebClickListener(this));
        setRightAction("\u21bb", null, false, new WebActionClickListener(this));
        String url = getUrl();
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public String getUrl() {
        Uri data = getIntent().getData();
        if (data != null) {
            return data.toString();
        }
        return getIntent().getStringExtra(StringCrypto.decryptString(""));
    }

    public WebView getWebView() {
        return webView;
    }

    /** The title bar's back button. */
    public final void onViewClick(View v) {
        onBackPressed();
    }

    /** The title bar's action: load the page again. */
    public final void onActionClick(View v) {
        webView.reload();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
