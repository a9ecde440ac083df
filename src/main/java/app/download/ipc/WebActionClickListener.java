package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CommonWebAct;

public final class WebActionClickListener implements View.OnClickListener {

    private static JoinPoint.JoinPointSignature joinPointStaticPart = null;

    private final CommonWebAct activity;

    public WebActionClickListener(CommonWebAct activity) {
        this.activity = activity;
    }

    static final void invokeClick(WebActionClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.onActionClick(view);
    }

    static {
        initTrace();
    }

    private static void initTrace() {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", WebActionClickListener.class);
        joinPointStaticPart = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.CommonWebAct$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = JoinPointFactory.createJoinPoint(joinPointStaticPart, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] stateArray = new Object[]{this, view, jp };
        aspect.onClick(new WebActionClickProceed(stateArray).linkClosureAndJoinPoint(69648));
    }
}
