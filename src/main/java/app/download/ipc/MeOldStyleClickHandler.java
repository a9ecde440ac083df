package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;


/**
 * Click on the pill reminder item: opens the pill reminder. The click passes through ClickTrackAspect before it reaches
 * MeOldStyleFrg.onCommunityClick.
 */
public final class MeOldStyleClickHandler implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", MeOldStyleClickHandler.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg$$Lambda$9", "android.view.View", "arg0", "",
                "void"), 0);
    }

    private final MeOldStyleFrg fragment;

    public MeOldStyleClickHandler(MeOldStyleFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(clickSignature, this, this, view);
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new ClosureBase(state) {
            @Override
            public Object run(Object[] args) {
                dispatchClick((MeOldStyleClickHandler) this.state[0], (View) this.state[1], (JoinPoint) this.state[2]);
                return null;
            }
        }.linkClosureAndJoinPoint(69648));
    }

    static void dispatchClick(MeOldStyleClickHandler listener, View view, JoinPoint joinPoint) {
        listener.fragment.onCommunityClick(view);
    }
}
