/*
 * Shows one web page in an activity with a title bar and a close button. onCreate reads the page
 * address, sets up the WebView and its views, then loads the page. Every resource request, every
 * link navigation and the first load go through the shared WebViewCacheInterceptorInst. The title
 * bar is filled from the finished page's title, or from page script through TitleBridge. Clicks
 * are handed to ClickTrackAspect with a join point built from a static part that is set up when
 * the class loads.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarivel.base.activity.CBaseActivity;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.io.File;

import app.download.ipc.BeginnerGuideClickTask;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.DrawableUtil;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.Keep;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;
import app.download.ipc.SystemInfoUtil;
import app.download.ipc.ThemeResolver;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

/**
 * URL页面容器
 */
@Keep(value = "BeginnerGuideAct")
public class BeginnerGuideAct extends CBaseActivity implements View.OnClickListener {

    private static final String TAG = "BeginnerGuideAct";

    protected ThemeResolver presenter;

    private ImageView closeButton;
    private TextView titleView;
    private WebView webView;
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else and released in onDestroy.
        presenter = new ThemeResolver(BeginnerGuideAct.this);
        setContentView(R.layout.ac);
        // initUrl must run before loadPage, which reads url. setupWebView must also run before
        // loadPage, which uses the webView field that setupWebView assigns.
        initUrl();
        setupWebView();
        loadPage();
        StatusBarConfig.with(this).translucent(true).color(R.color.hb).apply();
    }

    /**
     * 获取要加载的 URL
     */
    private void initUrl() {
        url = SystemInfoUtil.getManufacturerTag();
    }

    @Override
    public void onClick(View view) {
        // Packs this activity, the clicked view and a join point into a task, in the same order as
        // onCloseClick's parameters, then lets ClickTrackAspect handle the click. The flag value
        // is passed as given.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickTrackAspect aspectJ = ClickTrackAspect.aspectOf();
        Object[] args = new Object[] {this, view, joinPoint};
        BeginnerGuideClickTask task = new BeginnerGuideClickTask(args);
        aspectJ.onClick(task.linkClosureAndJoinPoint(69648));
    }

    /**
     * Finishes the activity only when the clicked view has the id that closeButton was looked up
     * by. Any other id is ignored.
     */
    public static final void onCloseClick(BeginnerGuideAct activity, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.o4) {
            activity.finish();
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setupWebView() {
        // The cache interceptor is configured and registered on the shared instance before the
        // client below can route any request to it.
        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(getApplicationContext());
        builder.setCachePath(new File(getCacheDir().toString(), StringCrypto.decryptString("")));
        WebViewCacheInterceptorInst.getInstance().init(builder);
        titleView = findViewById(R.id.a5m);
        closeButton = findViewById(R.id.o4);
        closeButton.setImageDrawable(DrawableUtil.getTintedDrawable(getResources(), R.mipmap.h, R.color.ah));
        closeButton.setOnClickListener(this);
        webView = findViewById(R.id.aal);
        WebSettings webSettings = webView.getSettings();
        // Needed so page script can call TitleBridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName(StringCrypto.decryptString(""));
        // Exposes TitleBridge to page script under a name supplied by StringCrypto.
        webView.addJavascriptInterface(new TitleBridge(), StringCrypto.decryptString(""));
        webView.setWebViewClient(new WebViewClient() {
            // API 21 and later path. A null result lets WebView load the resource normally.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return WebViewCacheInterceptorInst.getInstance().interceptRequest(request);
            }

            // Older-API overload that delegates the same way, by URL string.
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return WebViewCacheInterceptorInst.getInstance().interceptRequest(url);
            }

            // Navigations are loaded again through the interceptor into the activity's webView.
            // Returning true stops WebView from loading the URL itself.
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                WebViewCacheInterceptorInst.getInstance().loadUrl(webView, request.getUrl().toString());
                return true;
            }

            // Pre-API 21 counterpart with the same behaviour.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebViewCacheInterceptorInst.getInstance().loadUrl(webView, url);
                return true;
            }

            @Override
            public void onPageFinished(WebView webview, String url) {
                // Fills the title bar from the finished page's own title.
                if (webview != null) {
                    setPageTitle(webview.getTitle());
                }
            }
        });
    }

    private void setPageTitle(String title) {
        titleView.setText(title);
    }

    private void loadPage() {
        WebViewCacheInterceptorInst.getInstance().loadUrl(webView, url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check and reset keep release from running more than once per instance.
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
    }

    /**
     * JavaScript interface methods are called off the UI thread. The title change is therefore
     * posted with runOnUiThread, and it is skipped once the activity is finishing.
     */
    public class TitleBridge {
        @JavascriptInterface
        public void editPageTitle(final String title) {
            runOnUiThread(() -> {
                if (!BeginnerGuideAct.this.isFinishing()) {
                    setPageTitle(title);
                }
            });
        }
    }

    /**
     * Filled by the static initializer when the class loads, so it is already set before any
     * instance's onClick builds a join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Describes onClick as a public method execution that takes one View and returns void. The
        // last argument is passed as given.
        Factory factory = new Factory("BeginnerGuideAct.java", BeginnerGuideAct.class);
        onClickStaticPart = factory.makeSJP(
            "method-execution",
            factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.BeginnerGuideAct", "android.view.View", "v", "", "void"),
            61
        );
    }

}
