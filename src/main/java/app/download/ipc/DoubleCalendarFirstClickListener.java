/*
 * onClick never calls the fragment itself. It stores the listener, the view and a new join point
 * in a closure and passes it to aroundClick, so onPreviousClick runs only if that advice proceeds
 * the closure.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.DoubleCalendarFrg;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for DoubleCalendarFrg.onPreviousClick. It pairs with DoubleCalendarClickClosure,
 * whose run casts state[0] to this class.
 */
public final class DoubleCalendarFirstClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final DoubleCalendarFrg fragment;

    static {
        // Class loading fills staticPart once; each click then only builds a new join point.
        initStaticPart();
    }

    public DoubleCalendarFirstClickListener(DoubleCalendarFrg fragment) {
        this.fragment = fragment;
    }

    private static void initStaticPart() {
        Factory factory;
        staticPart = (factory = new Factory("<Unknown>", DoubleCalendarFirstClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.fragment.DoubleCalendarFrg$$Lambda$0", "android.view.View",
                "arg0", "", "void"), 0);
    }

    static final void dispatchClick(DoubleCalendarFirstClickListener listener, View view, JoinPoint joinPoint) {
        listener.fragment.onPreviousClick(view);
    }

    @Override
    public void onClick(View view) {
        // The join point records this listener as both this and target, and the view as its single
        // argument.
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // Order matters: linkClosureAndJoinPoint takes the join point from the last slot, and
        // DoubleCalendarClickClosure.run casts slots 0 and 1 back.
        Object[] os = {this, view, joinPoint};
        aspect.aroundClick(new DoubleCalendarClickClosure(os).linkClosureAndJoinPoint(69648));
    }
}
