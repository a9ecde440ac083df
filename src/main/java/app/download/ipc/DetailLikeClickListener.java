/*
 * Sends a tap on a detail row's share button through the click-tracking aspect before
 * VideoDetailHolder.onShareClick gets the bound VideoInfo. onClick builds a join point from the
 * static part and packs this, the view and that join point into a DetailLikeInvoker. It then gives
 * the linked closure to ClickTrackAspect's onClick advice.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.VideoInfo;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class DetailLikeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    private final VideoDetailHolder holder;
    private final VideoInfo item;

    DetailLikeClickListener(VideoDetailHolder holder, VideoInfo item) {
        this.holder = holder;
        this.item = item;
    }

    static final void invokeClick(DetailLikeClickListener detailLikeClickListener, View view, JoinPoint joinPoint) {
        // onShareClick then checks the holder's click throttle, so a quick second tap may not
        // reach the listener.
        detailLikeClickListener.holder.onShareClick(detailLikeClickListener.item, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        aspectOf.onClick(new DetailLikeInvoker(args).linkClosureAndJoinPoint(69648));
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", DetailLikeClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.moon.video.holder.VideoDetailHolder$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initStaticPart();
    }
}
