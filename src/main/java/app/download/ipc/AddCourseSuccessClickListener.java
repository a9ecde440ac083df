/*
 * Click listener that sends each click through ClickTrackAspect before the dialog's onCloseClicked
 * can run. onClick builds a join point from the static part prepared when the class loads, packs
 * the listener, view and join point into a DismissClickClosure and hands it to the aspect. The
 * close action itself sits in dispatchClick, which nothing in this class calls directly.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class AddCourseSuccessClickListener implements View.OnClickListener {

    private final DismissDialog dialog;

    AddCourseSuccessClickListener(DismissDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Hands the click to the click tracking aspect.
        JoinPoint joinPoint = Factory.makeJP(AddCourseSuccessClickListener.joinPoint, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // Keep the order listener, view, join point; the closures in this package read their state
        // by index in that order.
        DismissClickClosure closure = new DismissClickClosure(new Object[]{this, v, joinPoint});
        aspect.onClick(closure.linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", AddCourseSuccessClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.AddCourseSuccessDialog$$Lambda$0",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"
                ),
                0
        );
    }

    /**
     * Takes the listener as an argument, the form in which closures call it; the join point is
     * ignored and only the view reaches onCloseClicked.
     */
    static final void dispatchClick(AddCourseSuccessClickListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.onCloseClicked(view);
    }

}
