/*
 * Click listener for a comment's more button that passes the tap through ClickTrackAspect's
 * onClick advice before DiscussionCommentHolder.onReplyClick handles it. onClick builds a
 * JoinPoint from the static part made at class load. It gives the advice a
 * DiscussionCommentHolderActionClosure holding this listener, the view and the join point.
 * invokeClick is the static step that forwards the comment captured at construction to the owner.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class ReplyClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    private final DiscussionCommentHolder owner;
    private final Comment comment;

    ReplyClickListener(DiscussionCommentHolder owner, Comment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    static final void invokeClick(ReplyClickListener listener, View view, JoinPoint joinPoint) {
        listener.owner.onReplyClick(listener.comment, view);
    }

    static {
        initTrace();
    }

    private static void initTrace() {
        Factory factory = new Factory("<Unknown>", ReplyClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionDetailCommentHolder$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] stateArray = new Object[]{this, view, jp};
        aspect.onClick(new DiscussionCommentHolderActionClosure(stateArray).linkClosureAndJoinPoint(69648));
    }
}
