/*
 * Routes a menu-button click to MainActivity.onMenuClick through click-tracking advice. onClick
 * builds a join point from the static signature and wraps listener, view and join point in a
 * MainActivityClickClosure. It hands that closure to ClickTrackAspect.onClick. The closure's run
 * calls dispatchClick, which reaches the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class MainActivityClickListener implements View.OnClickListener {

    /**
     * Created once in the static block; shared by every instance because the signature does not
     * depend on the activity.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", MainActivityClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity$$Lambda$6", "android.view.View", "arg0", "", "void"), 0);
    }

    private final MainActivity activity;
    public MainActivityClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // MainActivityClickClosure.run casts slot 0 to this listener, slot 1 to View and slot 2 to
        // JoinPoint, so this order is required.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new MainActivityClickClosure(state);
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    /**
     * Called from the closure's run, so the activity method runs only when the advice proceeds.
     */
    static final void dispatchClick(MainActivityClickListener clickListener, View view, JoinPoint joinPoint) {
        MainActivity activity = clickListener.activity;
        activity.onMenuClick(view);
    }
}
