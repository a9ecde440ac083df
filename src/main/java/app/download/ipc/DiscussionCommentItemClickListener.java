/*
 * Sends a tap on a comment's avatar through the click-tracking aspect before
 * DiscussionCommentHolder2 handles it. The static block prepares the join-point signature once;
 * each onClick builds a join point, packs the listener, view and join point into a ClickClosure8
 * and passes the linked closure to the aspect's advice. When the advice proceeds, the closure
 * reaches invokeClick, which calls the holder's onAvatarClick with the comment captured at
 * construction.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class DiscussionCommentItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature = null;
    private final DiscussionCommentHolder2 owner;
    private final Comment item;

    static {
        initSignature();
    }

    DiscussionCommentItemClickListener(DiscussionCommentHolder2 owner, Comment item) {
        this.owner = owner;
        this.item = item;
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", DiscussionCommentItemClickListener.class);
        JoinPoint.StaticPart signature1 = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionCommentHolder$$Lambda$6",
                        "android.view.View", "arg0", "", "void"), 0);
        clickSignature = signature1;
    }

    static final void invokeClick(DiscussionCommentItemClickListener d, View view, JoinPoint joinPoint) {
        d.owner.onAvatarClick(d.item, view);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, arg0);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] d0 = {this, arg0, joinPoint};
        ClickClosure8 closure = new ClickClosure8(d0);
        aspectOf.onClick(closure.linkClosureAndJoinPoint(69648));
    }
}
