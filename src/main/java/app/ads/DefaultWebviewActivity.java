package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltedex.tpwebcomponent.BaseActivity;
import com.daltedex.tpwebcomponent.defaultwebview.TWebView;

import java.util.Objects;

import app.download.ipc.BuildFlags;
import app.download.ipc.WebViewResources;
import app.download.ipc.WebSession;
import app.download.ipc.StringCrypto;
import app.download.ipc.UrlInterceptor;
import app.download.ipc.WebPageCallbacks;

public class DefaultWebviewActivity extends BaseActivity implements WebSession.SessionListener {
    private static final String PARAM_KEY_00 = StringCrypto.decryptString("");
    public static final String PARAM_KEY_01 =  StringCrypto.decryptString("");
    public static final String EXTRA_URL = StringCrypto.decryptString("");
    public static final String PARAM_KEY_03 =  StringCrypto.decryptString("");
    public static final String PARAM_KEY_04 =  StringCrypto.decryptString("");
    public static final String EXTRA_USE_COOKIE = StringCrypto.decryptString("");
    public static final String EXTRA_SHOW_PROGRESS = StringCrypto.decryptString("");
    public static final String PARAM_KEY_07 = StringCrypto.decryptString("");
    public static final String EXTRA_TITLE = StringCrypto.decryptString("");
    public static final String PARAM_KEY_09 = StringCrypto.decryptString("");
    public static final String PARAM_KEY_10 = StringCrypto.decryptString("");
    public static final String PARAM_KEY_11 = StringCrypto.decryptString("");
    public static final String PARAM_KEY_12 = StringCrypto.decryptString("");
    public static final String PARAM_KEY_13 = StringCrypto.decryptString("");
    public static final String PARAM_KEY_14 = StringCrypto.decryptString("");
    public static final String PARAM_KEY_15 = StringCrypto.decryptString("");
    Context hostContext;
    TWebView webView;
    private WebPageCallbacks pageListener;
    private RelativeLayout rootLayout;
    private View progressBar;
    private int progressBarMaxWidth;
    private String url;
    private String pageTitle;
    private boolean hasProfile;
    private boolean cookieEnabled;
    private WebSession.SessionInfo sessionInfo;
    private String cookieValue;
    boolean shouldReloadOnFinish = true;
    private boolean showProgress = true;

