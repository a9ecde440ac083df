/*
 * Click listener for a comment picture that routes the click through ClickTrackAspect before
 * opening it. The static block builds the onClick(View) signature once. Each click makes a
 * JoinPoint and hands the listener, the view and the join point to the aspect in a
 * CommentPictureClickClosure. handleClick calls the PictureTarget's onPictureClick with the
 * captured comment.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CommentHolderImageClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final Comment comment;
    private final CommentHolder.PictureTarget holder;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", CommentHolderImageClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.CommentHolder$1$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * comment is the one the picture was loaded for, so the viewer opens that comment's URL.
     */
    CommentHolderImageClickListener(CommentHolder.PictureTarget commentHolderPictureTarget, Comment comment2) {
        this.holder = commentHolderPictureTarget;
        this.comment = comment2;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(staticPart, this, this, v);
        ClickTrackAspect.aspectOf().onClick(new CommentPictureClickClosure(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(CommentHolderImageClickListener outer, View v, JoinPoint joinPoint) {
        outer.holder.onPictureClick(outer.comment, v);
    }
}
