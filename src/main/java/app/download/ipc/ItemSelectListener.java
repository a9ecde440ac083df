package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The day-count picker's confirm button. The click passes through ClickTrackAspect before it
 * reaches DayCountPickerDialog.onConfirm.
 */
final class ItemSelectListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature;

    static {
        Factory factory = new Factory("<Unknown>", ItemSelectListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.DayCountPickerDialog$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }

    private final DayCountPickerDialog dialog;

    ItemSelectListener(DayCountPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new ItemSelectCommand(state).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(ItemSelectListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.onConfirm(view);
    }
}
