/*
 * Click listener for SimplePagerView's next action that routes the click through ClickTrackAspect.
 * A static join-point description of an onClick method execution is created once, at class load.
 * Each onClick builds a JoinPoint, wraps the listener, view and join point in a
 * PagerNextClickClosure, and gives it to the aspect. When that closure runs, dispatchClick calls
 * onNextClicked on the pager view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.SimplePagerView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class PagerNextClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;

    private final SimplePagerView pagerView;

    public PagerNextClickListener(SimplePagerView pagerView) {
        this.pagerView = pagerView;
    }

    private static void initStaticPart() {
        // The method signature names SimplePagerView's lambda class as the declaring type of the
        // tracked onClick.
        Factory joinPointFactory = new Factory("<Unknown>", PagerNextClickListener.class);
        staticPart = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.SimplePagerView$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * The join point is accepted but not used.
     */
    static final void dispatchClick(PagerNextClickListener listener, final View view, JoinPoint joinPoint) {
        listener.pagerView.onNextClicked(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJoinPoint = Factory.makeJP(staticPart, this, this, view);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        // Index order here is what PagerNextClickClosure.run relies on when it casts the elements
        // back.
        Object[] objArr = new Object[]{this, view, makeJoinPoint};
        aspectOf.onClick(new PagerNextClickClosure(objArr).linkClosureAndJoinPoint(69648));
    }

    static {
        initStaticPart();
    }
}
