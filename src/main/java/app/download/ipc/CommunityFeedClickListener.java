/*
 * Routes clicks to CommunityFrg's handleFeedClick by way of ClickTrackAspect. The static part
 * built in the class initializer describes the advised onClick. Each click turns it into a new
 * join point and stores listener, view and join point in a CommunityFeedClickTask. The aspect
 * receives the linked closure, and running it reaches dispatchClick, which calls the fragment.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CommunityFeedClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final CommunityFrg fragment;

    static {
        // Runs once per class load, so the static part exists before the first click needs it.
        ajc$preClinit();
    }

    public CommunityFeedClickListener(CommunityFrg fragment) {
        this.fragment = fragment;
    }

    // Join point metadata describing the advised lambda method
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", CommunityFeedClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityFrg$$Lambda$4",
                "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Only the view reaches the fragment; the join point argument is not used here.
     */
    static final void dispatchClick(CommunityFeedClickListener communityFeedClickListener, View arg2, JoinPoint arg0) {
        communityFeedClickListener.fragment.handleFeedClick(arg2);
    }

    @Override
    public void onClick(android.view.View arg0) {
        JoinPoint joinPoint$iv = Factory.makeJP(ajc$tjp_0, this, this, arg0);
        ClickTrackAspect aspectOf$iv = ClickTrackAspect.aspectOf();
        // The aspect runs the original handler through the closure
        aspectOf$iv.onClick(new CommunityFeedClickTask(new Object[]{this, arg0, joinPoint$iv}).linkClosureAndJoinPoint(69648));
    }
}
