/*
 * Routes a tap on a discussion row's comments area through the click-tracking advice before the
 * holder handles it. onClick stores this listener, the tapped view and a join point in a
 * DiscussionCommentClosure and passes it to ClickTrackAspect.onClick. If the advice proceeds, the
 * closure calls dispatchClick, which hands the bound post to DiscussionHomeHolder.onCommentsClick.
 * The static signature is filled in the class initializer before the first tap.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class DiscussionCommentClickListener implements View.OnClickListener {

    private final DiscussionHomeHolder owner;

    private final Post item;

    DiscussionCommentClickListener(DiscussionHomeHolder owner, Post item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        DiscussionCommentClickListener clickListener = this;
        View clickedView = view;
        JoinPoint factory = Factory.makeJP(joinPointSignature, clickListener, clickListener, clickedView);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        // DiscussionCommentClosure.run reads these three slots back by position and casts each
        // one, so their order is fixed.
        Object[] closureState = new Object[3];
        closureState[0] = clickListener;
        closureState[1] = clickedView;
        closureState[2] = factory;
        aspectOf.onClick(new DiscussionCommentClosure(closureState).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPointSignature = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", DiscussionCommentClickListener.class);
        joinPointSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionHomeHolder$$Lambda$1",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"),
                0);
    }

    /**
     * Static and package-visible so the closure can call it; the join point argument is not used
     * here.
     */
    static final void dispatchClick(DiscussionCommentClickListener listener, View view, JoinPoint thisJoinPoint) {
        listener.owner.onCommentsClick(listener.item, view);
    }

}
