package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView;

import app.download.ipc.ClickTrackAspect;
import app.download.ipc.ClosureBase;
import app.download.ipc.JoinPoint;
import app.download.ipc.JoinPointFactory;

/**
 * Click on the add-period button: opens the first-run guide. The click passes through ClickTrackAspect before it reaches
 * HomeHeadView.onClearClick.
 */
public final class AddPeriodClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", AddPeriodClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    private final HomeHeadView view;

    public AddPeriodClickListener(HomeHeadView view) {
        this.view = view;
    }

    @Override
    public void onClick(View clicked) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(clickSignature, this, this, clicked);
        Object[] state = {this, clicked, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new ClosureBase(state) {
            @Override
            public Object run(Object[] args) {
                ((AddPeriodClickListener) this.state[0]).view.onClearClick((View) this.state[1]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }
}
