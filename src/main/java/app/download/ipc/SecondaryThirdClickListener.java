/*
 * Forwards a click on a view to the secondary comment activity's third-click handler via the
 * AspectJ runtime. onClick creates a join point from the static part prepared at class load, then
 * passes a closure holding the listener, view and join point to the click-tracking aspect;
 * dispatchClick calls the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.SecondaryCommentActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SecondaryThirdClickListener implements View.OnClickListener {
    private final SecondaryCommentActivity activity;

    public SecondaryThirdClickListener(SecondaryCommentActivity activity) {
        this.activity = activity;
    }

    static final void dispatchClick(SecondaryThirdClickListener self, View view, JoinPoint jp) {
        self.activity.onThirdClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint join = Factory.makeJP(joinPointStaticPart, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new CommentCheckedClosure(new Object[]{this, view, join}).linkClosureAndJoinPoint(69648));
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", SecondaryThirdClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.SecondaryCommentActivity$$Lambda$6", "android.view.View", "arg0", "", "void"), 0);
    }
    /**
     * Assigned by the static block; a field initializer here would run after that block and
     * replace the value.
     */
    private static JoinPoint.StaticPart joinPointStaticPart;
}
