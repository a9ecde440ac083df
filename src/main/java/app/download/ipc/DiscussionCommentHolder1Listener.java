/*
 * Click listener that passes each tap through the ClickTrackAspect advice before it reaches the
 * picture target's onPictureClick with the Comment this listener was built for. onClick wraps the
 * call in a join point and a DiscussionCommentHolder1Closure that holds this listener and the
 * view. The holder call happens only in invokeClick, which that closure's run calls.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class DiscussionCommentHolder1Listener implements View.OnClickListener {

    private final DiscussionCommentHolder2.PictureTarget holder;
    private final Comment item;

    DiscussionCommentHolder1Listener(final DiscussionCommentHolder2.PictureTarget holder, final Comment item) {
        this.holder = holder;
        this.item = item;
    }

    /**
     * Static join-point description, null until the static initializer runs initTrace; makeJP in
     * onClick reads it.
     */
    private static JoinPoint.StaticPart traceInfo = null;

    private static void initTrace() {
        Factory factory = new Factory("<Unknown>", DiscussionCommentHolder1Listener.class);
        traceInfo = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionCommentHolder$1$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Entry point for the closure; the join point argument is not used.
     */
    static final void invokeClick(final DiscussionCommentHolder1Listener container, View paramView, JoinPoint paramJoinPoint) {
        container.holder.onPictureClick(container.item, paramView);
    }

    @Override
    public void onClick(View paramView) {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(traceInfo, this, this, paramView);

        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        Object[] arrayOfObject = new Object[]{this, paramView, linkClosureAndJoinPoint};
        // Linking the closure to the join point lets the advice proceed into run; the holder is
        // reached only if the advice proceeds.
        clickTrackAspect.onClick(new DiscussionCommentHolder1Closure(arrayOfObject).linkClosureAndJoinPoint(69648));
    }

    static {
        initTrace();
    }

}