    private boolean pageReadyNotified = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostContext = this;
        initTitleBar();
        sessionInfo = WebSession.getInstance().getSessionInfo();
        attachPageListener();
        WebSession.getInstance().registerListener(DefaultWebviewActivity.this);
        webView = new TWebView(DefaultWebviewActivity.this, WebSession.getInstance().getSessionInfo());
        webView.addJavascriptInterface(DefaultWebviewActivity.this, StringCrypto.decryptString(""));
        webView.setWebPageStatusListener(new TWebView.WebPageStatusListener() {
            @Override
            public void onPageFinished() {
                webView.notifyPageFinished();
            }

            @Override
            public void onPageStarted() {
                shouldReloadOnFinish = false;
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            TWebView.setWebContentsDebuggingEnabled(true);
        }
        notifyPageCreated(DefaultWebviewActivity.this, webView);
        setContentView(WebViewResources.layout.default_webview_layout);
        readIntentExtras();
        rootLayout = (RelativeLayout) findViewById(WebViewResources.id.layout);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootLayout.addView(webView, params);

        if (cookieEnabled) {
            String token = null;
            if (sessionInfo != null) {
                token = sessionInfo.getToken();
            }
            if (TextUtils.isEmpty(token)) {
                sendLoadBroadcast();
            } else {
                appendUrlParam(token);
            }
        }

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (TextUtils.isEmpty(pageTitle)) {
                    setPageTitle(title);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (showProgress) {
                    ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
                    layoutParams.width = progressBarMaxWidth * newProgress / 100;
                    progressBar.setLayoutParams(layoutParams);
                    if (newProgress == 100) {
                        rootLayout.removeView(progressBar);
                    }
                }

                if (newProgress == 100 && !pageReadyNotified) {
                    notifyPageLoaded();
                    pageReadyNotified = true;
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        initProgressBar();

        webView.loadUrl(url);
    }

    private void sendLoadBroadcast() {
        Intent intent = new Intent();
        intent.setAction(StringCrypto.decryptString(""));
        intent.setPackage(hostContext.getPackageName());
        hostContext.sendBroadcast(intent);
    }

    private void notifyPageCreated(DefaultWebviewActivity defaultWebviewActivity, WebView view) {
        if (pageListener != null) {
            pageListener.onPageCreated(defaultWebviewActivity, view);
        }
    }

    private void notifyPageLoaded() {
        if (pageListener != null) {
            pageListener.onPageLoaded();
        }
    }

    private void notifyPagePaused() {
        if (pageListener != null) {
            pageListener.onPagePaused();
        }
    }

    private void notifyPageResumed() {
        if (pageListener != null) {
            pageListener.onPageResumed();
        }
    }

    private void notifyPageDestroyed() {
        if (pageListener != null) {
            pageListener.onPageDestroyed();
        }
    }

    private void initTitleBar() {
        setTitleText("");
        setBackClickListener(new BackClickListener(this));
        ImageButton reloadButton = (ImageButton) titleBarView.findViewById(WebViewResources.id.reload_web_btn);
        reloadButton.setOnClickListener(new ReloadClickListener(this));
    }

    public void setPageTitle(String title) {
        TextView titleView = (TextView) findViewById(WebViewResources.id.webview_title);
        titleView.setText(title);
    }

    private void initProgressBar() {
        progressBar = new View(DefaultWebviewActivity.this);
        progressBar.setBackgroundColor(getResources().getColor(WebViewResources.color.default_webview_process_bar_color));
        RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        progressParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        progressParams.height = getResources().getDimensionPixelOffset(WebViewResources.dimen.default_webview_process_bar_height);
        progressParams.width = 0;

        progressBarMaxWidth = getResources().getDisplayMetrics().widthPixels;
        rootLayout.addView(progressBar, progressParams);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        url = Uri.decode(intent.getStringExtra(EXTRA_URL));
        if (TextUtils.isEmpty(url)) {
            finish();
        }

        String title = intent.getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            pageTitle = title;
            setPageTitle(title);
        }

        showProgress = intent.getBooleanExtra(EXTRA_SHOW_PROGRESS, true);
        cookieEnabled = intent.getBooleanExtra(EXTRA_USE_COOKIE, false);
        if (cookieEnabled && sessionInfo != null) {
            hasProfile = !TextUtils.isEmpty(sessionInfo.getToken());
        } else {
            hasProfile = true;
        }
        UrlInterceptor urlInterceptor = new UrlInterceptor();
        webView.setWebViewClient(new PageWebClient(this, Objects.requireNonNull(webView), urlInterceptor));
    }

    private void appendUrlParam(String token) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        setCookie(this, url, buildCookieValue());
        if (url.contains(StringCrypto.decryptString(""))) {
            url = url + StringCrypto.decryptString("") + token;
        } else {
            url = url + StringCrypto.decryptString("") + token;
        }
    }

    private String buildCookieValue() {
        if (TextUtils.isEmpty(cookieValue) && sessionInfo != null) {
            String token = sessionInfo.getToken();
            if (!TextUtils.isEmpty(token)) {
                cookieValue = StringCrypto.decryptString("") + token + StringCrypto.decryptString("");
            }
        }
        return cookieValue;
    }


    private void setCookie(Context context, String url, String value) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        if (BuildFlags.DEBUG) {
            Log.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + value);
        }
        cookieManager.setCookie(url, value);
        if (BuildFlags.DEBUG) {
            String cookieValue = cookieManager.getCookie(url);
            Log.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + cookieValue);
        }
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.pauseTimers();
        }
        notifyPagePaused();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onWebViewResumed();
            webView.resumeTimers();
        }
        notifyPageResumed();
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    final void goBackOrFinish() {
        if (webView != null) {
            boolean handled = webView.handleBackPressed();
            if (handled) {
                return;
            }
            if (webView.canGoBack()) {
                if (!TextUtils.equals(webView.getUrl(), webView.getOriginalUrl())) {
                    webView.goBack();
                    return;
                }
            }
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) webView.getParent()).removeAllViews();
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }

        WebSession.getInstance().unregisterListener(this);
        notifyPageDestroyed();
        System.gc();
    }

    public void attachPageListener() {
        if (sessionInfo != null) {
            pageListener = sessionInfo.getPageCallbacks();
        }
    }

    public WebView getWebView() {
        return webView;
    }

    @JavascriptInterface
    public void destoryWebView() {
        finish();
    }

    @Override
    public void reloadWithParam(String params) {
        appendUrlParam(params);
        if (webView != null) {
            webView.loadUrl(url);
        }
    }
}
