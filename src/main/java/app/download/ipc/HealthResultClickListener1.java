/*
 * Click listener holding one HealthResultAct. onClick wraps each click in an AspectJ join point
 * for ClickTrackAspect, and HealthResultClickClosure1 then lets handleClick call the activity's
 * onBackButtonClick with the view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.HealthResultAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class HealthResultClickListener1 implements View.OnClickListener {
    private final HealthResultAct activity;

    public HealthResultClickListener1(HealthResultAct activity) {
        this.activity = activity;
    }

    static final void handleClick(HealthResultClickListener1 inst, View v, JoinPoint jp) {
        inst.activity.onBackButtonClick(v);
    }

    private static JoinPoint.StaticPart initSignature() {
        Factory factory = new Factory("<Unknown>", HealthResultClickListener1.class);
        // The signature names a HealthResultAct lambda class, so the aspect sees the click as that
        // lambda's onClick(View).
        JoinPoint.StaticPart jps = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.HealthResultAct$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
        return jps;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the tracking aspect
        JoinPoint jp = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, jp};
        // onBackButtonClick runs when the aspect proceeds. The array order must match the
        // closure's casts.
        aspect.onClick(new HealthResultClickClosure1(state).linkClosureAndJoinPoint(69648));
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
