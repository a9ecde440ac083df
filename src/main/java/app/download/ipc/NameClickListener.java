package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct;
import org.aspectj.lang.JoinPoint;

/**
 * A row of MyProfileAct, or a commenter's name in CommentListAdapter2, routed through the click-tracking aspect
 * to MyProfileAct.onNameClick or CommentViewHolder.onUserClick.
 */
public final class NameClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart staticPart =
            clickSignature(NameClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct$$Lambda$1");
    private MyProfileAct activity;
    private CommentListAdapter2.CommentViewHolder holder;
    private Comment comment;

    public NameClickListener(MyProfileAct activity) {
        super(staticPart);
        this.activity = activity;
    }

    NameClickListener(CommentListAdapter2.CommentViewHolder holder, Comment comment) {
        super(staticPart);
        this.holder = holder;
        this.comment = comment;
    }

    @Override
    protected void clicked(View view) {
        if (holder != null) {
            holder.onUserClick(comment, view);
        } else {
            activity.onNameClick(view);
        }
    }
}
