package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * Click on the settings item: opens the cycle lengths. The click passes through ClickTrackAspect before it reaches
 * MeOldStyleFrg.onSettingsClick.
 */
public final class SettingsItemClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart clickSignature =
            clickSignature(SettingsItemClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg$$Lambda$8");
    private final MeOldStyleFrg fragment;

    public SettingsItemClickListener(MeOldStyleFrg fragment) {
        super(clickSignature);
        this.fragment = fragment;
    }

    @Override
    protected void clicked(View view) {
        fragment.onSettingsClick(view);
    }
}
