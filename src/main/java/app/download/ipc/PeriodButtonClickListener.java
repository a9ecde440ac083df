package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg;
import org.aspectj.lang.JoinPoint;

/**
 * Click on the calendar tab's period button. The click passes through ClickTrackAspect before it
 * reaches PeriodCalendarFrg.onPeriodButtonClick.
 */
public final class PeriodButtonClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart clickSignature =
            clickSignature(PeriodButtonClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg$$Lambda$1");
    private final PeriodCalendarFrg fragment;

    public PeriodButtonClickListener(PeriodCalendarFrg fragment) {
        super(clickSignature);
        this.fragment = fragment;
    }

    @Override
    protected void clicked(View view) {
        fragment.onPeriodButtonClick(view);
    }
}
