/*
 * Sends a tap on a video row's play control through the click-tracking aspect before
 * VideoPlayerHolder handles it. The static block builds the join-point signature once; each
 * onClick makes a join point, packs the listener, view and join point into a ShopItemClosure and
 * hands the linked closure to the aspect's advice. When the advice proceeds, the closure reaches
 * invokeClick, which calls the holder's onPlayButtonClick with the clicked view.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class MixVideo1RowClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointSignature = null;
    private final VideoPlayerHolder handler;

    static {
        initSignature();
    }

    MixVideo1RowClickListener(VideoPlayerHolder handler) {
        this.handler = handler;
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", MixVideo1RowClickListener.class);
        JoinPoint.StaticPart signature0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.MixVideo1RowHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
        joinPointSignature = signature0;
    }

    static final void invokeClick(MixVideo1RowClickListener d, View view, JoinPoint joinPoint) {
        d.handler.onPlayButtonClick(view);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, arg0);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] d0 = {this, arg0, joinPoint};
        ShopItemClosure closure = new ShopItemClosure(d0);
        aspectOf.onClick(closure.linkClosureAndJoinPoint(69648));
    }
}
