/*
 * Routes clicks to WelcomeCherryActivity's handleClick through ClickTrackAspect. The static part
 * is built once in the class initializer. Each onClick derives a new join point from it and stores
 * listener, view and join point in a WelcomeClickTask. The aspect gets the linked closure, and the
 * activity is reached when that closure's run calls dispatchClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WelcomeCherryActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class WelcomeClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final WelcomeCherryActivity activity;

    static {
        // Must run before the first click, since onClick reads the static part set here.
        ajc$preClinit();
    }

    public WelcomeClickListener(WelcomeCherryActivity activity) {
        this.activity = activity;
    }

    // Join point metadata describing the advised lambda method
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", WelcomeClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.WelcomeCherryActivity$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Forwards the clicked view to the stored activity; the join point argument is unused.
     */
    static final void dispatchClick(WelcomeClickListener welcomeClickListener, View arg1, JoinPoint arg0) {
        welcomeClickListener.activity.handleClick(arg1);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint$iv = Factory.makeJP(ajc$tjp_0, this, this, arg0);
        ClickTrackAspect aspectOf$iv = ClickTrackAspect.aspectOf();
        // The aspect runs the original handler through the closure
        aspectOf$iv.onClick(new WelcomeClickTask(new Object[]{this, arg0, joinPoint$iv}).linkClosureAndJoinPoint(69648));
    }
}
