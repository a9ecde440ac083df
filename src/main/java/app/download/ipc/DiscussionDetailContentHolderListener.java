/*
 * Click listener for the like control of a post. onClick wraps the tap in a join point and a
 * DiscussionDetailContentHolderClosure and gives them to ClickTrackAspect's onClick advice. When
 * that closure runs, invokeClick calls DiscussionPostHolder.onLikeClick with the Post captured at
 * construction.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class DiscussionDetailContentHolderListener implements View.OnClickListener {

    private final DiscussionPostHolder holder;
    private final Post item;

    DiscussionDetailContentHolderListener(final DiscussionPostHolder holder, final Post item) {
        this.holder = holder;
        this.item = item;
    }

    /**
     * Set once by initTrace from the static block; makeJP in onClick reads it.
     */
    private static JoinPoint.StaticPart traceInfo = null;

    private static void initTrace() {
        Factory factory = new Factory("<Unknown>", DiscussionDetailContentHolderListener.class);
        traceInfo = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionDetailContentHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Called from the closure's run; the join point argument is unused.
     */
    static final void invokeClick(final DiscussionDetailContentHolderListener container, View paramView, JoinPoint paramJoinPoint) {
        container.holder.onLikeClick(container.item, paramView);
    }

    @Override
    public void onClick(View paramView) {
        JoinPoint linkClosureAndJoinPoint = Factory.makeJP(traceInfo, this, this, paramView);

        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        Object[] arrayOfObject = new Object[]{this, paramView, linkClosureAndJoinPoint};
        // The post holder is called only if the advice proceeds on the join point linked to this
        // closure.
        clickTrackAspect.onClick(new DiscussionDetailContentHolderClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
    }

    static {
        initTrace();
    }

}
