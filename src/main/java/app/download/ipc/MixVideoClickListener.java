/*
 * Click listener for a VideoItemHolder row that remembers its FeedItem2. onClick builds a join
 * point from the signature made when the class loads, wraps listener, view and join point in a
 * ClickClosure2, and passes it to ClickAspect.aroundClick, so the advice decides whether and when
 * the click takes effect. invokeOnClick is the step that acts on it: it calls the holder's
 * onItemClick with the stored item and the view.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class MixVideoClickListener implements View.OnClickListener {
    private final VideoItemHolder holder;
    private final FeedItem2 item;

    MixVideoClickListener(VideoItemHolder holder, FeedItem2 item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View arg0) {
        // the click runs through the click aspect, which calls invokeOnClick via the closure
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, arg0);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, arg0, joinPoint};
        aspect.aroundClick(new ClickClosure2(args).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPointSignature = null;

    static {
        // Runs once at class load, before any onClick can read joinPointSignature.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", MixVideoClickListener.class);
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.MixVideo2RowHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The item is fixed at construction, so a rebound row needs a new listener.
     */
    static final void invokeOnClick(MixVideoClickListener lambda, View arg0, JoinPoint joinPoint) {
        lambda.holder.onItemClick(lambda.item, arg0);
    }
}
