/*
 * Routes a click on a message row through ClickTrackAspect. onClick builds a join point and packs
 * it, with the listener and the view, into a NotificationFollowClickAdvice, whose run calls
 * dispatchClick. dispatchClick then forwards the payload and view to
 * MessageViewHolder.onReplyClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class NotificationFollowClickListener implements View.OnClickListener {

    private final MessageViewHolder holder;
    private final Object payload;

    NotificationFollowClickListener(MessageViewHolder holder, Object payload) {
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public void onClick(View view) {
        // The click is handed to the tracking aspect, which runs dispatchClick through the closure.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, view, clickJoinPoint};
        // The advice keeps this same state array and calls dispatchClick when run.
        aspect.aroundClick(new NotificationFollowClickAdvice(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Shared across instances. initJoinPoints fills it once, when the class is initialised, so it
     * is set before any onClick can run.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    private static void initJoinPoints() {
        Factory jpf = new Factory("<Unknown>", NotificationFollowClickListener.class);
        joinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.NotificationHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(NotificationFollowClickListener listener, View view, JoinPoint clickJoinPoint){
        listener.holder.onReplyClick(listener.payload, view);
    }
    static {
        initJoinPoints();
    }
}
