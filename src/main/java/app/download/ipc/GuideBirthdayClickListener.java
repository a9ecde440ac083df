/*
 * Sends clicks through the click tracking aspect before they reach
 * GuideBirthdayFrg.onBirthdayClick. The class initializer builds one signature for all instances.
 * Each onClick makes a JoinPoint carrying the view and wraps listener, view and join point in a
 * GuideBirthdayClickInvoke0. The aspect gets the linked join point and reaches invokeClick by
 * proceeding.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideBirthdayFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class GuideBirthdayClickListener implements View.OnClickListener {

    static {
        initSignature();
    }

    private final GuideBirthdayFrg fragment;
    /**
     * Must be set before the first click; the static block guarantees this by running
     * initSignature when the class is initialized.
     */
    private static JoinPoint.StaticPart signature;

    public GuideBirthdayClickListener(GuideBirthdayFrg fragment) {
        this.fragment = fragment;
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", GuideBirthdayClickListener.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.GuideBirthdayFrg$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void invokeClick(GuideBirthdayClickListener guideBirthdayClickListener, View view, JoinPoint joinPoint) {
        // Only the view is forwarded; the join point parameter is not used.
        guideBirthdayClickListener.fragment.onBirthdayClick(view);
    }

    @Override
    public void onClick(View view) {
        // The click is run through the tracking aspect.
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();

        Object[] args = {this, view, joinPoint};
        aspect.onClick(new GuideBirthdayClickInvoke0(args).linkClosureAndJoinPoint(69648));
    }
}
