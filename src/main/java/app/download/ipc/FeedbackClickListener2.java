/*
 * Click listener for a FeedbackDialog that does not act directly. onClick builds an AspectJ join
 * point and hands a FeedbackDismissClickCall closure to ClickTrackAspect's onClick. dispatchClick
 * holds the click body, which forwards the clicked view to the dialog's onCancel.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class FeedbackClickListener2 implements View.OnClickListener {

    private final FeedbackDialog owner;

    /**
     * Built once in the static initializer; every onClick reuses this join-point description.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    FeedbackClickListener2(FeedbackDialog owner) {
        this.owner = owner;
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", FeedbackClickListener2.class);
        clickSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.FeedbackDialog$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(FeedbackClickListener2 listener, View v, JoinPoint joinPoint) {
        listener.owner.onCancel(v);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPointFactory = Factory.makeJP(clickSignature, this, this, v);
        final ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The closure receives the listener, the view and the join point, in this order.
        Object[] objArr = {this, v, joinPointFactory};
        aspect.onClick(new FeedbackDismissClickCall(objArr).linkClosureAndJoinPoint(69648));
    }
}
