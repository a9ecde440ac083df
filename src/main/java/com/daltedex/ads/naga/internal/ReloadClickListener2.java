/*
 * Click listener that reloads the WebView of an AdBrowserActivity. onClick does not reload
 * directly: ClickTrackAspect's around advice wraps the reload and reaches it through a
 * ReloadClickListener2Closure.
 */
package com.daltedex.ads.naga.internal;

import android.view.View;

import app.ads.AdBrowserActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.ClickTrackAspect;

public class ReloadClickListener2 implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickSignature = null;
    public final AdBrowserActivity target;

    static {
        initJoinPoints();
    }

    public ReloadClickListener2(AdBrowserActivity webView) {
        target = webView;
    }

    static private void initJoinPoints() {
        Factory f = new Factory("", ReloadClickListener2.class);
        onClickSignature = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View v) {
        final JoinPoint jp = Factory.makeJP(onClickSignature, this, this, v);
        ClickTrackAspect.aspectOf().onClick(new ReloadClickListener2Closure(new Object[]{this, v, jp}).linkClosureAndJoinPoint(69648));
    }

    static final void onClickBody(ReloadClickListener2 t, View v, JoinPoint jp) {
        // getWebView is called at click time, so the reload goes to whatever view it returns then,
        // not to one captured when the listener was built.
        AdBrowserActivity.getWebView(t.target).reload();
    }
}
