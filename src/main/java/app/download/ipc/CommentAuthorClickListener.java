/*
 * Click listener for a comment author's name. onClick wraps each click in a join point and a
 * closure and passes them to ClickTrackAspect.aroundClick. dispatchClick does the actual work: it
 * forwards the bound comment and the view to DiscussionCommentHolder2.onAuthorClick. The static
 * join point that describes onClick is built once, when the class is initialised.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CommentAuthorClickListener implements View.OnClickListener {

    private final DiscussionCommentHolder2 holder;
    private final Comment comment;

    CommentAuthorClickListener(DiscussionCommentHolder2 holder, Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        // The click is handed to the tracking aspect, which runs dispatchClick through the closure.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The closure reads this array by index, so the order must stay as is: listener, then
        // view, then join point.
        Object[] state = {this, view, clickJoinPoint};
        aspect.aroundClick(new ClickClosure4(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPoint = null;
    private static void initJoinPoints() {
        Factory jpf = new Factory("<Unknown>", CommentAuthorClickListener.class);
        joinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionCommentHolder$$Lambda$4", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(CommentAuthorClickListener listener, View view, JoinPoint clickJoinPoint){
        listener.holder.onAuthorClick(listener.comment, view);
    }
    static {
        initJoinPoints();
    }
}
