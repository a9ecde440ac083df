package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * Click on the logout item: logs out. The click passes through ClickTrackAspect before it reaches
 * MeOldStyleFrg.onLogoutClick.
 */
public final class SettingsClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart clickSignature =
            clickSignature(SettingsClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg$$Lambda$2");
    private final MeOldStyleFrg fragment;

    public SettingsClickListener(MeOldStyleFrg fragment) {
        super(clickSignature);
        this.fragment = fragment;
    }

    @Override
    protected void clicked(View view) {
        fragment.onLogoutClick(view);
    }
}
