/*
 * Drives an interstitial ad slot. The constructor builds an interstitial request whose product
 * attributes get one extra entry, request sends it through the base producer, and handleAdLoaded
 * marks the ad ready. show attaches the ad container, inside a full-size wrapper layout, to the
 * given activity's decor view below the top of the visible frame. dismiss, or a stop event,
 * detaches it on that activity's UI thread. The pendingShow and isShowing flags together gate
 * show, so a loaded ad shows once and never while another is on screen.
 */
package com.baidu.mobads.production.interstitial2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.openad.network.RequestConfig;
import com.baidu.mobads.production.AdProducer;
import com.baidu.mobads.production.RequestRunner;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.vo.AdProdInfo;
import com.baidu.mobads.vo.BaseRequestInfo;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.AdType;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class InterstitialAdProducer extends AdProducer implements InterstitialProducer {
    public final String slotKey;
    /**
     * True from a load callback until the next successful show; isReady reports it directly.
     */
    private boolean pendingShow;
    private InterstitialRequestInfo requestInfo;
    private Boolean autoLoad;
    /**
     * Activity given to the most recent successful show; dismiss does nothing while it is null.
     */
    private Activity hostActivity;
    /**
     * Created anew on each show and removed from the decor view by DismissRunnable.
     */
    RelativeLayout wrapperLayout;
    /**
     * Set by show and cleared by DismissRunnable and handleAdStopped; package-visible so
     * DismissRunnable can write it.
     */
    boolean isShowing;
    private AdType adCategory;
    protected final IXAdLogger logger;

    @Override
    public IXAdRequestInfo getAdRequestInfo() {
        return this.getRequestInfo();
    }

    /**
     * The id, activity and slot view are set before the request info is built, because its
     * constructor reads getApplicationContext and getActivity.
     */
    public InterstitialAdProducer(Context context, RelativeLayout adSlot, Boolean autoLoad, String slotKey) {
        super(context);
        this.slotKey = StringCrypto.decryptString("");
        this.pendingShow = false;
        this.isShowing = false;
        this.logger = XAdSDKFoundationFacade.getInstance().getAdLogger();
        this.setId(slotKey);
        this.setActivity(context);
        this.setAdSlotBase(adSlot);
        this.adSlotType = IXAdConstants4PDK.SlotType.SLOT_TYPE_INTERSTITIAL;
        this.autoLoad = autoLoad;
        this.adCategory = AdType.InterstitialGame;
        XAdSDKFoundationFacade.getInstance().getAdConstants();
        this.requestInfo = new InterstitialRequestInfo(this.getApplicationContext(), this.getActivity(), this.adSlotType, true);
        this.requestInfo.setAdPlaceId(slotKey);
        this.requestInfo.setAdType(AdType.InterstitialGame.getValue());
        AdProdInfo info = (AdProdInfo)this.requestInfo.getProdInfo();
        JSONObject attribute = info.getAttribute();
        // The product info may not have an attribute object yet, so a new one is made and then
        // stored back with setAttribute.
        if (attribute == null) {
            attribute = new JSONObject();
        }

        try {
            attribute.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (JSONException var8) {
            ErrorReporter2.report(var8);
        }

        info.setAttribute(attribute);
        this.prepareSlot(slotKey);
    }

    @Override
    protected void initTimeout() {
        // Replaces the base producer's timeout with 8000 for interstitial requests.
        this.requestTimeout = 8000;
    }

    @Override
    public void request() {
        super.sendRequest(this.requestInfo);
    }

    @Override
    protected void performRequest(RequestConfig requestConfig, RequestRunner network, int existCacheCount) {
        // The data sent with the request is one string concatenated around the built request URL
        // and the numeric value of the HTML creative type, so every request names HTML as the
        // creative type.
        network.runWithData(requestConfig, StringCrypto.decryptString("") + this.requestInfo.buildRequestUrl() + StringCrypto.decryptString("") + IXAdInstanceInfo.CreativeType.HTML.getValue() + StringCrypto.decryptString(""));
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void show(Activity activity) {
        // Shows only when a loaded ad waits and nothing is on screen; a call while showing hits
        // the first warning, and a call before any load hits the second.
        if (this.pendingShow && !this.isShowing) {
            // Both flags change before any view work, so a repeated call during setup is turned
            // away by the isShowing check.
            this.isShowing = true;
            this.pendingShow = false;
            this.hostActivity = activity;
            this.start();
            Rect rect = new Rect();
            // The visible frame's top becomes the container's top margin, e.g. a top of 72 pixels
            // places the ad 72 pixels down, below the area the frame excludes.
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            this.containerView.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams adContainerLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            adContainerLp.topMargin = rect.top;
            ViewGroup decorView = this.getDecorView2(activity);
            // A fresh wrapper is made on every show, so the previous one must already have been
            // removed from the decor view by dismiss.
            this.wrapperLayout = new RelativeLayout(activity);
            this.wrapperLayout.addView(this.containerView, adContainerLp);
            decorView.addView(this.wrapperLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            // Taking focus in touch mode lets the container receive key events while the ad is up.
            this.containerView.setFocusableInTouchMode(true);
            this.containerView.setFocusable(true);
            this.containerView.requestFocus();
        } else if (this.isShowing) {
            this.logger.w(StringCrypto.decryptString(""));
        } else if (!this.pendingShow) {
            this.logger.w(StringCrypto.decryptString(""));
        }

    }

    /**
     * Casts without checking, so the context must be an Activity; DismissRunnable passes the
     * container's own context, which therefore has to be one too.
     */
    ViewGroup getDecorView2(Context context) {
        return (ViewGroup)((Activity)context).getWindow().getDecorView();
    }

    @Override
    protected void handleAdLoaded(IXAdContainer baseProd, HashMap<String, Object> remoteInfo) {
        // Any load callback makes the ad ready, whatever remoteInfo holds.
        this.pendingShow = true;
        if (remoteInfo != null && ((String) remoteInfo.get(StringCrypto.decryptString(""))) != null) {
            ((String) remoteInfo.get(StringCrypto.decryptString(""))).equals(StringCrypto.decryptString(""));
        }

    }

    @Override
    protected void handleAdStarted(IXAdContainer baseProd, HashMap<String, Object> remoteInfo) {
    }

    public BaseRequestInfo getRequestInfo() {
        return this.requestInfo;
    }

    public void dismiss() {
        if (this.hostActivity != null) {
            // View removal has to happen on the UI thread, so it is posted to the host activity
            // instead of running on the caller's thread.
            this.hostActivity.runOnUiThread(new DismissRunnable(this));
        }
    }

    @Override
    public boolean isReady() {
        // Turns false as soon as show begins, so a caller sees ready only between a load and its
        // show.
        return this.pendingShow;
    }

    @Override
    protected void handleAdStopped(IXAdContainer baseProd, HashMap<String, Object> remoteInfo) {
        this.dismiss();
        // The flag is cleared here at once, before the posted DismissRunnable clears it again on
        // the UI thread.
        this.isShowing = false;
    }

    @Override
    public void loadAdContainer() {
    }

    @Override
    public void loadAd() {
        this.load();
    }

    @Override
    public void setSize(int width, int height) {
    }

    @Override
    public void processResponse(IXAdResponseInfo adResponseInfo) {
    }

    @Override
    public void showInLayout(Activity activity, RelativeLayout adSlot) {
    }
}
