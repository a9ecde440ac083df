package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct;
import org.aspectj.lang.JoinPoint;

/**
 * A row of MyProfileAct, routed through the click-tracking aspect to MyProfileAct.onBioClick.
 */
public final class BioClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart staticPart =
            clickSignature(BioClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct$$Lambda$2");
    private final MyProfileAct activity;

    public BioClickListener(MyProfileAct activity) {
        super(staticPart);
        this.activity = activity;
    }

    @Override
    protected void clicked(View view) {
        activity.onBioClick(view);
    }
}
