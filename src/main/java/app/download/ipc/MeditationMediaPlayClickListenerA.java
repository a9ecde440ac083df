/*
 * Routes a close-button click to MeditationMediaPlayAct.onCloseClicked through click-tracking
 * advice. onClick builds a join point from the static signature and wraps listener, view and join
 * point in a MeditationMediaPlayClickClosureA. That closure goes to ClickTrackAspect.onClick, and
 * its run calls dispatchClick, which reaches the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationMediaPlayAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class MeditationMediaPlayClickListenerA implements View.OnClickListener {

    /**
     * Set once in the static initializer; all instances share this one signature object.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", MeditationMediaPlayClickListenerA.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationMediaPlayAct$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    private final MeditationMediaPlayAct activity;
    public MeditationMediaPlayClickListenerA(MeditationMediaPlayAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // MeditationMediaPlayClickClosureA.run reads slot 0 as this listener, slot 1 as View and
        // slot 2 as JoinPoint, so this order is required.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new MeditationMediaPlayClickClosureA(state);
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached only through the closure's run; the join point argument is not read.
     */
    static final void dispatchClick(MeditationMediaPlayClickListenerA clickListener, View view, JoinPoint joinPoint) {
        MeditationMediaPlayAct activity = clickListener.activity;
        activity.onCloseClicked(view);
    }
}
