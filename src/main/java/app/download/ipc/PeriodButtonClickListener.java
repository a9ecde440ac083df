package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg;

/**
 * Click on the calendar tab's period button. The click passes through ClickTrackAspect before it
 * reaches PeriodCalendarFrg.onPeriodButtonClick.
 */
public final class PeriodButtonClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", PeriodButtonClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg$$Lambda$1", "android.view.View",
                "arg0", "", "void"), 0);
    }

    private final PeriodCalendarFrg fragment;

    public PeriodButtonClickListener(PeriodCalendarFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(clickSignature, this, this, view);
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new ClosureBase(state) {
            @Override
            public Object run(Object[] args) {
                dispatchClick((PeriodButtonClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }

    static void dispatchClick(PeriodButtonClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.onPeriodButtonClick(view);
    }
}
