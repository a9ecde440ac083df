package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * Click on the feedback item: shows the feedback choice. The click passes through ClickTrackAspect before it reaches
 * MeOldStyleFrg.onPickerClick.
 */
public final class ProfileClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart clickSignature =
            clickSignature(ProfileClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg$$Lambda$3");
    private final MeOldStyleFrg fragment;

    public ProfileClickListener(MeOldStyleFrg fragment) {
        super(clickSignature);
        this.fragment = fragment;
    }

    @Override
    protected void clicked(View view) {
        fragment.onPickerClick(view);
    }
}
