package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberPickerView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds the picker so the holder receives it together with the clicked view.
 */
final class NumberOfPillClickListener implements View.OnClickListener {
    private final NumberOfPillHolder holder;
    private final NumberPickerView pickerView;

    NumberOfPillClickListener(NumberOfPillHolder holder, NumberPickerView pickerView) {
        this.holder = holder;
        this.pickerView = pickerView;
    }

    private static JoinPoint.StaticPart joinPoints;

    static {
        initJoinPoints();
    }

    /**
     * Built once at class load and shared by every click on this listener.
     */
    private static void initJoinPoints() {
        Factory jp = new Factory("<Unknown>", NumberOfPillClickListener.class);
        joinPoints = jp.makeSJP("method-execution", jp.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.NumberOfPillDialog$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The picker comes first and the clicked view second, matching onPillClick. The join point is
     * ignored.
     */
    static final void dispatchClick(NumberOfPillClickListener listener, View v, JoinPoint jp) {
        listener.holder.onPillClick(listener.pickerView, v);
    }

    // The click body runs through the click-tracking aspect.
    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(joinPoints, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The order must match the casts in NumberOfPillClickClosure: listener, view, join point.
        Object[] args = {this, v, jp};
        aspect.onClick(new NumberOfPillClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
