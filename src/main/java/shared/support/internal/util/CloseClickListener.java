package shared.support.internal.util;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.UpgradeActivity;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of UpgradeActivity; onClick runs through the click aspect, which reaches
 * UpgradeActivity.onCloseClick via CloseClickClosure.
 */
public final class CloseClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    private final UpgradeActivity activity;

    static {
        initStaticPart();
    }

    public CloseClickListener(UpgradeActivity activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", CloseClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.UpgradeActivity", "android.view.View",
                "view", "", "void"), 0);
    }

    static final void dispatchClick(CloseClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.onCloseClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        // CloseClickClosure reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new CloseClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
