package app.download.ipc;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CherryDebugActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CherryDebugButtonListener implements View.OnClickListener {
    private static JoinPoint.StaticPart callSite = null;

    private final TextView title;
    private final Button button;

    static {
        initCallSite();
    }

    public CherryDebugButtonListener(TextView title, Button button) {
        this.title = title;
        this.button = button;
    }

    private static void initCallSite() {
        Factory factory = new Factory("<Unknown>", CherryDebugButtonListener.class);
        callSite = factory.makeSJP(
                "method-execution", factory.makeMethodSig("1",
                "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.CherryDebugActivity$$Lambda$2", "android.view.View",
                "arg0", "", "void"), 0);
    }

    static final void dispatchClick(CherryDebugButtonListener instance, View v, JoinPoint callSite) {
        CherryDebugActivity.onDebugButtonClick(instance.title, instance.button, v);
    }

    @Override
    public void onClick(View arg0) {

        JoinPoint joinPoint = Factory.makeJP(callSite, this, this, arg0);
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, arg0, joinPoint};
        CherryDebugButtonClosure proceedClosure = new CherryDebugButtonClosure(args);

        clickTrackAspect.onClick(proceedClosure.linkClosureAndJoinPoint(69648));

    }
}
