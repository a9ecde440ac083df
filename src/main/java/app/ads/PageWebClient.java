package app.ads;

import android.webkit.WebView;

import com.daltedex.tpwebcomponent.defaultwebview.TWebView;

import app.download.ipc.UrlInterceptor;

class PageWebClient extends TWebView.WebViewClientBase {

    final DefaultWebviewActivity activity;
    final UrlInterceptor urlInterceptor;

    PageWebClient(DefaultWebviewActivity defaultwebviewactivity, TWebView twebview, UrlInterceptor urlinterceptor) {
        twebview.super();
        activity = defaultwebviewactivity;
        urlInterceptor = urlinterceptor;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.shouldReloadOnFinish) {
            if (activity.webView != null) {
                activity.webView.notifyPageFinished();
            }
        }
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return urlInterceptor.intercept(view, url, activity.hostContext);
    }
}
