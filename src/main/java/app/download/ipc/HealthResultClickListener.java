/*
 * Click listener that hands each click to ClickTrackAspect before it reaches
 * HealthResultAct.onSaveClick. The static part of the join point is built once when the class
 * loads, and every click creates its runtime join point from it.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.HealthResultAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Lambda implementation for click listener
 */
public final class HealthResultClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    private final HealthResultAct activity;

    static {
        initJoinPoints();
    }

    public HealthResultClickListener(HealthResultAct activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", HealthResultClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.HealthResultAct$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(HealthResultClickListener healthResultClickListener, View view, JoinPoint clickJoinPoint) {
        healthResultClickListener.activity.onSaveClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        // The array order listener, view, join point must match the state slots that
        // HealthResultClickClosure.run casts; dispatchClick runs only if the aspect proceeds into
        // the closure.
        ClickTrackAspect.aspectOf().onClick(new HealthResultClickClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
    }
}
