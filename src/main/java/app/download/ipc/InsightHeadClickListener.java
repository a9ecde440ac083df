/*
 * Routes a head tap toward InsightHeadView.onHeadClick through ClickTrackAspect. onClick builds a
 * join point from the static signature, wraps itself, the view and the join point in a
 * PopupSecondClickClosure, and hands the linked closure to the aspect. dispatchClick is the static
 * entry that passes the view to the owning view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.InsightHeadView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class InsightHeadClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature;

    static {
        initSignature();
    }

    /**
     * Created once at class load and reused by all instances; it describes onClick(View) on the
     * named lambda class.
     */
    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", InsightHeadClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.InsightHeadView$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    private final InsightHeadView owner;

    public InsightHeadClickListener(InsightHeadView owner) {
        this.owner = owner;
    }

    /**
     * The join point parameter is ignored.
     */
    static final void dispatchClick(InsightHeadClickListener listener, View view, JoinPoint joinPoint) {
        listener.owner.onHeadClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);

        Object[] objArray = new Object[]{this, view, joinPoint};
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        PopupSecondClickClosure closureCarrier = new PopupSecondClickClosure(objArray);
        // 69648 equals 0x11010, the value that the guide listeners pass.
        clickTrackAspect.onClick(closureCarrier.linkClosureAndJoinPoint(69648));
    }
}
