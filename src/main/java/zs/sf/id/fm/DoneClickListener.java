package zs.sf.id.fm;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.coin.TaskFinishAct;

import app.download.ipc.ClickTrackAspect;
import app.download.ipc.ClosureBase;
import app.download.ipc.JoinPoint;
import app.download.ipc.JoinPointFactory;

/**
 * TaskFinishAct's click, routed through the click-tracking aspect to TaskFinishAct.onDoneClick.
 */
public final class DoneClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final TaskFinishAct activity;

    static {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", DoneClickListener.class);
        staticPart = factory.makeJoinPointSignature("method-execution", factory.makeMethodSignature("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.coin.TaskFinishAct$$Lambda$1",
                "android.view.View", "arg0", "", "void"), 0);
    }

    public DoneClickListener(TaskFinishAct activity) {
        this.activity = activity;
    }

    static void dispatchClick(DoneClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.onDoneClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(staticPart, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new Closure(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }

    private static final class Closure extends ClosureBase {
        Closure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] state) {
            Object[] args = this.state;
            dispatchClick((DoneClickListener) args[0], (View) args[1], (JoinPoint) args[2]);
            return null;
        }
    }
}
