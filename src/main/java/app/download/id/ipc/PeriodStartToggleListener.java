package app.download.id.ipc;

import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView;

import app.download.ipc.AspectToggleListener;
import org.aspectj.lang.JoinPoint;

/**
 * A change of the period-start switch. The change passes through ClickTrackAspect before it reaches
 * HomeHeadView.onPeriodStartToggled.
 */
public final class PeriodStartToggleListener extends AspectToggleListener {

    private static JoinPoint.StaticPart changeSignature =
            changeSignature(PeriodStartToggleListener.class, "com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView$$Lambda$0");

    private final HomeHeadView view;

    public PeriodStartToggleListener(HomeHeadView view) {
        super(changeSignature);
        this.view = view;
    }

    @Override
    protected void toggled(CompoundButton button, boolean isChecked) {
        view.onPeriodStartToggled(button, isChecked);
    }
}
