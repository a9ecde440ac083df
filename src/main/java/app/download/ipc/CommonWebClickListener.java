package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CommonWebAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CommonWebClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart callSite = null;

    private final CommonWebAct activity;

    static {
        initCallSite();
    }

    public CommonWebClickListener(CommonWebAct activity) {
        this.activity = activity;
    }

    private static void initCallSite() {
        Factory factory = new Factory("<Unknown>", CommonWebClickListener.class);
        callSite = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1",
                "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.CommonWebAct$$Lambda$1",
                "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(CommonWebClickListener instance, View v, JoinPoint callSite) {
        instance.activity.onViewClick(v);
    }

    @Override
    public void onClick(View arg0) {

        JoinPoint joinPoint = Factory.makeJP(callSite, this, this, arg0);
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, arg0, joinPoint};
        CommonWebClickClosure proceedClosure = new CommonWebClickClosure(args);

        clickTrackAspect.onClick(proceedClosure.linkClosureAndJoinPoint(69648));

    }
}
