/*
 * Routes a click to ImageFrg.onBackClick through click-tracking advice. onClick creates a join
 * point from the static signature and stores it with the listener and view in a
 * DoubleCalendarClickClosure2. That closure goes to ClickTrackAspect.onClick, while dispatchClick
 * performs the fragment call.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.ImageFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

public final class ImageClickListener implements View.OnClickListener {

    /**
     * Built once by the static initializer, before any instance can receive a click.
     */
    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", ImageClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.fragment.ImageFrg$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    private final ImageFrg fragment;
    public ImageClickListener(ImageFrg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // Slot order matters because the closure casts its state by index.
        Object[] state = {this, view, joinPoint};
        AroundClosure closureBase = new DoubleCalendarClickClosure2(state);
        // Linking ties the closure to this join point so the around advice can proceed through it.
        aspect.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }

    static final void dispatchClick(ImageClickListener clickListener, View view, JoinPoint joinPoint) {
        ImageFrg fragment = clickListener.fragment;
        fragment.onBackClick(view);
    }
}
