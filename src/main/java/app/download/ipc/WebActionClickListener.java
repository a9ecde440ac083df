/*
 * Click listener that sends a tap through ClickTrackAspect's onClick advice and then, if the
 * advice proceeds, on to CommonWebAct.onActionClick with the tapped view. onClick builds a
 * JoinPoint from the static part made at class load. It wraps this listener, the view and the join
 * point in a WebActionClickProceed, whose run calls the static invokeClick; the join point is not
 * used there.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CommonWebAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class WebActionClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointStaticPart = null;

    private final CommonWebAct activity;

    public WebActionClickListener(CommonWebAct activity) {
        this.activity = activity;
    }

    static final void invokeClick(WebActionClickListener listener, View view, JoinPoint joinPoint) {
        listener.activity.onActionClick(view);
    }

    static {
        initTrace();
    }

    private static void initTrace() {
        Factory factory = new Factory("<Unknown>", WebActionClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.CommonWebAct$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(joinPointStaticPart, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] stateArray = new Object[]{this, view, jp };
        aspect.onClick(new WebActionClickProceed(stateArray).linkClosureAndJoinPoint(69648));
    }
}
