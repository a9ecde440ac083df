/*
 * Sends a profile click to MeOldStyleFrg.onProfileClick through click-tracking advice. onClick
 * makes a join point from the static signature and stores it with the listener and view in an
 * InstantClickClosure. That closure is given to ClickTrackAspect.onClick, and dispatchClick
 * performs the fragment call.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class MeOldStyleClickListener implements View.OnClickListener {

    /**
     * Computed once in the static initializer; every listener of this class shares it.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", MeOldStyleClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    private final MeOldStyleFrg fragment;
    public MeOldStyleClickListener(MeOldStyleFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The closure reads listener, view and join point by index, so slot order is fixed.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new InstantClickClosure(state);
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    /**
     * The join point argument is not read; only the stored fragment and the view are used.
     */
    static final void dispatchClick(MeOldStyleClickListener clickListener, View view, JoinPoint joinPoint) {
        MeOldStyleFrg fragment = clickListener.fragment;
        fragment.onProfileClick(view);
    }
}
