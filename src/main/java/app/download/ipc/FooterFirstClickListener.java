/*
 * Routes a click on the footer's primary view through the ClickAspect's around advice before it
 * reaches HealthResultFooterHolder.onPrimaryClick. onClick builds a join point from the static
 * part prepared once when the class loads. It packs the listener, the view and the join point into
 * a FooterSecondClosure and passes the closure to aroundClick. When the closure runs, it calls
 * dispatchClick, which forwards to the holder.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class FooterFirstClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;
    private final HealthResultFooterHolder holder;

    static {
        initStaticParts();
    }

    FooterFirstClickListener(HealthResultFooterHolder holder) {
        this.holder = holder;
    }

    // Static join point describing onClick, used by the click aspect
    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("<Unknown>", FooterFirstClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.HealthResultFooterHolder$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Called from FooterSecondClosure.run with the unpacked state; the join point is not used
     * here.
     */
    static final void dispatchClick(FooterFirstClickListener listener, View view, JoinPoint joinPoint) {
        listener.holder.onPrimaryClick(view);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, arg0, joinPoint};
        aspect.aroundClick(new FooterSecondClosure(args).linkClosureAndJoinPoint(69648));
    }
}
