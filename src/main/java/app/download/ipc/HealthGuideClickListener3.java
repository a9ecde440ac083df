/*
 * Click listener holding one HealthGuideAct. onClick wraps each click in an AspectJ join point for
 * ClickTrackAspect, and HealthGuideClickClosure3 then lets handleClick call the activity's
 * onGuideClick with the view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.HealthGuideAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class HealthGuideClickListener3 implements View.OnClickListener {
    private final HealthGuideAct activity;

    public HealthGuideClickListener3(HealthGuideAct activity) {
        this.activity = activity;
    }

    static final void handleClick(HealthGuideClickListener3 inst, View v, JoinPoint jp) {
        inst.activity.onGuideClick(v);
    }

    private static JoinPoint.StaticPart initSignature() {
        Factory factory = new Factory("<Unknown>", HealthGuideClickListener3.class);
        // The signature names a HealthGuideAct lambda class, which the aspect reports as the
        // clicked method.
        JoinPoint.StaticPart jps = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.HealthGuideAct$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
        return jps;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the tracking aspect
        JoinPoint jp = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, jp};
        // onGuideClick runs when the aspect proceeds. The array order must match the closure's
        // casts.
        aspect.onClick(new HealthGuideClickClosure3(state).linkClosureAndJoinPoint(69648));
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
