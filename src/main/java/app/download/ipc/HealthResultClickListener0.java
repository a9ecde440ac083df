/*
 * Click listener holding one HealthResultAct. onClick wraps each click in an AspectJ join point
 * for ClickTrackAspect, and HealthResultClickClosure0 then lets handleClick call the activity's
 * onBackClick with the view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.HealthResultAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class HealthResultClickListener0 implements View.OnClickListener {
    private final HealthResultAct activity;

    public HealthResultClickListener0(HealthResultAct activity) {
        this.activity = activity;
    }

    static final void handleClick(HealthResultClickListener0 inst, View v, JoinPoint jp) {
        inst.activity.onBackClick(v);
    }

    private static JoinPoint.StaticPart initSignature() {
        Factory factory = new Factory("<Unknown>", HealthResultClickListener0.class);
        // The signature names a HealthResultAct lambda class, so the aspect sees the click as that
        // lambda's onClick(View).
        JoinPoint.StaticPart jps = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.HealthResultAct$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
        return jps;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the tracking aspect
        JoinPoint jp = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, jp};
        // onBackClick runs when the aspect proceeds. The array order must match the closure's
        // casts.
        aspect.onClick(new HealthResultClickClosure0(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Keep above the static block: static initializers run in textual order, and this null would
     * otherwise overwrite the signature.
     */
    private static JoinPoint.StaticPart signature = null;
    static {
        signature = initSignature();
    }
}
