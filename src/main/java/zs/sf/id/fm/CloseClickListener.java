package zs.sf.id.fm;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.coin.TaskFinishAct;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * TaskFinishAct's click, routed through the click-tracking aspect to TaskFinishAct.onCloseClick.
 */
public final class CloseClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart staticPart =
            clickSignature(CloseClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.coin.TaskFinishAct$$Lambda$0");
    private final TaskFinishAct activity;

    public CloseClickListener(TaskFinishAct activity) {
        super(staticPart);
        this.activity = activity;
    }

    @Override
    protected void clicked(View view) {
        activity.onCloseClick(view);
    }
}
