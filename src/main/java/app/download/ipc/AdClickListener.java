/*
 * Sends a tap on a video ad row through the click-tracking aspect before VideoAdHolder.onAdClick
 * receives the bound item and view. onClick builds a join point from the class's static part and
 * wraps it, with this and the view, in an AdClickInvoker. It then hands the linked closure to
 * ClickTrackAspect's onClick advice. The holder is reached through invokeClick, which that closure
 * runs when the advice proceeds.
 */
package app.download.ipc;

import com.drarivel.gbmx_community.api.bean.VideoInfo;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class AdClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    private final VideoAdHolder holder;
    private final VideoInfo item;

    AdClickListener(VideoAdHolder holder, VideoInfo item) {
        this.holder = holder;
        this.item = item;
    }

    static final void invokeClick(AdClickListener adClickListener, View view, JoinPoint joinPoint) {
        adClickListener.holder.onAdClick(adClickListener.item, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        aspectOf.onClick(new AdClickInvoker(args).linkClosureAndJoinPoint(69648));
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", AdClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.moon.video.holder.VideoAdHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initStaticPart();
    }
}
