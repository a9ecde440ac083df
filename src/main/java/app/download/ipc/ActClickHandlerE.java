/*
 * Forwards clicks to WhiteCommentAct.onRemoveImageClick only through ClickTrackAspect. Each
 * onClick builds a JoinPoint from the cached static part and bundles handler, View and JoinPoint
 * into an ActClickInvokerE. The aspect's onClick receives that closure, and running the closure
 * reaches invokeClick and then the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ActClickHandlerE implements View.OnClickListener {

    // fields
    private static JoinPoint.StaticPart joinPointCache;

    static {
        // Static part is built once per class load.
        initJoinPoints();
    }

    // member fields
    private final WhiteCommentAct activity;


    public ActClickHandlerE(WhiteCommentAct activity) {
        this.activity = activity;
    }


    
    private static void initJoinPoints() {
        final Factory f = new Factory("<Unknown>", ActClickHandlerE.class);
        // Describes onClick(View) on the activity's lambda class; this is the descriptor the
        // aspect receives for these clicks.
        joinPointCache = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct$$Lambda$4", "android.view.View", "arg0", "", "void"), 0);
    }


    /**
     * Reached from ActClickInvokerE.run; drops the JoinPoint and calls onRemoveImageClick with the
     * view.
     */
    static final void invokeClick(final ActClickHandlerE _this_, View view, final JoinPoint joinPoint) {
        _this_.activity.onRemoveImageClick(view);
    }



    @Override
    public void onClick(View arg0) {
        // the click is run through the tracking aspect, which calls invokeClick
        final JoinPoint jp = Factory.makeJP(joinPointCache, this, this, arg0);
        final ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // ActClickInvokerE reads handler, View and JoinPoint from slots 0, 1 and 2.
        final Object[] obj = new Object[]{ this, arg0, jp };
        aspect.onClick(new ActClickInvokerE(obj).linkClosureAndJoinPoint(69648));
    }
}
