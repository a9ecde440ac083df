package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;
import org.aspectj.lang.JoinPoint;

/**
 * Click on the pill reminder item: opens the pill reminder. The click passes through ClickTrackAspect before it reaches
 * MeOldStyleFrg.onCommunityClick.
 */
public final class MeOldStyleClickHandler extends AspectClickListener {
    private static JoinPoint.StaticPart clickSignature =
            clickSignature(MeOldStyleClickHandler.class, "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg$$Lambda$9");
    private final MeOldStyleFrg fragment;

    public MeOldStyleClickHandler(MeOldStyleFrg fragment) {
        super(clickSignature);
        this.fragment = fragment;
    }

    static void dispatchClick(MeOldStyleClickHandler listener, View view, JoinPoint joinPoint) {
        listener.clicked(view);
    }

    @Override
    protected void clicked(View view) {
        fragment.onCommunityClick(view);
    }
}
