/*
 * Routes a click to WhiteCommentListAct.handleClick through ClickAspect. onClick creates a join
 * point, packs the listener, view and join point into a WhiteCommentListClickClosure, and hands it
 * to aroundClick; that closure's run calls dispatchClick, which reaches the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentListAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class WhiteCommentListClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final WhiteCommentListAct activity;

    static {
        // Runs once at class load, so staticPart exists before any onClick uses it.
        initStaticPart();
    }

    public WhiteCommentListClickListener(WhiteCommentListAct activity) {
        this.activity = activity;
    }

    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("<Unknown>", WhiteCommentListClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentListAct$$Lambda$5", "android.view.View",
                "arg0", "", "void"), 0);
    }

    static final void dispatchClick(WhiteCommentListClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.handleClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // The join point goes last because linkClosureAndJoinPoint takes it from the final slot
        // and ties this closure to it.
        Object[] os = {this, view, joinPoint};
        aspect.aroundClick(new WhiteCommentListClickClosure(os).linkClosureAndJoinPoint(69648));
    }
}
