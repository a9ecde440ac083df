package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * Click on the account item: opens the weekly report to share. The click passes through ClickTrackAspect before it reaches
 * MeOldStyleFrg.onShareClick.
 */
public final class CommunityClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart clickSignature =
            clickSignature(CommunityClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg$$Lambda$5");
    private final MeOldStyleFrg fragment;

    public CommunityClickListener(MeOldStyleFrg fragment) {
        super(clickSignature);
        this.fragment = fragment;
    }

    @Override
    protected void clicked(View view) {
        fragment.onShareClick(view);
    }
}
