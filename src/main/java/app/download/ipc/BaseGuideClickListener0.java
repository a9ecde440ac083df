/*
 * Sends clicks through the click tracking aspect before they reach BaseGuideFrg.onGuideClick. The
 * class initializer builds one static signature shared by all instances. Each onClick makes a
 * fresh JoinPoint with this listener as this and target and the view as its argument. It packs
 * listener, view and join point into a BaseGuideClickInvoke0 and hands the linked join point to
 * the aspect. The fragment is called from invokeClick when the advice proceeds.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.BaseGuideFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class BaseGuideClickListener0 implements View.OnClickListener {

    static {
        initSignature();
    }

    private final BaseGuideFrg fragment;
    /**
     * Set by initSignature from the static block above; this declaration has no initializer, so
     * the value survives, and adding "= null" here would wipe it.
     */
    private static JoinPoint.StaticPart signature;

    public BaseGuideClickListener0(BaseGuideFrg fragment) {
        this.fragment = fragment;
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", BaseGuideClickListener0.class);
        // The declaring type recorded is the BaseGuideFrg-based name given, not this listener
        // class, so that is what the aspect sees; "1" is the public modifier flag and 0 the line.
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.guide.BaseGuideFrg$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void invokeClick(BaseGuideClickListener0 baseGuideClickListener0, View view, JoinPoint joinPoint) {
        baseGuideClickListener0.fragment.onGuideClick(view);
    }

    @Override
    public void onClick(View view) {
        // The click is run through the tracking aspect.
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();

        // The order must match the casts in the closure's run: listener in slot 0, view in 1, join
        // point in 2.
        Object[] args = {this, view, joinPoint};
        aspect.onClick(new BaseGuideClickInvoke0(args).linkClosureAndJoinPoint(69648));
    }
}
