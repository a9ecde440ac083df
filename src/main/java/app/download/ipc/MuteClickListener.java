/*
 * Sends a tap on a detail row's mute button through the click-tracking aspect before
 * VideoDetailHolder.toggleMute flips the shared sound setting. onClick builds a join point from
 * the static part and packs this, the view and the join point into a ViewClickTask. It then passes
 * the linked closure to ClickTrackAspect's onClick advice.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class MuteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart = null;
    /**
     * toggleMute uses only the shared VideoPlayManager flag, so no item is stored.
     */
    private final VideoDetailHolder holder;

    MuteClickListener(VideoDetailHolder holder) {
        this.holder = holder;
    }

    static final void invokeClick(MuteClickListener muteClickListener, View view, JoinPoint joinPoint) {
        muteClickListener.holder.toggleMute(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, view);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, view, joinPoint};
        aspectOf.onClick(new ViewClickTask(args).linkClosureAndJoinPoint(69648));
    }

    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", MuteClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.moon.video.holder.VideoDetailHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initStaticPart();
    }
}
