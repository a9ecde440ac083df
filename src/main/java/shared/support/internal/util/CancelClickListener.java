package shared.support.internal.util;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.UpgradeActivity;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of UpgradeActivity; onClick runs through the click aspect, which reaches
 * UpgradeActivity.onCancelClick via CancelClickClosure.
 */
public final class CancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    private final UpgradeActivity activity;

    static {
        initStaticPart();
    }

    public CancelClickListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", CancelClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.UpgradeActivity", "android.view.View",
                "view", "", "void"), 0);
    }

    static final void dispatchClick(CancelClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.onCancelClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        // CancelClickClosure reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new CancelClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
