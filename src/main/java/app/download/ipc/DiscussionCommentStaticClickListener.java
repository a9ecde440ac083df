package app.download.ipc;

import android.view.View;

final class DiscussionCommentStaticClickListener implements View.OnClickListener {

    private static JoinPoint.JoinPointSignature joinPointSignature = null;
    static final View.OnClickListener INSTANCE;

    static {
        initSignature();
        INSTANCE = new DiscussionCommentStaticClickListener();
    }

    private DiscussionCommentStaticClickListener() {}

    private static void initSignature() {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", DiscussionCommentStaticClickListener.class);
        JoinPoint.JoinPointSignature signature0 = factory.createJoinPointSignature("method-execution", factory.createMethodSignature("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionCommentHolder$$Lambda$5", "android.view.View", "arg0", "", "void"), 0);
        joinPointSignature = signature0;
    }

    static final void invokeClick(DiscussionCommentStaticClickListener d, View view, JoinPoint joinPoint) {
        DiscussionCommentHolder2.ignoreClick(view);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = JoinPointFactory.createJoinPoint(joinPointSignature, this, this, arg0);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] d0 = {this, arg0, joinPoint};
        AnonymousAvatarClickAdvice d1 = new AnonymousAvatarClickAdvice(d0);
        aspectOf.onClick(d1.linkClosureAndJoinPoint(69648));
    }
}
