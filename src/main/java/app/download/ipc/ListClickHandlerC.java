/*
 * Sends clicks to WhiteCommentListAct.onPostClick via ClickTrackAspect. Each click builds a
 * JoinPoint from the class-wide cached static part. It wraps handler, View and JoinPoint in a
 * WhiteCommentActClickInvokerA closure for the aspect's onClick advice, and invokeClick holds the
 * call into the activity.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentListAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class ListClickHandlerC implements View.OnClickListener {

    // fields
    private static JoinPoint.StaticPart joinPointCache;

    static {
        // Static initialisation builds the join-point static part exactly once.
        initJoinPoints();
    }

    // member fields
    private final WhiteCommentListAct activity;


    public ListClickHandlerC(WhiteCommentListAct activity) {
        this.activity = activity;
    }


    
    private static void initJoinPoints() {
        final Factory f = new Factory("<Unknown>", ListClickHandlerC.class);
        // Signature for onClick(View) on the list activity's lambda class; shared by all clicks
        // handled here.
        joinPointCache = f.makeSJP("method-execution", f.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.WhiteCommentListAct$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }


    /**
     * The JoinPoint parameter is unused; only the view reaches onPostClick.
     */
    static final void invokeClick(final ListClickHandlerC _this_, View view, final JoinPoint joinPoint) {
        _this_.activity.onPostClick(view);
    }



    @Override
    public void onClick(View arg0) {
        // the click is run through the tracking aspect, which calls invokeClick
        final JoinPoint jp = Factory.makeJP(joinPointCache, this, this, arg0);
        final ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // Entries are positional: handler first, then the View, then the JoinPoint.
        final Object[] obj = new Object[]{ this, arg0, jp };
        aspect.onClick(new WhiteCommentActClickInvokerA(obj).linkClosureAndJoinPoint(69648));
    }
}
