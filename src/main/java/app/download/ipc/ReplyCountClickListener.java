package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of DiscussionCommentHolder; onClick runs through the click aspect, which reaches dispatchClick via
 * ReplyCountClickClosure.
 */
final class ReplyCountClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    private final DiscussionCommentHolder holder;
    private final Comment comment;

    static {
        initStaticPart();
    }

    ReplyCountClickListener(DiscussionCommentHolder holder, Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", ReplyCountClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "DiscussionCommentHolder", "android.view.View", "view", "", "void"), 0);
    }

    static final void dispatchClick(ReplyCountClickListener listener, View view, JoinPoint joinPoint) {
        listener.holder.onItemClick(listener.comment, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        // ReplyCountClickClosure reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new ReplyCountClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
