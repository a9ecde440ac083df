package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * Click on the mode item: opens the mode choice. The click passes through ClickTrackAspect before it reaches
 * MeOldStyleFrg.onAboutClick.
 */
public final class ModeClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart clickSignature =
            clickSignature(ModeClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg$$Lambda$6");
    private final MeOldStyleFrg fragment;

    public ModeClickListener(MeOldStyleFrg fragment) {
        super(clickSignature);
        this.fragment = fragment;
    }

    @Override
    protected void clicked(View view) {
        fragment.onAboutClick(view);
    }
}
