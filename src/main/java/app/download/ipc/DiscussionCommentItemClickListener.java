package app.download.ipc;

import android.view.View;

final class DiscussionCommentItemClickListener implements View.OnClickListener {

    private static JoinPoint.JoinPointSignature clickSignature = null;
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
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", DiscussionCommentItemClickListener.class);
        JoinPoint.JoinPointSignature signature1 = factory.createJoinPointSignature(
                "method-execution",
                factory.createMethodSignature("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionCommentHolder$$Lambda$6",
                        "android.view.View", "arg0", "", "void"), 0);
        clickSignature = signature1;
    }

    static final void invokeClick(DiscussionCommentItemClickListener d, View view, JoinPoint joinPoint) {
        d.owner.onAvatarClick(d.item, view);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = JoinPointFactory.createJoinPoint(clickSignature, this, this, arg0);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] d0 = {this, arg0, joinPoint};
        ClickClosure8 closure = new ClickClosure8(d0);
        aspectOf.onClick(closure.linkClosureAndJoinPoint(69648));
    }
}
