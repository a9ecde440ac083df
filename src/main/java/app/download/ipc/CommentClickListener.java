/*
 * Click listener for a discussion post holder that sends the tap through ClickTrackAspect's
 * onClick advice before the holder's onCommentClick sees it. onClick builds a JoinPoint from the
 * static part made at class load and packs this listener, the view and the join point into a
 * DiscussionCommentHolder2ClickClosure for the advice. invokeClick is the static step that calls
 * the owner with the post captured at construction.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CommentClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    private final DiscussionPostHolder owner;
    private final Post post;

    CommentClickListener(DiscussionPostHolder owner, Post post) {
        this.owner = owner;
        this.post = post;
    }

    static final void invokeClick(CommentClickListener listener, View view, JoinPoint joinPoint) {
        listener.owner.onCommentClick(listener.post, view);
    }

    static {
        initTrace();
    }

    private static void initTrace() {
        Factory factory = new Factory("<Unknown>", CommentClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionDetailContentHolder$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] stateArray = new Object[]{this, view, jp};
        aspect.onClick(new DiscussionCommentHolder2ClickClosure(stateArray).linkClosureAndJoinPoint(69648));
    }
}
