/*
 * Click listener that forwards clicks to CommentQuitPresenter.onClick, wrapped in the same
 * ClickTrackAspect advice pattern as the dialog buttons. onClick builds a join point and passes it
 * with the listener and view to the aspect, while dispatchClick holds the forwarding step.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CommentQuitClickListener implements View.OnClickListener {

    private final CommentQuitPresenter presenter;

    CommentQuitClickListener(CommentQuitPresenter presenter) {
        this.presenter = presenter;
    }

    // Static join-point description of onClick, used for the click advice
    private static final JoinPoint.StaticPart clickSignature = initSignature();

    private static JoinPoint.StaticPart initSignature() {
        Factory factory = new Factory(
            "<Unknown>",
            CommentQuitClickListener.class
        );
        return factory.makeSJP(
            "method-execution",
            factory.makeMethodSig(
                "1",
                "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.CommentQuitDialog$$Lambda$1",
                "android.view.View",
                "arg0",
                "",
                "void"
            ), 0
        );
    }

    static final void dispatchClick(CommentQuitClickListener clickListener, View view, JoinPoint joinPoint) {
        // The view is passed on unchanged, and the presenter decides what it means.
        clickListener.presenter.onClick(view);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory
            .makeJP(clickSignature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, joinPoint};
        aspect.onClick(new SecondPickerClickTask(state)
            .linkClosureAndJoinPoint(69648));
    }
}
