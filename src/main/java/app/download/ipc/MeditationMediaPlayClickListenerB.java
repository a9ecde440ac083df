/*
 * Routes a click to MeditationMediaPlayAct.onScreenClicked through click-tracking advice. onClick
 * creates a join point from the static signature and packs it with listener and view into a
 * MeditationMediaPlayClickClosureB. It gives that closure to ClickTrackAspect.onClick, and the
 * closure's run calls dispatchClick to invoke the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationMediaPlayAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class MeditationMediaPlayClickListenerB implements View.OnClickListener {

    /**
     * Built once by the static block, so it is ready before the first click on any instance.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", MeditationMediaPlayClickListenerB.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationMediaPlayAct$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    private final MeditationMediaPlayAct activity;
    public MeditationMediaPlayClickListenerB(MeditationMediaPlayAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // MeditationMediaPlayClickClosureB.run casts by index, listener, View, JoinPoint, so the
        // slots must stay in this order or a ClassCastException follows.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new MeditationMediaPlayClickClosureB(state);
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    /**
     * Called from the closure's run; only the stored activity and the view are used.
     */
    static final void dispatchClick(MeditationMediaPlayClickListenerB clickListener, View view, JoinPoint joinPoint) {
        MeditationMediaPlayAct activity = clickListener.activity;
        activity.onScreenClicked(view);
    }
}
