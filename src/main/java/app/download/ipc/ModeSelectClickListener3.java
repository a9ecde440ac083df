/*
 * Routes clicks on the confirm view through ClickTrackAspect before
 * ModeSelectActivity.onConfirmClick runs. Each onClick pairs the shared static signature with this
 * listener and the View to form a JoinPoint, then gives the aspect a ModeSelectClickClosure3
 * holding all three. That closure's run comes back into dispatchClick, which calls the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.ModeSelectActivity;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ModeSelectClickListener3 implements View.OnClickListener {
    /**
     * Shared by every instance and filled once by the static block. That block has to follow this
     * declaration, or the null initializer would replace the built value.
     */
    private static JoinPoint.StaticPart joinPointSignature = null;
    private final ModeSelectActivity activity;

    static {
        initJoinPoint();
    }

    public ModeSelectClickListener3(ModeSelectActivity activity) {
        this.activity = activity;
    }

    /**
     * Describes the onClick(View) method-execution join point, with the declaring type given as a
     * string. Every JoinPoint made in onClick uses this as its static part.
     */
    private static void initJoinPoint() {
        Factory pointFactory = new Factory("<Unknown>", ModeSelectClickListener3.class);
        joinPointSignature = pointFactory.makeSJP("method-execution", pointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.ModeSelectActivity$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(ModeSelectClickListener3 self, View view, JoinPoint joinPoint) {
        self.activity.onConfirmClick(view);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, view);
        ClickTrackAspect.aspectOf().onClick(new ModeSelectClickClosure3(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
