/*
 * Stateless click listener, shared through one static instance, that sends a click through
 * ClickTrackAspect before TopicDetailHolder.ignoreClick sees the view. onClick wraps itself, the
 * view and a fresh join point in a TopicsDetailClickInvoker4 closure. handleClick runs only when
 * the aspect runs that closure.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class TopicsDetailClickListener4 implements View.OnClickListener {
private static JoinPoint.StaticPart signature = null;
    static final View.OnClickListener instance;

    static {
        // Both statics are set during class initialization, so any caller that reaches instance
        // finds signature already built.
        initSignature();
        instance = new TopicsDetailClickListener4();
    }

    /**
     * Private, so instance stays the only object of this class.
     */
    private TopicsDetailClickListener4() {
    }

    // Builds the join point signature handed to the click aspect.
    private static void initSignature(){
        Factory factory = new Factory("<Unknown>", TopicsDetailClickListener4.class);
        JoinPoint.StaticPart makeSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.TopicsDetailHolder$$Lambda$4", "android.view.View", "arg0", "", "void"), 0);
        signature = makeSignature;
    }

    static final void handleClick(TopicsDetailClickListener4 topicsDetailClickListener4, View arg0, JoinPoint joinPoint) {
        TopicDetailHolder.ignoreClick(arg0);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, arg0);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] objArr = new Object[3];
        objArr[0] = this;
        objArr[1] = arg0;
        objArr[2] = joinPoint;
        aspect.onClick(new TopicsDetailClickInvoker4(objArr).linkClosureAndJoinPoint(69648));
    }

}
