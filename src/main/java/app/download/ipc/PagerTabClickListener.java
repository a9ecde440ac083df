/*
 * Click listener for SimplePagerView's tab action that routes the click through ClickTrackAspect.
 * The join-point static part is created once, in the static initializer. Each onClick builds a
 * JoinPoint for this click and wraps it with the listener and view in a PagerTabClickClosure for
 * the aspect. When that closure runs, dispatchClick calls onTabClicked on the pager view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.SimplePagerView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class PagerTabClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;

    private final SimplePagerView pagerView;

    public PagerTabClickListener(SimplePagerView pagerView) {
        this.pagerView = pagerView;
    }

    private static void initStaticPart() {
        Factory joinPointFactory = new Factory("<Unknown>", PagerTabClickListener.class);
        // The declaring type recorded in the signature is SimplePagerView's lambda class, not this
        // listener.
        staticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.SimplePagerView$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(PagerTabClickListener listener, final View view, JoinPoint joinPoint) {
        // The join point parameter is unused.
        listener.pagerView.onTabClicked(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, view);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        // PagerTabClickClosure.run reads these elements back by index, so the order must not
        // change.
        Object[] objArr = new Object[]{this, view, makeJoinPoint};
        aspectOf.onClick(new PagerTabClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    static {
        initStaticPart();
    }
}
