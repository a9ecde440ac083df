/*
 * Click listener for a topic shown in a TopicHolder. Each click is wrapped in a
 * TopicLabelClickClosure and given to ClickTrackAspect, and dispatchClick then calls the holder's
 * notifyClick with the stored topic.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class TopicLabelClickListener implements View.OnClickListener {

    /**
     * Initialised by the static block when the class loads, before onClick can run.
     */
    private static JoinPoint.StaticPart clickJoinPoint;
    private final TopicHolder owner;
    private final TopicInfo item;

    TopicLabelClickListener(TopicHolder owner, TopicInfo item) {
        this.owner = owner;
        this.item = item;
    }

    static final void dispatchClick(TopicLabelClickListener listener, View view, JoinPoint joinPoint) {
        listener.owner.notifyClick(listener.item, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickTrackAspect aspcet = ClickTrackAspect.aspectOf();
        // The order must stay listener, view, join point to match the casts in the closure.
        Object[] arrayOfObject = new Object[]{this, view, joinPoint};
        aspcet.onClick(new TopicLabelClickClosure(arrayOfObject).linkClosureAndJoinPoint(69648));
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", TopicLabelClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.TopicLabelHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initJoinPoints();
    }
}
