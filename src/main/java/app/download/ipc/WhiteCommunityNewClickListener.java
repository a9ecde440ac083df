package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.WhiteCommunityNewFrg;

public final class WhiteCommunityNewClickListener implements View.OnClickListener {

    private final WhiteCommunityNewFrg fragment;

    public WhiteCommunityNewClickListener(WhiteCommunityNewFrg fragment) {
        this.fragment = fragment;
    }

    private static void initSignature() {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", WhiteCommunityNewClickListener.class);
        joinPointSignature =
                factory.createJoinPoint("method-execution", factory.createSignature("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.WhiteCommunityNewFrg$$Lambda$0",
                        "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(WhiteCommunityNewClickListener _this, View view, JoinPoint joinPoint) {
        _this.fragment.onRefreshClick(view);
    }

    private static JoinPoint.JoinPointSignature joinPointSignature = null;

    @Override
    public void onClick(View view) {

        JoinPoint joinPoint = JoinPointFactory.enterJoinPoint(joinPointSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = {this, view, joinPoint};

        aspect.onClick(new WhiteCommunityNewClickClosure(args).linkClosureAndJoinPoint(69648));
    }
    static {
        initSignature();
    }
}
