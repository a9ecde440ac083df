package app.download.ipc;

import android.view.View;

/**
 * Click listener of CommentHolder; onClick runs through the click aspect, which reaches dispatchClick via
 * CommentHolderLikeClickClosure.
 */
final class CommentHolderLikeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart;
    private final CommentHolder holder;

    static {
        initStaticPart();
    }

    CommentHolderLikeClickListener(CommentHolder holder) {
        this.holder = holder;
    }

    private static void initStaticPart() {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", CommentHolderLikeClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "CommentHolder", "android.view.View", "view", "", "void"), 0);
    }

    static final void dispatchClick(CommentHolderLikeClickListener listener, View view, JoinPoint joinPoint) {
        listener.holder.onLikeClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJP(staticPart, this, this, view);
        // CommentHolderLikeClickClosure reads the state back in this order: listener, view, join point.
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new CommentHolderLikeClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
