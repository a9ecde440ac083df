/*
 * Gives a click-action menu entry the same routing as the confirm-entry listener. Each click makes
 * a join point from the shared static part and wraps the listener, the view and that join point in
 * an ActionMoreSecondClosure. The closure goes to ClickAspect.aroundClick. When the closure runs,
 * it calls invokeClick, which calls the owner's onActionClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class ActionMoreSecondClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final ActionMoreHelperSecond owner;
    private final PopupMenuHelper.ClickAction item;

    static {
        initStaticPart();
    }

    ActionMoreSecondClickListener(ActionMoreHelperSecond owner, PopupMenuHelper.ClickAction item
                                 ) {
        this.owner = owner;
        this.item = item;
    }

    // Describes the onClick execution join point handed to the click aspect
    private static void initStaticPart() {
        Factory factory = new Factory("<Unknown>", ActionMoreSecondClickListener.class);
        staticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.presenter.ActionMoreHelper$2$$Lambda$0", "android.view.View",
                        "arg0", "", "void"), 0);
    }

    static final void invokeClick(ActionMoreSecondClickListener listener, View view, JoinPoint joinPoint) {
        listener.owner.onActionClick(listener.item, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // Order matters: ActionMoreSecondClosure.run reads slot 0 as the listener, slot 1 as the
        // view and slot 2 as the join point.
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new ActionMoreSecondClosure(state).linkClosureAndJoinPoint(69648));
    }
}
