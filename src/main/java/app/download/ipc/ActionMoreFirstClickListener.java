/*
 * Routes a click on a confirm-menu entry through an AspectJ around-advice before it reaches the
 * owning helper. The class initializer builds one static join-point description. Each click makes
 * a join point from it and packs the listener, the view and that join point into a closure state
 * array. The linked closure is then passed to ClickAspect.aroundClick. invokeClick is the step
 * that performs the click's effect, calling the owner's onConfirmClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener whose onClick runs through ClickAspect.aroundClick; the actual handling happens
 * in invokeClick, reached through ClickInvokeIni.
 */
final class ActionMoreFirstClickListener implements View.OnClickListener {
    /**
     * Built once by the static initializer below, and shared by the join point of every click.
     */
    private static JoinPoint.StaticPart staticPart = null;
    private final ActionMoreHelperFirst owner;
    private final PopupMenuHelper.ConfirmActions item;

    static {
        initStaticPart();
    }

    ActionMoreFirstClickListener(ActionMoreHelperFirst owner,
                                 PopupMenuHelper.ConfirmActions item) {
        this.owner = owner;
        this.item = item;
    }

    // Describes the onClick execution join point handed to the click aspect
    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", ActionMoreFirstClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.presenter.ActionMoreHelper$1$$Lambda$0", "android.view.View",
                        "arg0", "", "void"), 0);
    }

    /**
     * Calls the owner's onConfirmClick with the menu item given at construction, passing the
     * clicked view along.
     */
    static final void invokeClick(ActionMoreFirstClickListener listener, View view, JoinPoint joinPoint) {
        listener.owner.onConfirmClick(listener.item, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // Slot order is listener, view, join point, matching the arguments of invokeClick.
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new ClickInvokeIni(state).linkClosureAndJoinPoint(69648));
    }
}
