/*
 * A stateless click listener whose clicks go through the tracking aspect and then, via
 * ClickInvokeCallbackImp, into the static CommunitySingleListFrg.onBlankClick. No fragment
 * reference is held. A single shared INSTANCE replaces public construction, and all clicks share
 * the one static signature.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.community.CommunitySingleListFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CommunitySingleClickListener4 implements View.OnClickListener {

    static {
        initSignature();
    }

    /**
     * Created after the static block has built the signature; with no fields, this one instance
     * can serve every view.
     */
    public static final View.OnClickListener INSTANCE = new CommunitySingleClickListener4();

    private CommunitySingleClickListener4() {
    }

    static final void invokeClick(CommunitySingleClickListener4 communitySingleClickListener4, View view, JoinPoint joinPoint) {
        // The listener argument goes unused because the target is a static fragment method.
        CommunitySingleListFrg.onBlankClick(view);
    }

    private static JoinPoint.StaticPart signature;

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", CommunitySingleClickListener4.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.community.CommunitySingleListFrg$$Lambda$4", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        // The click is run through the tracking aspect.
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();

        Object[] args = {this, view, joinPoint};
        aspect.onClick(new ClickInvokeCallbackImp(args).linkClosureAndJoinPoint(69648));
    }
}
