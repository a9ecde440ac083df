/*
 * Click listener for UserHomeFrg that sends clicks through ClickTrackAspect. The closure built in
 * onClick calls dispatchClick, which invokes the fragment's onFollowClick with the view and
 * ignores the join point.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.UserHomeFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class UserHomeSettingsClickListener implements View.OnClickListener {

    private final UserHomeFrg fragment;

    public UserHomeSettingsClickListener(UserHomeFrg fragment) {
        this.fragment = fragment;
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", UserHomeSettingsClickListener.class);
        joinPointSignature =
                factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.fragment.UserHomeFrg$$Lambda$2",
                        "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(UserHomeSettingsClickListener _this, View view, JoinPoint joinPoint) {
        _this.fragment.onFollowClick(view);
    }

    /**
     * The static block below must stay after this declaration, or this null would overwrite the
     * signature it builds.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;

    @Override
    public void onClick(View view) {

        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // This order matches the slots the closure casts: listener, view, join point.
        Object[] args = {this, view, joinPoint};

        aspect.onClick(new UserHomeSettingsClickClosure(args).linkClosureAndJoinPoint(69648));
    }
    static {
        initSignature();
    }
}
