/*
 * Passes clicks on a guide bubble through the click tracking aspect, with the state wrapped in a
 * GuideBubbleClickClosure. invokeClick forwards to the owning GuideBubbleHelper's onBubbleClick.
 * The class is package-private, so only code in this package can attach it. Its signature is built
 * once in the class initializer.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class GuideBubbleClickListener implements View.OnClickListener {

    static {
        initSignature();
    }

    private final GuideBubbleHelper owner;

    GuideBubbleClickListener(GuideBubbleHelper owner) {
        this.owner = owner;
    }

    /**
     * Static so a closure can call it with just the state array; the join point is unused.
     */
    static final void invokeClick(GuideBubbleClickListener guideBubbleClickListener, View view, JoinPoint joinPoint) {
        guideBubbleClickListener.owner.onBubbleClick(view);
    }

    private static JoinPoint.StaticPart signature;

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", GuideBubbleClickListener.class);
        // Records the declaring type as the GuideBubbleHelper-based name given, not this listener
        // class.
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.presenter.GuideBubbleHelper$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    @Override
    public void onClick(View view) {
        // The click is run through the tracking aspect.
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();

        Object[] args = {this, view, joinPoint};
        aspect.onClick(new GuideBubbleClickClosure(args).linkClosureAndJoinPoint(69648));
    }

}
