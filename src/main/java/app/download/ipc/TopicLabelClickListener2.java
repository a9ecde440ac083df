/*
 * Ties a TopicViewHolder and one TopicInfo tag to a label view, and sends every click through
 * ClickTrackAspect's around advice. A join-point descriptor is built once at class load. Each
 * click turns it into a per-call join point and packs it with the listener and view into a
 * TopicLabelClickClosure2 for the aspect. That closure calls dispatchClick, which passes the tag
 * and view to the holder's onItemClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

final class TopicLabelClickListener2 implements View.OnClickListener {
    private final TopicViewHolder holder;

    private final TopicInfo tag;

    TopicLabelClickListener2(TopicViewHolder holder, TopicInfo tag) {
        this.holder = holder;
        this.tag = tag;
    }

    static final void dispatchClick(TopicLabelClickListener2 topicLabel, View arg0, JoinPoint joinPoint) {
        topicLabel.holder.onItemClick(topicLabel.tag, arg0);
    }

    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        Factory makeJP = new Factory("<Unknown>", TopicLabelClickListener2.class);
        joinPoint = makeJP.makeSJP("method-execution",
                makeJP.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.TopicLabelHolder2$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        // This must follow the joinPoint declaration, since static initializers run in textual
        // order and its = null would otherwise clear the descriptor.
        initJoinPoint();
    }

    @Override
    public void onClick(View arg0) {
        // The click goes through the tracking aspect, which then runs dispatchClick.
        JoinPoint lJoinPoint = Factory.makeJP(joinPoint, this, this, arg0);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        // The indexes must match the casts in TopicLabelClickClosure2.run: listener, view, join
        // point.
        Object[] state = new Object[]{this, arg0, lJoinPoint};
        AroundClosure closureBase = new TopicLabelClickClosure2(state);
        aspectOf.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }
}
