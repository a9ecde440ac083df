/*
 * Click listener that routes each click through ClickTrackAspect toward
 * LengthSetAct.onCancelClick, which dispatchClick calls. The static block builds its join-point
 * static part once, and each onClick turns it into a runtime join point carrying this listener and
 * the clicked view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.LengthSetAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Lambda implementation for click listener
 */
public final class LengthSetClickListenerB implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    private final LengthSetAct activity;

    static {
        initJoinPoints();
    }

    public LengthSetClickListenerB(LengthSetAct activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", LengthSetClickListenerB.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.LengthSetAct$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(LengthSetClickListenerB lengthSetClickListenerB, View view, JoinPoint clickJoinPoint) {
        lengthSetClickListenerB.activity.onCancelClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        // Listener, view and join point go to ImageActClickClosure2 in that order; the aspect's
        // advice decides whether the wrapped click proceeds.
        ClickTrackAspect.aspectOf().onClick(new ImageActClickClosure2(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
    }
}
