/*
 * Routes a back click to WebShopActivity.onBackClick through click-tracking advice. onClick makes
 * a join point from the static signature and wraps listener, view and join point in a
 * WebShopClickClosureB. That closure goes to ClickTrackAspect.onClick, and the closure's run calls
 * dispatchClick, which reaches the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WebShopActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class WebShopClickListenerB implements View.OnClickListener {

    /**
     * Built once in the static block, so every instance shares a non-null signature.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", WebShopClickListenerB.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.WebShopActivity$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    private final WebShopActivity activity;
    public WebShopClickListenerB(WebShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // WebShopClickClosureB.run reads these by position, listener, View, JoinPoint, so the
        // order must be kept.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new WebShopClickClosureB(state);
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached only when the advice proceeds through the closure; uses the stored activity and the
     * view.
     */
    static final void dispatchClick(WebShopClickListenerB clickListener, View view, JoinPoint joinPoint) {
        WebShopActivity activity = clickListener.activity;
        activity.onBackClick(view);
    }
}
