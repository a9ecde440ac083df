package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg;

/**
 * Click on the calendar tab's period end button. The click passes through ClickTrackAspect before it
 * reaches PeriodCalendarFrg.onSexButtonClick.
 */
public final class SexButtonClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", SexButtonClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg$$Lambda$2", "android.view.View",
                "arg0", "", "void"), 0);
    }

    private final PeriodCalendarFrg fragment;

    public SexButtonClickListener(PeriodCalendarFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(clickSignature, this, this, view);
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new ClosureBase(state) {
            @Override
            public Object run(Object[] args) {
                dispatchClick((SexButtonClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }

    static void dispatchClick(SexButtonClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.onSexButtonClick(view);
    }
}
