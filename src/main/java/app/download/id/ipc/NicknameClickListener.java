package app.download.id.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * Click on the nickname item: edits the nickname. The click passes through ClickTrackAspect before it reaches
 * MeOldStyleFrg.onNicknameClick.
 */
public final class NicknameClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart clickSignature =
            clickSignature(NicknameClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg$$Lambda$7");
    private final MeOldStyleFrg fragment;

    public NicknameClickListener(MeOldStyleFrg fragment) {
        super(clickSignature);
        this.fragment = fragment;
    }

    @Override
    protected void clicked(View view) {
        fragment.onNicknameClick(view);
    }
}
