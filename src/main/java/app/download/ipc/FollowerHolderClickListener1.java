/*
 * Click listener for a follower row that reports each click to ClickTrackAspect before acting on
 * it. The static initializer builds one static description of an onClick method-execution join
 * point. onClick creates the per-click join point, packs listener, view and join point into a
 * FollowerClick1Invoker and hands it to the aspect. When the aspect runs that closure,
 * dispatchClick calls handler.onUnfollowClick with the stored ItemD.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class FollowerHolderClickListener1 implements View.OnClickListener {

    private final FollowerHolder            handler;
    private final ItemD                   target;

    private static JoinPoint.StaticPart joinPoint = null;

    static {
        initJoinPoints();
    }

    FollowerHolderClickListener1(FollowerHolder handler, ItemD target) {
        this.handler = handler;
        this.target = target;
    }


    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", FollowerHolderClickListener1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.MyFollowerHolder$$Lambda$1",
                "android.view.View", "arg0",  "",  "void"), 0);
    }

    /**
     * The join point argument is not used here; it only travels with the closure for the aspect.
     */
    static final void dispatchClick(FollowerHolderClickListener1 aspectOf, View param, JoinPoint point) {
        aspectOf.handler.onUnfollowClick(aspectOf.target, param);
    }


    @Override
    public void onClick(View param) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, param);
        ClickTrackAspect.aspectOf().onClick(new FollowerClick1Invoker(new Object[]{this, param, point}).linkClosureAndJoinPoint(69648));
    }

}
