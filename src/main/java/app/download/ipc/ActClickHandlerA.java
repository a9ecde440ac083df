/*
 * Sends each click on the bound view to WhiteCommentAct.onSubmitClick by way of ClickTrackAspect.
 * onClick builds a JoinPoint from a static part made once when the class loads. It packs this
 * handler, the View and that JoinPoint into an around closure and hands the closure to the
 * aspect's onClick advice. The actual call to the activity lives in invokeClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ActClickHandlerA implements View.OnClickListener {

    // fields
    private static JoinPoint.StaticPart joinPointCache;

    static {
        // Runs once when the class loads, so every click reuses the same static part and the
        // method signature is never rebuilt.
        initJoinPoints();
    }

    // member fields
    private final WhiteCommentAct activity;


    public ActClickHandlerA(WhiteCommentAct activity) {
        this.activity = activity;
    }


    
    private static void initJoinPoints() {
        final Factory f = new Factory("<Unknown>", ActClickHandlerA.class);
        // The signature describes onClick(View) returning void on the activity's lambda class; the
        // aspect sees this descriptor for every click handled here.
        joinPointCache = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentAct$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }


    /**
     * Static and package-private so a closure class in this package can call it with its unpacked
     * state; the JoinPoint argument is unused.
     */
    static final void invokeClick(final ActClickHandlerA _this_, View view, final JoinPoint joinPoint) {
        _this_.activity.onSubmitClick(view);
    }



    @Override
    public void onClick(View arg0) {
        // the click is run through the tracking aspect, which calls invokeClick
        final JoinPoint jp = Factory.makeJP(joinPointCache, this, this, arg0);
        final ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // Slot order is fixed: invoker closures read slot 0 as the handler, slot 1 as the View and
        // slot 2 as the JoinPoint.
        final Object[] obj = new Object[]{ this, arg0, jp };
        aspect.onClick(new WhiteCommentActClickInvokerB(obj).linkClosureAndJoinPoint(69648));
    }
}
