package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct;

/**
 * A row of MyProfileAct, routed through the click-tracking aspect to MyProfileAct.onNameClick.
 */
public final class NameClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart staticPart =
            clickSignature(NameClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct$$Lambda$1");
    private final MyProfileAct activity;

    public NameClickListener(MyProfileAct activity) {
        super(staticPart);
        this.activity = activity;
    }

    @Override
    protected void clicked(View view) {
        activity.onNameClick(view);
    }
}
