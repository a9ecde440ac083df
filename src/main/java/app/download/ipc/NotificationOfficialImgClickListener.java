/*
 * Click listener holding an ArticleViewHolder and a NotificationItem. onClick turns each click
 * into a join point and wraps it, with the listener and view, in an ArticleClickInvoker closure
 * for ClickTrackAspect.aroundClick. dispatchClick calls the holder's openLink with the
 * notification and the view.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class NotificationOfficialImgClickListener implements View.OnClickListener {

    private final ArticleViewHolder holder;
    private final NotificationItem notification;

    NotificationOfficialImgClickListener(ArticleViewHolder holder, NotificationItem notification) {
        this.holder = holder;
        this.notification = notification;
    }

    @Override
    public void onClick(View view) {
        // The click is handed to the tracking aspect, which runs dispatchClick through the closure.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, view, clickJoinPoint};
        aspect.aroundClick(new ArticleClickInvoker(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPoint = null;
    private static void initJoinPoints() {
        Factory jpf = new Factory("<Unknown>", NotificationOfficialImgClickListener.class);
        joinPoint = jpf.makeSJP("method-execution", jpf.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.NotificationOfficialImgHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(NotificationOfficialImgClickListener listener, View view, JoinPoint clickJoinPoint){
        listener.holder.openLink(listener.notification, view);
    }
    static {
        initJoinPoints();
    }
}
