/*
 * Sends a tap on a detail row's back button through the click-tracking aspect before
 * VideoDetailHolder.onBackClick gets the bound VideoInfo and view. onClick builds a join point
 * from the static part and packs this, the view and that join point, in that order, into a
 * DetailShareInvoker. That invoker's run casts them back by index before calling invokeClick.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.VideoInfo;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class DetailBackClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    private final VideoDetailHolder holder;
    private final VideoInfo item;

    DetailBackClickListener(VideoDetailHolder holder, VideoInfo item) {
        this.holder = holder;
        this.item = item;
    }

    static final void invokeClick(DetailBackClickListener detailBackClickListener, View view, JoinPoint joinPoint) {
        detailBackClickListener.holder.onBackClick(detailBackClickListener.item, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        aspectOf.onClick(new DetailShareInvoker(args).linkClosureAndJoinPoint(69648));
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", DetailBackClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.moon.video.holder.VideoDetailHolder$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        // Set at class load, before any onClick can read clickStaticPart.
        initStaticPart();
    }
}
