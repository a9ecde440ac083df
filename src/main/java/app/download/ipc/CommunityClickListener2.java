/*
 * Click listener that does not act directly in onClick: it wraps each click in an AspectJ join
 * point and passes it to ClickTrackAspect. The join point's static part describes onClick and is
 * built once, when the class loads. The click's actual effect is in invokeOnClick, which forwards
 * the view to the PostFeedAdapter's logDebugInfo.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CommunityClickListener2 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    private final PostFeedAdapter handler;

    CommunityClickListener2(PostFeedAdapter handler) {
        this.handler = handler;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", CommunityClickListener2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.adapter.CommunityAdapter$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initJoinPoint();
    }

    static final void invokeOnClick(CommunityClickListener2 communityClickListener, View view, JoinPoint joinPoint) {
        communityClickListener.handler.logDebugInfo(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJoinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] objArr = new Object[]{this, view, makeJoinPoint};
        // The array holds this listener, the view and the join point in the same order as the
        // parameters of invokeOnClick.
        aspectOf.onClick(new ButtonClickTask(objArr).linkClosureAndJoinPoint(69648));
    }
}
