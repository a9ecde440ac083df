/*
 * Click listener for a NativeAdView that passes the landing URL from the data returned by
 * NativeAdView.getDataForView to onOptionSelected. onClick does not run this itself: it hands
 * ClickTrackAspect's around advice an OptionBClickListenerClosure that reaches onClickBody.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.ClickTrackAspect;

public class OptionBClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    public final NativeAdView host;

    static {
        initJoinPoints();
    }

    public OptionBClickListener(NativeAdView view) {
        host = view;
    }

    static private void initJoinPoints() {
        Factory f = new Factory("", OptionBClickListener.class);
        onClickSignature = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View v) {
        final JoinPoint jp = Factory.makeJP(onClickSignature, this, this, v);
        ClickTrackAspect.aspectOf().onClick(new OptionBClickListenerClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(OptionBClickListener t, View v, JoinPoint jp) {
        // getDataForView must return data whose button is non-null, or the click throws a
        // NullPointerException.
        t.host.onOptionSelected(NativeAdView.getDataForView(t.host).button.landingUrl);
    }
}
