/*
 * Routes a click on a BaseActivity view through ClickTrackAspect before
 * BaseActivity.onActivityViewClick runs. onClick builds a per-click JoinPoint from the shared
 * static part and puts it in a BaseActivityClickTask, whose run calls invokeClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.BaseActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class BaseActivityClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer and shared by every instance; makeJP adds each click's
     * listener and view.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    private final BaseActivity activity;

    static {
        initJoinPoint();
    }

    public BaseActivityClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("<Unknown>", BaseActivityClickListener.class);
        // Modifiers "1" mean public, and the signature names a BaseActivity lambda class as
        // declaring type, so the join point reports that type, not this listener.
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.BaseActivity$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void invokeClick(BaseActivityClickListener p, View arg1, JoinPoint joinPoint) {
        p.activity.onActivityViewClick(arg1);
    }

    @Override
    public void onClick(View arg1) {
        // Hands the click to the aspect, which then calls invokeClick.
        JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, arg1);
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        // Order must match the casts in BaseActivityClickTask.run: listener, view, join point.
        Object[] state = new Object[]{this, arg1, joinPoint1};
        AroundClosure closureFactory = new BaseActivityClickTask(state);
        clickTrackAspect.onClick(closureFactory.linkClosureAndJoinPoint(0x11010));
    }
}
