package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Row click listener for CommentViewHolder. onClick does not call onItemClick itself; it hands a
 * closure to ClickAspect.aroundClick.
 */
final class CommentViewHolderClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final CommentAdapter.CommentViewHolder holder;

    static {
        initStaticPart();
    }

    CommentViewHolderClickListener(CommentAdapter.CommentViewHolder holder) {
        this.holder = holder;
    }

    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("<Unknown>", CommentViewHolderClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.adapter.BestCommentsAdapter$VH$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Called back from CommentHolderClickClosure.run with the values packed in onClick.
     */
    static final void dispatchClick(CommentViewHolderClickListener listener, View view, JoinPoint joinPoint) {
        listener.holder.onItemClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // The order (listener, view, join point) must match the casts in
        // CommentHolderClickClosure.run.
        Object[] os = {this, view, joinPoint};
        aspect.aroundClick(new CommentHolderClickClosure(os).linkClosureAndJoinPoint(69648));
    }
}
