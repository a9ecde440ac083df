package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;

import app.download.ipc.ClickTrackAspect;
import app.download.ipc.ClosureBase;
import app.download.ipc.JoinPoint;
import app.download.ipc.JoinPointFactory;

/**
 * Click on the account item: opens the weekly report to share. The click passes through ClickTrackAspect before it reaches
 * MeOldStyleFrg.onShareClick.
 */
public final class CommunityClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", CommunityClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg$$Lambda$5", "android.view.View", "arg0", "",
                "void"), 0);
    }

    private final MeOldStyleFrg fragment;

    public CommunityClickListener(MeOldStyleFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(clickSignature, this, this, view);
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new ClosureBase(state) {
            @Override
            public Object run(Object[] args) {
                dispatchClick((CommunityClickListener) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }

    static void dispatchClick(CommunityClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.onShareClick(view);
    }
}
