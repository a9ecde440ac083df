/*
 * Click listener that lets ClickTrackAspect wrap each click before ImageAct.onCancelClick runs. A
 * static join-point part, built once by the static block at class load, is combined per click with
 * this listener and the view into the runtime join point.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.ImageAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Lambda implementation for click listener
 */
public final class ImageActClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    private final ImageAct activity;

    static {
        initJoinPoints();
    }

    public ImageActClickListener(ImageAct activity) {
        this.activity = activity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", ImageActClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.ImageAct$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(ImageActClickListener imageActLambda, View view, JoinPoint clickJoinPoint) {
        imageActLambda.activity.onCancelClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        // The order listener, view, join point matches what ImageActClickClosure.run casts; the
        // activity sees the click only if the aspect proceeds.
        ClickTrackAspect.aspectOf().onClick(new ImageActClickClosure(new Object[]{this, view, clickJoinPoint}).linkClosureAndJoinPoint(69648));
    }
}
