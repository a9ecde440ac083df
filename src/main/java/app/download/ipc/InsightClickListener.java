/*
 * Routes a click through the ClickAspect's around advice before it reaches
 * HabitCardHolder.onItemClicked. onClick builds a join point from the static part prepared once
 * when the class loads. It packs the listener, the view and the join point into an
 * InsightClickClosure and passes it to aroundClick. When the closure runs, it calls dispatchClick,
 * which forwards the view to the holder.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class InsightClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;
    private final HabitCardHolder holder;

    static {
        initStaticParts();
    }

    InsightClickListener(HabitCardHolder holder) {
        this.holder = holder;
    }

    // Static join point describing onClick, used by the click aspect
    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("<Unknown>", InsightClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.InsightHolder$$Lambda$1",
                "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Called from InsightClickClosure.run with the unpacked state; the join point is not used
     * here.
     */
    static final void dispatchClick(InsightClickListener listener, View view, JoinPoint joinPoint) {
        listener.holder.onItemClicked(view);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, arg0, joinPoint};
        aspect.aroundClick(new InsightClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
