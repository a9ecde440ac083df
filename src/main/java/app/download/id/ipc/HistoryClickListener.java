package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView;

import app.download.ipc.ClickTrackAspect;
import app.download.ipc.ClosureBase;
import app.download.ipc.JoinPoint;
import app.download.ipc.JoinPointFactory;

/**
 * Click on the history button: opens the calendar tab (or the guide when nothing is recorded). The click passes through ClickTrackAspect before it reaches
 * HomeHeadView.onEventClick.
 */
public final class HistoryClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", HistoryClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    private final HomeHeadView view;

    public HistoryClickListener(HomeHeadView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(clickSignature, this, this, clicked);
        Object[] state = {this, clicked, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new ClosureBase(state) {
            @Override
            public Object run(Object[] args) {
                ((HistoryClickListener) this.state[0]).view.onEventClick((View) this.state[1]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }
}
