/*
 * Routes a tap on a discussion card through a click-tracking around advice before the holder sees
 * it. onClick packs this listener, the tapped view and a new join point into a
 * DiscussionCardClosure and hands it to ClickTrackAspect.onClick. If that advice proceeds, the
 * closure calls dispatchClick, which passes the bound post to DiscussionHomeHolder.onCardClick.
 * The static join point signature is built in the class initializer, so it is set before any
 * onClick runs.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class DiscussionCardClickListener implements View.OnClickListener {

    private final DiscussionHomeHolder owner;

    /**
     * Fixed at construction, so the listener always reports the post it was created with.
     */
    private final Post item;

    DiscussionCardClickListener(DiscussionHomeHolder owner, Post item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        DiscussionCardClickListener clickListener = this;
        View clickedView = view;
        JoinPoint factory = Factory.makeJP(joinPointSignature, clickListener, clickListener, clickedView);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        // DiscussionCardClosure.run casts slot 0 to the listener, slot 1 to the view and slot 2 to
        // the join point, so this order must not change.
        Object[] closureState = new Object[3];
        closureState[0] = clickListener;
        closureState[1] = clickedView;
        closureState[2] = factory;
        aspectOf.onClick(new DiscussionCardClosure(closureState).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPointSignature = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", DiscussionCardClickListener.class);
        joinPointSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionHomeHolder$$Lambda$0",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"),
                0);
    }

    static final void dispatchClick(DiscussionCardClickListener listener, View view, JoinPoint thisJoinPoint) {
        listener.owner.onCardClick(listener.item, view);
    }

}
