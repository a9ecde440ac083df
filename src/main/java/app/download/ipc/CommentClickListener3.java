/*
 * Stateless click listener. onClick wraps each click in an AspectJ join point and passes it to
 * ClickTrackAspect. Its handler tells CommentHolder to ignore the clicked view.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CommentClickListener3 implements View.OnClickListener {
    /**
     * The private constructor makes this the one instance that other classes can obtain.
     */
    static final View.OnClickListener instance = new CommentClickListener3();

    private CommentClickListener3() {
    }

    static final void handleClick(CommentClickListener3 inst, View v, JoinPoint jp) {
        CommentHolder.ignoreClick(v);
    }

    private static JoinPoint.StaticPart initSignature() {
        Factory factory = new Factory("<Unknown>", CommentClickListener3.class);
        // The recorded signature names a CommentHolder lambda class, so the aspect sees this click
        // as that lambda's onClick(View).
        JoinPoint.StaticPart jps = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.CommentHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
        return jps;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the tracking aspect
        JoinPoint jp = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, jp};
        // handleClick is reached when the aspect proceeds on the returned join point. The array
        // order must match the casts in the closure.
        aspect.onClick(new CommentItemClickInvoker(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Must stay above the static block below. Static initializers run in textual order, so
     * otherwise this null initializer would overwrite the built signature.
     */
    private static JoinPoint.StaticPart signature = null;
    static {
        signature = initSignature();
    }
}
