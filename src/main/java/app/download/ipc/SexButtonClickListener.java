package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg;
import org.aspectj.lang.JoinPoint;

/**
 * Click on the calendar tab's period end button. The click passes through ClickTrackAspect before it
 * reaches PeriodCalendarFrg.onSexButtonClick.
 */
public final class SexButtonClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart clickSignature =
            clickSignature(SexButtonClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg$$Lambda$2");
    private final PeriodCalendarFrg fragment;

    public SexButtonClickListener(PeriodCalendarFrg fragment) {
        super(clickSignature);
        this.fragment = fragment;
    }

    @Override
    protected void clicked(View view) {
        fragment.onSexButtonClick(view);
    }
}
