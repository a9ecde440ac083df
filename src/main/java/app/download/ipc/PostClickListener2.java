/*
 * Ties a TopicDetailHolder, a flag and one Post to the avatar view, and routes every click through
 * ClickTrackAspect's around advice. A join-point descriptor is built once at class load. Each
 * click makes a join point from it and wraps the listener, view and join point in a
 * TopicsAnchorClickInvoker2 for the aspect. dispatchClick hands the flag, the Post and the view to
 * the holder's onShareClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

final class PostClickListener2 implements View.OnClickListener {
    private final TopicDetailHolder holder;

    /**
     * TopicDetailHolder passes its restricted flag here, which is true for privacy level 2, and
     * onShareClick drops the click whenever this is true.
     */
    private final boolean expanded;

    private final Post topic;

    PostClickListener2(TopicDetailHolder holder, boolean expanded, Post topic) {
        this.holder = holder;
        this.expanded = expanded;
        this.topic = topic;
    }

    static final void dispatchClick(PostClickListener2 post, View arg0, JoinPoint joinPoint) {
        post.holder.onShareClick(post.expanded, post.topic, arg0);
    }

    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        Factory makeJP = new Factory("<Unknown>", PostClickListener2.class);
        joinPoint = makeJP.makeSJP("method-execution",
                makeJP.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.TopicsDetailHolder$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        // Keep this after the joinPoint field: initializers run top to bottom, and the field's =
        // null would otherwise erase the value set here.
        initJoinPoint();
    }

    @Override
    public void onClick(View arg0) {
        // The click goes through the tracking aspect, which then runs dispatchClick.
        JoinPoint lJoinPoint = Factory.makeJP(joinPoint, this, this, arg0);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] state = new Object[]{this, arg0, lJoinPoint};
        AroundClosure closureBase = new TopicsAnchorClickInvoker2(state);
        aspectOf.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }
}
