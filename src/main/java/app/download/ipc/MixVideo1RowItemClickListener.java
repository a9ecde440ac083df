/*
 * Sends a tap on a video row's item through the click-tracking aspect before VideoPlayerHolder
 * handles it. The static block builds the join-point signature once; each onClick makes a join
 * point, packs the listener, view and join point into an OnClickClosure and hands the linked
 * closure to the aspect's advice. When the advice proceeds, the closure reaches invokeClick, which
 * calls the holder's onItemClick with the FeedItem2 captured at construction and the clicked view.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class MixVideo1RowItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature = null;
    private final VideoPlayerHolder handler;
    private final FeedItem2 item;

    static {
        initSignature();
    }

    MixVideo1RowItemClickListener(VideoPlayerHolder handler, FeedItem2 item) {
        this.handler = handler;
        this.item = item;
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", MixVideo1RowItemClickListener.class);
        JoinPoint.StaticPart signature1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.MixVideo1RowHolder$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
        clickSignature = signature1;
    }

    static final void invokeClick(MixVideo1RowItemClickListener d, View view, JoinPoint joinPoint) {
        d.handler.onItemClick(d.item, view);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, arg0);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] d0 = {this, arg0, joinPoint};
        OnClickClosure closure = new OnClickClosure(d0);
        aspectOf.onClick(closure.linkClosureAndJoinPoint(69648));
    }
}
