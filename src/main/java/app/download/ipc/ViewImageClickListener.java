/*
 * Routes a save-button click to ViewImageActivity.onSaveClick through click-tracking advice.
 * onClick builds a join point from the static signature and wraps listener, view and join point in
 * a ViewImageClickClosure. It passes that closure to ClickTrackAspect.onClick, and the closure's
 * run calls dispatchClick, which reaches the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.ViewImageActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class ViewImageClickListener implements View.OnClickListener {

    /**
     * Initialized once in the static block and shared by every instance.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", ViewImageClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.ViewImageActivity$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    private final ViewImageActivity activity;
    public ViewImageClickListener(ViewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // ViewImageClickClosure.run casts slot 0 to this listener, slot 1 to View and slot 2 to
        // JoinPoint, so the order is fixed.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new ViewImageClickClosure(state);
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    /**
     * Reached from the closure's run, so the save happens only if the advice proceeds.
     */
    static final void dispatchClick(ViewImageClickListener clickListener, View view, JoinPoint joinPoint) {
        ViewImageActivity activity = clickListener.activity;
        activity.onSaveClick(view);
    }
}
