package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.internal.AdUtils;
import com.daltedex.ads.naga.internal.BackClickListener;
import com.daltedex.ads.naga.internal.CloseClickListener2;
import com.daltedex.ads.naga.internal.ReloadClickListener2;
import com.daltedex.ads.naga.internal.JsBridge;
import com.daltedex.ads.naga.internal.WebAdContext;
import com.daltedex.ads.naga.internal.AdWebView;
import com.daltedex.ads.naga.internal.AdBaseActivity;

import app.download.ipc.StringCrypto;

public class AdBrowserActivity extends AdBaseActivity implements AdWebView.WebListener {
    /**
     * 记录广告对象
     */
    public WebAdContext adData;
    public AdWebView webView;
    
    /**
     * 标题
     */
    public TextView titleView;
    
    public ProgressBar progressBar;
    public Button retryButton;
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adData = getIntent().getParcelableExtra(StringCrypto.decryptString(""));
        
        setContentView(R.layout.__naga__activity_browser);
        progressBar = findViewById(R.id.progress_bar);
        //返回按钮
        findViewById(R.id.backBtn).setOnClickListener(new BackClickListener(this));
        //关闭按钮
        findViewById(R.id.closeBtn).setOnClickListener(new CloseClickListener2(this));
        //标题
        titleView = findViewById(R.id.titleTv);
        
        //创建一个webview
        ViewGroup container = findViewById(R.id.web_container);
        webView = new AdWebView(this, adData);
        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebListener(this);
        
        retryButton = findViewById(R.id.retryBtn);
        retryButton.setOnClickListener(new ReloadClickListener2(this));
        //创建javascript交互对象
        webView.addJavascriptInterface(new JsBridge(webView, adData), StringCrypto.decryptString(""));
        //加载广告链接
        webView.loadUrl(adData.url);
    }
    
    @Override
    public void onLoaded() {
        progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void onError(int errorCode, String description, String failingUrl) {
        retryButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }
    
    @Override
    public void onPageStarted(String url) {
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
    }
    
    public static AdWebView getWebView(AdBrowserActivity adBrowserActivity) {
        return adBrowserActivity.webView;
    }
    
    public static void start(@NonNull Context context, @NonNull WebAdContext adContext) {
        AdUtils.checkNotNull(adContext);
        AdUtils.checkNotNull((Object) context);
        Intent intent = new Intent(context, AdBrowserActivity.class);
        intent.putExtra(StringCrypto.decryptString(""), adContext);
        context.startActivity(intent);
    }
    
    @Override
    public void onUrlRequest(String url) {
        titleView.setText(url);
    }
    
    @Override
    public void onBackPressed() {
        if (webView != null &&
                webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
        
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.resumeTimers();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }
}
