package app.download.id.ipc;

import android.widget.CompoundButton;

import com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView;

import app.download.ipc.AspectToggleListener;
import org.aspectj.lang.JoinPoint;

/**
 * A change of the period-end switch. The change passes through ClickTrackAspect before it reaches
 * HomeHeadView.onPeriodEndToggled.
 */
public final class PeriodEndToggleListener extends AspectToggleListener {

    private static JoinPoint.StaticPart changeSignature =
            changeSignature(PeriodEndToggleListener.class, "com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView$$Lambda$1");

    private final HomeHeadView view;

    public PeriodEndToggleListener(HomeHeadView view) {
        super(changeSignature);
        this.view = view;
    }

    @Override
    protected void toggled(CompoundButton button, boolean isChecked) {
        view.onPeriodEndToggled(button, isChecked);
    }
}
