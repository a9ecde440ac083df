package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityNewFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class NewCommunityClickListener implements android.view.View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * One shared instance is enough because the listener keeps no per-screen state.
     */
    public static final View.OnClickListener INSTANCE;

    static {
        ajc$preClinit();
        // This runs after ajc$preClinit, so the static part exists before INSTANCE can receive a
        // click.
        INSTANCE = new NewCommunityClickListener();
    }

    private NewCommunityClickListener() {
    }

    // Join point metadata describing the advised lambda method
    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("<Unknown>", NewCommunityClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityNewFrg$$Lambda$3",
                "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Calls the static CommunityNewFrg.onEmptyClick; the listener and the join point are not used.
     */
    static final void dispatchClick(NewCommunityClickListener newCommunityClickListener, View arg0, JoinPoint arg1) {
        CommunityNewFrg.onEmptyClick(arg0);
    }

    @Override
    public void onClick(android.view.View arg0) {
        // FragmentClickClosure casts by index, so the state array must stay as listener, view,
        // join point.
        JoinPoint joinPoint$iv = Factory.makeJP(ajc$tjp_0, this, this, arg0);
        ClickTrackAspect aspectOf$iv = ClickTrackAspect.aspectOf();
        // The aspect runs the original handler through the closure
        aspectOf$iv.onClick(new FragmentClickClosure(new Object[]{this, arg0, joinPoint$iv}).linkClosureAndJoinPoint(69648));
    }
}
