package zs.sf.id.fm;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.coin.TaskFinishAct;

import app.download.ipc.AspectClickListener;
import org.aspectj.lang.JoinPoint;

/**
 * TaskFinishAct's click, routed through the click-tracking aspect to TaskFinishAct.onDoneClick.
 */
public final class DoneClickListener extends AspectClickListener {
    private static JoinPoint.StaticPart staticPart =
            clickSignature(DoneClickListener.class, "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.coin.TaskFinishAct$$Lambda$1");
    private final TaskFinishAct activity;

    public DoneClickListener(TaskFinishAct activity) {
        super(staticPart);
        this.activity = activity;
    }

    @Override
    protected void clicked(View view) {
        activity.onDoneClick(view);
    }
}
