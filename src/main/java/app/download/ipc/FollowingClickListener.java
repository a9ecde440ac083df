/*
 * Click listener for one FollowingHolder and one FollowingUser. onClick wraps the click in an
 * AspectJ join point and hands it to ClickTrackAspect through FollowingUnfollowClosure. When the
 * aspect proceeds, handleClick passes the user and view to the holder's onUnfollowClick. Two
 * static blocks build join point signatures from the same arguments, in textual order.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class FollowingClickListener implements View.OnClickListener {
    private final FollowingHolder holder;
    private final FollowingUser item;

    private final FollowingHolder owner;

    FollowingClickListener(FollowingHolder holder, FollowingUser item) {
        this.holder = holder;
        this.owner = holder;
        this.item = item;
    }

    /**
     * Forwards through the holder field; the join point is passed along by the closure but not
     * read here.
     */
    static final void handleClick(FollowingClickListener inst, View v, JoinPoint jp) {
        inst.holder.onUnfollowClick(inst.item, v);
    }

    private static JoinPoint.StaticPart initSignature() {
        Factory factory = new Factory("<Unknown>", FollowingClickListener.class);
        // The signature names a FollowingHolder lambda class, and the aspect reports the click
        // under that name.
        JoinPoint.StaticPart jps = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.FollowingHolder$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
        return jps;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the tracking aspect
        JoinPoint jp = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, jp};
        // The array order this, view, join point must match the casts in the closure that receives
        // it.
        aspect.onClick(new FollowingUnfollowClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Must stay above its static block: static initializers run in textual order, and this null
     * would otherwise overwrite the signature.
     */
    private static JoinPoint.StaticPart signature = null;
    static {
        signature = initSignature();
    }

    private static JoinPoint.StaticPart joinPointSignature = null;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", FollowingClickListener.class);
        joinPointSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.FollowingHolder$$Lambda$1",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"),
                0);
    }

    static final void dispatchClick(FollowingClickListener listener, View view, JoinPoint thisJoinPoint) {
        listener.owner.onUnfollowClick(listener.item, view);
    }
}
