/*
 * Fetches a shop link from the shop service and shows it in an embedded WebView, with loading,
 * no-network, no-content and server-error states along the way. Each load checks connectivity
 * first, then shows the loading view and asks the service. The callback either reveals the WebView
 * and loads the link or shows one of the abnormal states. Each outcome is reported once through
 * trackShopOpen with a success flag. The visibility helpers hide their siblings only when showing,
 * so their calls to each other never loop. Back steps through the WebView's history before it
 * leaves the screen.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.AbnormalView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.LoadingView;

import java.util.HashMap;
import java.util.Map;

import app.download.ipc.PromoTracker;
import app.download.ipc.ResultCallback5;
import app.download.ipc.ServiceLocator;
import app.download.ipc.NetworkUtils4;
import app.download.ipc.Keep;
import app.download.ipc.ShopLinkResponse;
import app.download.ipc.WebShopClickListenerA;
import app.download.ipc.WebShopClickListenerB;
import app.download.ipc.StringCrypto;
import app.download.ipc.WebViewUtils;

@Keep(name = "WebShopActivity")
public class WebShopActivity extends BaseActivity {

    private WebView webView;
    private AbnormalView abnormalView;
    private LoadingView loadingView;

    @Override
    protected BackStyle getBackStyle() {
        return BackStyle.NORMAL_BACK;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadShop();
    }

    /**
     * Each path ends in exactly one trackShopOpen call. Offline, an empty link and a failure all
     * report false with no link; a usable link reports true along with the link.
     */
    private void loadShop() {
        if (!NetworkUtils4.isConnected(getApplicationContext())) {
            showLoadingState(true);
            trackShopOpen(null, false);
            return;
        }

        setLoadingVisible(true);

        ServiceLocator.getInstance().getShopService().loadShopLink(
                new ResultCallback5<ShopLinkResponse>() {
                    @Override
                    public void onSuccess(ShopLinkResponse shopLink) {
                        // A null response, a null link and an empty string all count as no
                        // content.
                        if (shopLink != null && !TextUtils.isEmpty(shopLink.shopLink)) {
                            showWebView(true);
                            loadShopUrl(shopLink.shopLink);
                            trackShopOpen(shopLink.shopLink, true);
                        } else {
                            showEmptyState(true);
                            trackShopOpen(null, false);
                        }
                    }

                    @Override
                    public void onFailure(RequestFailException error) {
                        showErrorState(true);
                        trackShopOpen(null, false);
                    }
                });
    }

    private void initViews() {
        webView = (WebView) findViewById(R.id.aal);
        abnormalView = (AbnormalView) findViewById(R.id.a3);
        loadingView = (LoadingView) findViewById(R.id.ue);

        WebViewUtils.configWebViewSettings(webView);
        // Each link the page opens is loaded in this same WebView, and returning true tells the
        // WebView that the host has handled the navigation.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (view != null) {
                    view.loadUrl(url);
                }
                return true;
            }
        });

        findViewById(R.id.nt).setOnClickListener(new WebShopClickListenerB(this));
    }

    /**
     * Runs the same WebView-first back logic as the system back key.
     */
    public final void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Pages visited inside the WebView are walked back one at a time; only at the first page
        // does back close the activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * With true, this first hides the abnormal view and the WebView. With false, it only hides
     * itself, and that is the form the other helpers call, so the calls never loop.
     */
    private void setLoadingVisible(boolean visible) {
        if (visible) {
            showEmptyState(false);
            showWebView(false);
        }
        if (loadingView != null) {
            loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void showEmptyState(boolean visible) {
        if (visible) {
            setLoadingVisible(false);
            showWebView(false);
        }

        if (abnormalView != null) {
            abnormalView.setVisibility(visible ? View.VISIBLE : View.GONE);
            // The type and the no-content text are set even when hiding, so calling with false
            // also resets the view to the no-content type.
            abnormalView.setType(AbnormalView.TYPE_NO_CONTENT);
            abnormalView.setNoContent(getString(R.string.nq), null, new WebShopClickListenerA(this));
        }
    }

    /**
     * Starts a fresh load, which repeats the connectivity check.
     */
    public final void onRetryClick(View view) {
        loadShop();
    }

    /**
     * Shows the no-network state used when offline: with true, it hides the loading view and the
     * WebView, then shows the abnormal view with a refresh that reloads.
     */
    private void showLoadingState(boolean visible) {
        if (visible) {
            setLoadingVisible(false);
            showWebView(false);
        }

        if (abnormalView != null) {
            abnormalView.setVisibility(visible ? View.VISIBLE : View.GONE);
            abnormalView.setType(AbnormalView.TYPE_NO_NETWORK);
            abnormalView.setOnRefreshListener(() -> {
                loadShop();
            });
        }
    }

    /**
     * Shows the server-error state used when the request fails, with a refresh that reloads.
     */
    private void showErrorState(boolean visible) {
        if (visible) {
            setLoadingVisible(false);
            showWebView(false);
        }

        if (abnormalView != null) {
            abnormalView.setVisibility(visible ? View.VISIBLE : View.GONE);
            abnormalView.setType(AbnormalView.TYPE_SERVER_ERROR);
            abnormalView.setOnRefreshListener(() -> {
                loadShop();
            });
        }
    }

    /**
     * With true, this hides the loading view and also the abnormal view, through
     * showEmptyState(false), which resets that view's type to no content.
     */
    private void showWebView(boolean visible) {
        if (visible) {
            setLoadingVisible(false);
            showEmptyState(false);
        }

        if (webView != null) {
            webView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Relies on initViews having run, since webView is used here without a null check.
     */
    private void loadShopUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Sends one event with three params: the page name, the success flag as "true" or "false", and
     * the link, which is null on every failure path; HashMap accepts that null value.
     */
    private void trackShopOpen(String shopLink, boolean success) {
        Map<String, String> params = new HashMap<>();
        params.put(StringCrypto.decryptString(""), getPageName());
        params.put(StringCrypto.decryptString(""), String.valueOf(success));
        params.put(StringCrypto.decryptString(""), shopLink);
        PromoTracker.track(StringCrypto.decryptString(""), params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a6;
    }
}
