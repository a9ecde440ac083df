/*
 * Sends a tap anywhere on a detail row through the click-tracking aspect before
 * VideoDetailHolder.onItemClick gets the bound VideoInfo. onClick builds a join point from the
 * static part and packs this, the view and that join point into a ClickClosureE. It then gives the
 * linked closure to ClickTrackAspect's onClick advice.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.VideoInfo;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class DetailItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    private final VideoDetailHolder holder;
    private final VideoInfo item;

    DetailItemClickListener(VideoDetailHolder holder, VideoInfo item) {
        this.holder = holder;
        this.item = item;
    }

    static final void invokeClick(DetailItemClickListener detailItemClickListener, View view, JoinPoint joinPoint) {
        // The join point is not used here; only the holder and the item captured at bind time
        // reach onItemClick.
        detailItemClickListener.holder.onItemClick(detailItemClickListener.item, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        aspectOf.onClick(new ClickClosureE(args).linkClosureAndJoinPoint(69648));
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", DetailItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.moon.video.holder.VideoDetailHolder$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initStaticPart();
    }
}
