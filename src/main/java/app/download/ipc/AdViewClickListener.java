/*
 * Handles clicks on the ad's close image in AdFlowerRotateDelegate. onClick does not act directly:
 * it wraps the listener, the view and a join point in an AdViewClickClosure and passes it to
 * ClickTrackAspect.onClick. handleClick holds the actual reaction: hide the ad, show the icon,
 * release the material, clear messages and load new material with scheduleNext true.
 */
package app.download.ipc;

import android.os.Handler;
import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

final class AdViewClickListener implements View.OnClickListener {
    private final AdFlowerRotateDelegate delegate;
    private static JoinPoint.StaticPart clickSignature;

    static {
        // The join-point signature is built once when the class loads and reused for every click.
        initSignature();
    }

    AdViewClickListener(AdFlowerRotateDelegate delegate) {
        this.delegate = delegate;
    }

    private static void initSignature() {
        Factory factory = new Factory("AdFlowerRotateDelegate.kt", AdViewClickListener.class);
        JoinPoint.StaticPart signature = factory.makeSJP("method-execution",
                factory.makeMethodSig("11",
                        "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.control.AdFlowerRotateDelegate$initAdView$3",
                        "android.view.View",
                        "it",
                        "",
                        "void"),
                135);
        clickSignature = signature;
    }

    static final void handleClick(AdViewClickListener handler, View view, JoinPoint joinPoint) {
        // releaseAd already empties and drops the delegate's handler before getHandler is read;
        // loadAd(true) then lets showMaterial create a new handler and queue MSG_SHOW.
        handler.delegate.hideAd();
        AdFlowerRotateDelegate.getRootView(handler.delegate).setVisibility(View.VISIBLE);
        handler.delegate.releaseAd();
        Handler handler1 = AdFlowerRotateDelegate.getHandler(handler.delegate);
        if (handler1 != null) {
            handler1.removeCallbacksAndMessages(null);
        }
        handler.delegate.loadAd(true);
    }

    @Override
    public final void onClick(View view) {
        // The join point records this listener as both this and target and the clicked view as its
        // argument.
        JoinPoint joinPoint = Factory.makeJP(
                clickSignature, this, this, view);
        ClickTrackAspect aspectLock = ClickTrackAspect.aspectOf();
        // The array order (listener, view, join point) must match the indexes the closure reads
        // back.
        Object[] state = {this, view, joinPoint};
        AroundClosure closure = new AdViewClickClosure(state);
        aspectLock.onClick(closure.linkClosureAndJoinPoint(69648));
    }
}
