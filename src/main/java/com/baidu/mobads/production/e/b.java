/*
 * Runs an interstitial slot through three stages: load, show and tear-down. Two flags track the
 * stage: D is set when the container reports ready and cleared on show, and E is true from show
 * until the tear-down callback. The override of a(...) builds the response locally and gives it
 * straight to the listener. Showing wraps the slot view in a new layout inside the caller's
 * container, with the ad view kept invisible. The runnable posted by r() later reveals it, and for
 * video-before-play ads it adds a countdown whose timer ends the ad.
 */
package com.baidu.mobads.production.e;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.production.b_2;
import com.baidu.mobads.production.u;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.util.HashMap;

import app.download.ipc.AdType;
import app.download.ipc.StringCrypto;

public class b extends b_2 implements a {
    public final String x = StringCrypto.decryptString("");
    private Boolean G;
    private CountDownTimer B;
    private RelativeLayout z;
    TextView A;
    /**
     * D is true from the container's ready callback until show.
     */
    private boolean D = false;
    /**
     * E is true from show until e(container, data) clears it.
     */
    private boolean E = false;
    private Activity F;
    private f C;
    protected final IXAdLogger y;

    public IXAdRequestInfo getAdRequestInfo() {
        return this.t();
    }

    public b(Context context, RelativeLayout adSlotBase, Boolean isCloseable, AdType adType, String id) {
        super(context);
        this.y = XAdSDKFoundationFacade.getInstance().getAdLogger();
        this.setId(id);
        this.setActivity(context);
        this.setAdSlotBase(adSlotBase);
        this.o_2 = IXAdConstants4PDK.SlotType.SLOT_TYPE_INTERSTITIAL;
        this.G = isCloseable;
        // The last argument is true, so f's constructor replaces the inherited b and f.b() defers
        // to its base.
        this.C = new f(this.getApplicationContext(), this.getActivity(), this.o_2, true);
        this.C.c(IXAdConstants4PDK.SlotType.SLOT_TYPE_INTERSTITIAL.getValue());
        this.C.f(adType.getValue());
        this.C.d(id);
        this.e(id);
    }

    protected void h() {
        this.m = 8000;
    }

    public void request() {
        super.a(this.C);
    }

    /**
     * Unlike the WebView slot, this skips setAdResponseInfo and passes the config and string to
     * the listener's a directly.
     */
    protected void a(com.baidu.mobads.openad.d.b requestConfig, u requestListener, int timeout) {
        // The HTML response is built locally and handed straight to the listener
        String response = StringCrypto.decryptString("") + this.C.b() + StringCrypto.decryptString("") + IXAdInstanceInfo.CreativeType.HTML.getValue() + StringCrypto.decryptString("");
        requestListener.a(requestConfig, response);
    }

    public void g() {
    }

    public void q() {
    }

    public void start() {
        super.start();
    }

    protected void c(IXAdContainer container, HashMap<String, Object> data) {
        this.D = true;
    }

    protected void d(IXAdContainer container, HashMap<String, Object> data) {
        this.r();
    }

    /**
     * Ignored while an ad is loaded but not yet shown, or is showing; otherwise it records the
     * size limits and loads.
     */
    public void a(int maxWidth, int maxHeight) {
        if(!this.D && !this.E) {
            this.C.d(maxWidth);
            this.C.e(maxHeight);
            this.load();
        }
    }

    /**
     * Returns true for every key event.
     */
    public boolean a(int keyCode, KeyEvent evt) {
        return true;
    }

    /**
     * Does anything only when loaded and not yet showing. F is stored before u(), because u() does
     * nothing without an activity.
     */
    public void a(Activity activity, RelativeLayout container) {
        try {
            this.y.d(StringCrypto.decryptString(""));
            if(this.D && !this.E) {
                this.E = true;
                this.D = false;
                this.F = activity;
                this.start();
                this.u();
                this.e.setBackgroundColor(Color.TRANSPARENT);
                RelativeLayout e = new RelativeLayout(activity);
                e.setBackgroundColor(Color.TRANSPARENT);
                container.addView(e, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                this.e.addView(this.h.getAdView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                e.addView(this.e, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                // The ad view stays invisible until the runnable posted by r() makes it visible.
                this.h.getAdView().setVisibility(View.INVISIBLE);
            } else {
                if(this.E) {
                    this.y.w(StringCrypto.decryptString(""));
                } else if(!this.D) {
                    this.y.w(StringCrypto.decryptString(""));
                }

            }
        } catch (Exception ex) {
            this.y.d(ex);
        }

    }

    /**
     * The runnable changes views, so it is posted to the main looper whatever thread calls this.
     */
    public void r() {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new c(this));
    }

    final boolean w() {
        return this.s();
    }

    protected boolean s() {
        return AdType.InterstitialForVideoBeforePlay.getValue() == this.C.getApt();
    }

    /**
     * Clearing E lets a(maxWidth, maxHeight) load again; D is already false after show.
     */
    protected void e(IXAdContainer container, HashMap<String, Object> data) {
        this.u();
        this.E = false;
    }

    public void c(IXAdResponseInfo response) {
    }

    public void a(Activity activity) {
    }

    public com.baidu.mobads.vo.d t() {
        return this.C;
    }

    protected void u() {
        if(this.F == null) {
            return;
        }

        this.F.runOnUiThread(new d(this));
    }

    public boolean v() {
        return this.D;
    }

    /**
     * Builds the overlay only once but starts a new 6000 ms timer, ticking every 1000 ms, on each
     * call and replaces B.
     */
    final View x() {
        if(this.z == null) {
            this.z = new RelativeLayout(this.f);
            // Black at alpha 42 of 255.
            this.z.setBackgroundColor(Color.argb(42, 0, 0, 0));
            this.A = new TextView(this.f);
            this.A.setTextColor(Color.RED);
            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            this.z.addView(this.A, textParams);
        }

        this.B = new e(this, 6000L, 1000L).start();
        return this.z;
    }

    /**
     * Detaches the overlay and cancels any timer, so the next x() call cannot leave two timers
     * running.
     */
    final void y() {
        if(this.z != null && this.z.getParent() != null) {
            ((ViewGroup)this.z.getParent()).removeView(this.z);
        }

        if(this.B != null) {
            this.y.d(StringCrypto.decryptString(""));

            try {
                this.B.cancel();
            } catch (Exception ex) {
                this.y.d(ex);
            }
        }

    }

    final RelativeLayout.LayoutParams z() {
        // 20 density units, cut down to whole pixels; for example, a density of 2.0 gives a 40 by
        // 40 square.
        int size = (int)(20.0F * XAdSDKFoundationFacade.getInstance().getCommonUtils().getScreenDensity(this.f));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        return params;
    }
}
