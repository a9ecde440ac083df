package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;

/** A comment's picture in CommentListAdapter2: its click opens the picture. */
final class WhiteCommentItemVhInnerClick0 extends AspectClickListener {
    private static final JoinPoint.StaticPart staticPart = clickSignature(WhiteCommentItemVhInnerClick0.class,
            "com.solberix.tracker.menstrual.cycle.cherry.adapter.WhiteCommentListAdapter$ItemVH$1$$Lambda$0");
    private final CommentListAdapter2.PictureTarget target;
    private final Comment comment;

    WhiteCommentItemVhInnerClick0(CommentListAdapter2.PictureTarget target, Comment comment) {
        super(staticPart);
        this.target = target;
        this.comment = comment;
    }

    @Override
    protected void clicked(View view) {
        target.onPictureClick(comment, view);
    }
}
