package app.download.ipc;

import android.view.View;

final class CommentRootClickListener implements View.OnClickListener {

    private final DiscussionCommentHolder holder;
    private final Comment item;

    CommentRootClickListener(final DiscussionCommentHolder holder, final Comment item) {
        this.holder = holder;
        this.item = item;
    }

    private static JoinPoint.JoinPointSignature traceInfo = null;

    private static void initTrace() {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", CommentRootClickListener.class);
        traceInfo = factory.makeMethodExecution("method-execution", factory.makeSignature("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionDetailCommentHolder$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void invokeClick(final CommentRootClickListener container, View paramView, JoinPoint paramJoinPoint) {
        container.holder.onItemClick(container.item, paramView);
    }

    @Override
    public void onClick(View paramView) {
        JoinPoint linkClosureAndJoinPoint = JoinPointFactory.enter(traceInfo, this, this, paramView);

        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        Object[] arrayOfObject = new Object[]{this, paramView, linkClosureAndJoinPoint};
        clickTrackAspect.onClick(new DiscussionDetailCommentHolderPinClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
    }

    static {
        initTrace();
    }

}
