/*
 * Click listener for the author part of a comment. onClick builds a join point and a
 * DiscussionDetailCommentHolderListener3Closure holding this listener and the view, then gives
 * them to ClickTrackAspect's onClick advice. When the closure runs, invokeClick calls
 * DiscussionCommentHolder.onAuthorClick with the stored Comment.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class DiscussionDetailCommentHolderListener3 implements View.OnClickListener {

    private final DiscussionCommentHolder holder;
    private final Comment item;

    DiscussionDetailCommentHolderListener3(final DiscussionCommentHolder holder, final Comment item) {
        this.holder = holder;
        this.item = item;
    }

    /**
     * Null until the static initializer calls initTrace; onClick depends on that having run.
     */
    private static JoinPoint.StaticPart traceInfo = null;

    private static void initTrace() {
        Factory factory = new Factory("<Unknown>", DiscussionDetailCommentHolderListener3.class);
        traceInfo = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionDetailCommentHolder$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The join point is passed in but not used here.
     */
    static final void invokeClick(final DiscussionDetailCommentHolderListener3 container, View paramView, JoinPoint paramJoinPoint) {
        container.holder.onAuthorClick(container.item, paramView);
    }

    @Override
    public void onClick(View paramView) {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(traceInfo, this, this, paramView);

        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        Object[] arrayOfObject = new Object[]{this, paramView, linkClosureAndJoinPoint};
        // The aspect decides whether to proceed; onAuthorClick runs only through the linked
        // closure.
        clickTrackAspect.onClick(new DiscussionDetailCommentHolderListener3Closure(arrayOfObject).linkClosureAndJoinPoint(69648));
    }

    static {
        initTrace();
    }

}
