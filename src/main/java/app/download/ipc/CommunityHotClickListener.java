/*
 * Click listener that forwards clicks to a fragment's onActionClick, routing each click through an
 * AspectJ click-tracking aspect instead of calling it directly. The static initializer builds the
 * join point's static part once, when the class loads. onClick wraps the listener, the view and a
 * fresh join point in a closure task. The aspect runs that task around performClick, which does
 * the actual work.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityHotFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CommunityHotClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticInfo, this, this, view);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] objArr = {this, view, joinPoint};
        // The object array holds the same three values, in the same order, as the parameters of
        // performClick.
        aspectOf.aroundClick(new CommunityHotClickTask(objArr).linkClosureAndJoinPoint(69648));
    }

    static {
        // Runs at class load, so onClickStaticInfo is set before any onClick can use it.
        initJoinPoints();
    }


    private static JoinPoint.StaticPart onClickStaticInfo;
    private final CommunityHotFrg fragment;

    public CommunityHotClickListener(CommunityHotFrg communityHotFrg) {
        this.fragment = communityHotFrg;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", CommunityHotClickListener.class);
        // The signature describes an onClick method taking one View and returning void, declared
        // on a lambda class of the fragment.
        onClickStaticInfo = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick"
                        , "com.solberix.tracker.menstrual.cycle.cherry.fragment.CommunityHotFrg$$Lambda$1"
                        , "android.view.View"
                        , "arg0"
                        , ""
                        , "void"), 0);
    }

    // The original click body, run by the aspect through the closure
    static final void performClick(CommunityHotClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.onActionClick(view);
    }
}
