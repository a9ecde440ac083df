/*
 * Click listener holding one HealthDetectionAct. onClick wraps each click in an AspectJ join point
 * for ClickTrackAspect, and HealthDetectionClickClosure then lets handleClick call the activity's
 * onDetectionClick with the view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.HealthDetectionAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class HealthDetectionClickListener implements View.OnClickListener {
    private final HealthDetectionAct activity;

    public HealthDetectionClickListener(HealthDetectionAct activity) {
        this.activity = activity;
    }

    static final void handleClick(HealthDetectionClickListener inst, View v, JoinPoint jp) {
        inst.activity.onDetectionClick(v);
    }

    private static JoinPoint.StaticPart initSignature() {
        Factory factory = new Factory("<Unknown>", HealthDetectionClickListener.class);
        // The signature names a HealthDetectionAct lambda class, so the aspect sees this click as
        // that lambda's onClick(View).
        JoinPoint.StaticPart jps = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.HealthDetectionAct$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
        return jps;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the tracking aspect
        JoinPoint jp = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, jp};
        // onDetectionClick runs when the aspect proceeds. The array order must match the closure's
        // casts.
        aspect.onClick(new HealthDetectionClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Keep above the static block: static initializers run in textual order, and the null would
     * otherwise overwrite the signature.
     */
    private static JoinPoint.StaticPart signature = null;
    static {
        signature = initSignature();
    }
}
