/*
 * Routes clicks to CommunityFrg's handleRefreshClick through ClickTrackAspect. Class loading
 * creates the static part once; each click then makes a new join point from it. onClick stores
 * listener, view and join point in a CommunityRefreshClickTask and gives the linked closure to the
 * aspect. The fragment sees the click when that closure's run calls dispatchClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CommunityRefreshClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private final CommunityFrg fragment;

    static {
        // onClick depends on this having set the static part, which stays null until it runs.
        ajc$preClinit();
    }

    public CommunityRefreshClickListener(CommunityFrg fragment) {
        this.fragment = fragment;
    }

    // Join point metadata describing the advised lambda method
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", CommunityRefreshClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityFrg$$Lambda$1",
                "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Forwards the view to the fragment held by the listener; the join point goes unused.
     */
    static final void dispatchClick(CommunityRefreshClickListener communityRefreshClickListener, View arg1, JoinPoint arg0) {
        communityRefreshClickListener.fragment.handleRefreshClick(arg1);
    }

    @Override
    public void onClick(android.view.View arg0) {
        JoinPoint joinPoint$iv = Factory.makeJP(ajc$tjp_0, this, this, arg0);
        ClickTrackAspect aspectOf$iv = ClickTrackAspect.aspectOf();
        // The aspect runs the original handler through the closure
        aspectOf$iv.onClick(new CommunityRefreshClickTask(new Object[]{this, arg0, joinPoint$iv}).linkClosureAndJoinPoint(69648));
    }
}
