package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct;
import org.aspectj.lang.JoinPoint;

/**
 * A row of MyProfileAct, routed through the click-tracking aspect to MyProfileAct.onAvatarClick.
 */
public final class AvatarClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart staticPart =
            clickSignature(AvatarClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct$$Lambda$0");
    private final MyProfileAct activity;

    public AvatarClickListener(MyProfileAct activity) {
        super(staticPart);
        this.activity = activity;
    }

    @Override
    protected void clicked(View view) {
        activity.onAvatarClick(view);
    }
}
