package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityHotFrg;

public final class CommunityHotClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        AspectJoinPoint joinPoint = JoinPointFactory.makeJoinPoint(onClickStaticInfo, this, this, view);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] objArr = {this, view, joinPoint};
        aspectOf.aroundClick(new CommunityHotClickTask(objArr).linkClosureAndJoinPoint(69648));
    }

    static {
        initJoinPoints();
    }


    private static AspectJoinPoint.StaticInfo onClickStaticInfo;
    private final CommunityHotFrg fragment;

    public CommunityHotClickListener(CommunityHotFrg communityHotFrg) {
        this.fragment = communityHotFrg;
    }

    private static void initJoinPoints() {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", CommunityHotClickListener.class);
        onClickStaticInfo = factory.makeStaticInfo("method-execution",
                factory.makeMethodSignature("1", "onClick"
                        , "com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityHotFrg$$Lambda$1"
                        , "android.view.View"
                        , "arg0"
                        , ""
                        , "void"), 0);
    }

    // The original click body, run by the aspect through the closure
    static final void performClick(CommunityHotClickListener listener, View view, AspectJoinPoint joinPoint) {
        listener.fragment.onActionClick(view);
    }
}
