/*
 * Click listener holding one FeedbackAct. onClick wraps each click in an AspectJ join point for
 * ClickTrackAspect, and FeedbackClickClosure then lets handleClick call the activity's
 * onSubmitClick with the view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.FeedbackAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class FeedbackClickListener implements View.OnClickListener {
    private final FeedbackAct activity;

    public FeedbackClickListener(FeedbackAct activity) {
        this.activity = activity;
    }

    static final void handleClick(FeedbackClickListener inst, View v, JoinPoint jp) {
        inst.activity.onSubmitClick(v);
    }

    private static JoinPoint.StaticPart initSignature() {
        Factory factory = new Factory("<Unknown>", FeedbackClickListener.class);
        // The signature names a FeedbackAct lambda class, which is what the aspect sees as the
        // clicked method.
        JoinPoint.StaticPart jps = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.FeedbackAct$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
        return jps;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the tracking aspect
        JoinPoint jp = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, jp};
        // onSubmitClick runs when the aspect proceeds. The array order must match the closure's
        // casts.
        aspect.onClick(new FeedbackClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Keep above the static block: static initializers run in textual order, so the null would
     * otherwise overwrite the signature.
     */
    private static JoinPoint.StaticPart signature = null;
    static {
        signature = initSignature();
    }
}
