/*
 * Routes a retry click to WebShopActivity.onRetryClick through click-tracking advice. onClick
 * creates a join point from the static signature and packs it with listener and view into a
 * WebShopClickClosureA. That closure is handed to ClickTrackAspect.onClick, and its run calls
 * dispatchClick to invoke the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WebShopActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class WebShopClickListenerA implements View.OnClickListener {

    /**
     * Assigned once by the static initializer, before any onClick runs.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", WebShopClickListenerA.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.WebShopActivity$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    private final WebShopActivity activity;
    public WebShopClickListenerA(WebShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // WebShopClickClosureA.run casts by index: listener at 0, View at 1, JoinPoint at 2;
        // reordering causes ClassCastException.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new WebShopClickClosureA(state);
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    /**
     * Called from the closure's run; the join point parameter is not read here.
     */
    static final void dispatchClick(WebShopClickListenerA clickListener, View view, JoinPoint joinPoint) {
        WebShopActivity activity = clickListener.activity;
        activity.onRetryClick(view);
    }
}
