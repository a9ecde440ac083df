package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * Click on the about item: opens the about screen. The click passes through ClickTrackAspect before it reaches
 * MeOldStyleFrg.onCloseClick.
 */
public final class AboutClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart clickSignature =
            clickSignature(AboutClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg$$Lambda$4");
    private final MeOldStyleFrg fragment;

    public AboutClickListener(MeOldStyleFrg fragment) {
        super(clickSignature);
        this.fragment = fragment;
    }

    @Override
    protected void clicked(View view) {
        fragment.onCloseClick(view);
    }
}
