package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The period-day dialog's OK button. The click passes through ClickTrackAspect before it reaches
 * PeriodDayChangeDialog.onOkClick.
 */
final class PeriodDayOkListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointCache = null;
    private final PeriodDayChangeDialog dialog;

    static {
        initJoinPoint();
    }

    PeriodDayOkListener(PeriodDayChangeDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", PeriodDayOkListener.class);
        joinPointCache = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.ChangePeriodDayDialog$$Lambda$1",
                "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(joinPointCache, this, this, v);
        Object[] state = {this, v, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new PeriodDayOkTask(state).linkClosureAndJoinPoint(69648));
    }

    static final void onClickJoinPoint(PeriodDayOkListener listener, View view, JoinPoint joinPoint) {
        listener.dialog.onOkClick(view);
    }
}
