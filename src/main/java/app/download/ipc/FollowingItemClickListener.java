/*
 * Routes a tap on a following row through the click-tracking advice before FollowingHolder handles
 * it. onClick stores this listener, the tapped view and a join point in a FollowingItemClosure and
 * passes it to ClickTrackAspect.onClick. If the advice proceeds, the closure calls dispatchClick,
 * which hands the bound FollowingUser to FollowingHolder.onItemClick. The static signature is
 * created once in the class initializer.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class FollowingItemClickListener implements View.OnClickListener {

    private final FollowingHolder owner;

    private final FollowingUser item;

    FollowingItemClickListener(FollowingHolder owner, FollowingUser item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        FollowingItemClickListener clickListener = this;
        View clickedView = view;
        JoinPoint factory = Factory.makeJP(joinPointSignature, clickListener, clickListener, clickedView);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] closureState = new Object[3];
        closureState[0] = clickListener;
        closureState[1] = clickedView;
        // FollowingItemClosure.run casts slots 0, 1 and 2 back by position, so this order is
        // fixed.
        closureState[2] = factory;
        aspectOf.onClick(new FollowingItemClosure(closureState).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPointSignature = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", FollowingItemClickListener.class);
        // The signature describes a public void onClick(View) on the named type, which is the type
        // join points report.
        joinPointSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.FollowingHolder$$Lambda$2",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"),
                0);
    }

    static final void dispatchClick(FollowingItemClickListener listener, View view, JoinPoint thisJoinPoint) {
        listener.owner.onItemClick(listener.item, view);
    }

}
