package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.SecondaryCommentActivityClosure;
import app.download.ipc.SecondaryCommentClickListener;
import app.download.ipc.SecondaryCommentTapListener;
import app.download.ipc.SecondaryFirstClickListener;
import app.download.ipc.SecondaryPositionClickListener;
import app.download.ipc.SecondarySecondClickListener;
import app.download.ipc.SecondaryThirdClickListener;

/**
 * A comment's replies opened from a post's comment list (AppNavigator.openSecondaryComment, with the comment):
 * the same page as DiscussionDetailsAct, with this screen's own click routes.
 */
public class SecondaryCommentActivity extends DiscussionDetailsAct implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPart = null;

    static {
        Factory factory = new Factory("<Unknown>", SecondaryCommentActivity.class);
        clickPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.SecondaryCommentActivity", "android.view.View",
                "arg0", "", "void"), 0);
    }

    @Override
    protected void bindClicks(View like, View share, View send) {
        setBackClickListener(new SecondaryFirstClickListener(this));
        like.setOnClickListener(new SecondarySecondClickListener(this));
        share.setOnClickListener(new SecondaryThirdClickListener(this));
        send.setOnClickListener(new SecondaryCommentClickListener(this));
        replyInput.setOnClickListener(new SecondaryCommentTapListener(this));
        setRightAction(null, null, true, this);
    }

    @Override
    protected void bindReplyRow(View row, int position, long userId) {
        row.setOnClickListener(new SecondaryPositionClickListener(this, position, userId));
    }

    public final void onFirstClick(View view) {
        onViewClick(view);
    }

    public final void onSecondClick(View view) {
        onLikeClick(view);
    }

    public final void onThirdClick(View view) {
        onShareClick(view);
    }

    public final void onItemClick(int position, long userId, View view) {
        onPageClick(position, userId, view);
    }

    /** The reply box was tapped: the reply goes to the comment's author again. */
    public final void onCommentTap(View view) {
        onPageClick(-1, -1L, view);
    }

    public final void onCommentClick(View view) {
        onReplyClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new SecondaryCommentActivityClosure(new Object[]{this, view, joinPoint})
                .linkClosureAndJoinPoint(69648));
    }

    /** The click's body, run by the aspect: load the replies again. */
    public static void handleClick(SecondaryCommentActivity activity, View view, JoinPoint joinPoint) {
        activity.reload();
    }
}
