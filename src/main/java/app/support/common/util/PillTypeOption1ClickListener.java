package app.support.common.util;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.PillTypeAct;

import app.download.ipc.ClickTrackAspect;
import app.download.ipc.ClosureBase;
import app.download.ipc.JoinPoint;
import app.download.ipc.JoinPointFactory;

/**
 * Click on the first pill type. The click passes through ClickTrackAspect before it reaches
 * PillTypeAct.onOption1Click.
 */
public final class PillTypeOption1ClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", PillTypeOption1ClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.PillTypeAct$$Lambda$0", "android.view.View",
                "arg0", "", "void"), 0);
    }

    private final PillTypeAct activity;

    public PillTypeOption1ClickListener(PillTypeAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(clickSignature, this, this, view);
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new ClosureBase(state) {
            @Override
            public Object run(Object[] args) {
                dispatchClick((PillTypeOption1ClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }

    static void dispatchClick(PillTypeOption1ClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.onOption1Click(view);
    }
}
