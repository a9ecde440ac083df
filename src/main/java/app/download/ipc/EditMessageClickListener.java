/*
 * Click listener holding one EditMessageAct. onClick wraps each click in an AspectJ join point and
 * passes it to ClickTrackAspect through EditMessageClickClosure, whose run lets handleClick call
 * the activity's onSendClick with the view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.EditMessageAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class EditMessageClickListener implements View.OnClickListener {
    private final EditMessageAct activity;

    public EditMessageClickListener(EditMessageAct activity) {
        this.activity = activity;
    }

    static final void handleClick(EditMessageClickListener inst, View v, JoinPoint jp) {
        inst.activity.onSendClick(v);
    }

    private static JoinPoint.StaticPart initSignature() {
        Factory factory = new Factory("<Unknown>", EditMessageClickListener.class);
        // The signature names an EditMessageAct lambda class, so the aspect reports the click as
        // that lambda's onClick(View).
        JoinPoint.StaticPart jps = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.EditMessageAct$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
        return jps;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the tracking aspect
        JoinPoint jp = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, jp};
        // onSendClick runs when the aspect proceeds. The array order must match the closure's
        // casts.
        aspect.onClick(new EditMessageClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Keep above the static block: static initializers run in textual order, and this null would
     * otherwise erase the signature.
     */
    private static JoinPoint.StaticPart signature = null;
    static {
        signature = initSignature();
    }
}
