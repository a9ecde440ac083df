package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener of CommentListAdapter2.CommentViewHolder; onClick runs through the click aspect, which reaches dispatchClick via
 * LikeAreaClickClosure.
 */
final class LikeAreaClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    private final CommentListAdapter2.CommentViewHolder holder;
    private final Comment comment;

    static {
        initStaticPart();
    }

    LikeAreaClickListener(CommentListAdapter2.CommentViewHolder holder, Comment comment) {
        this.holder = holder;
        this.comment = comment;
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", LikeAreaClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "CommentListAdapter2.CommentViewHolder", "android.view.View", "view", "", "void"), 0);
    }

    static final void dispatchClick(LikeAreaClickListener listener, View view, JoinPoint joinPoint) {
        listener.holder.onLikeClick(listener.comment, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        // LikeAreaClickClosure reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new LikeAreaClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
