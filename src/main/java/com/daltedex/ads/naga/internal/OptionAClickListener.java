/*
 * Click listener for a NativeAdView that passes the landing URL from the data returned by
 * NativeAdView.getData to onOptionSelected. onClick does not run this itself: it hands
 * ClickTrackAspect's around advice an OptionAClickListenerClosure that reaches onClickBody.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.ClickTrackAspect;

public class OptionAClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    public final NativeAdView host;

    static {
        initJoinPoints();
    }

    public OptionAClickListener(NativeAdView view) {
        host = view;
    }

    static private void initJoinPoints() {
        Factory f = new Factory("", OptionAClickListener.class);
        onClickSignature = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View v) {
        final JoinPoint jp = Factory.makeJP(onClickSignature, this, this, v);
        ClickTrackAspect.aspectOf().onClick(new OptionAClickListenerClosure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(OptionAClickListener t, View v, JoinPoint jp) {
        // getData must return data whose button is non-null, or the click throws a
        // NullPointerException.
        t.host.onOptionSelected(NativeAdView.getData(t.host).button.landingUrl);
    }
}
