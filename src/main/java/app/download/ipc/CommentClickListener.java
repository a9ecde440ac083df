package app.download.ipc;

import android.view.View;

final class CommentClickListener implements View.OnClickListener {

    private static JoinPoint.JoinPointSignature joinPointStaticPart = null;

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
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", CommentClickListener.class);
        joinPointStaticPart = factory.createStaticPart("method-execution", factory.createMethodSignature("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionDetailContentHolder$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = JoinPointFactory.createJoinPoint(joinPointStaticPart, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] stateArray = new Object[]{this, view, jp};
        aspect.onClick(new DiscussionCommentHolder2ClickClosure(stateArray).linkClosureAndJoinPoint(69648));
    }
}
