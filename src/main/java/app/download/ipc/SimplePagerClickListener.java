/*
 * Routes a page tap toward SimplePagerView.onPageClick through ClickTrackAspect. onClick builds a
 * join point from the static signature, wraps itself, the view and the join point in a
 * PopupFirstClickClosure, and hands the linked closure to the aspect. dispatchClick is the static
 * entry that passes the view to the owning view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.SimplePagerView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class SimplePagerClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature;
    private final SimplePagerView owner;

    static {
        initSignature();
    }

    private static void initSignature() {
        // Built once at class load and shared by all instances; it names onClick(View) on the
        // named lambda class.
        Factory factory = new Factory("<Unknown>", SimplePagerClickListener.class);
        clickSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.SimplePagerView$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    public SimplePagerClickListener(SimplePagerView owner) {
        this.owner = owner;
    }

    static final void dispatchClick(SimplePagerClickListener listener, View view, JoinPoint joinPoint) {
        // The join point parameter is ignored.
        listener.owner.onPageClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);

        Object[] objArray = new Object[]{this, view, joinPoint};
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        PopupFirstClickClosure closureCarrier = new PopupFirstClickClosure(objArray);
        // 69648 equals 0x11010, the value that the guide listeners pass.
        clickTrackAspect.onClick(closureCarrier.linkClosureAndJoinPoint(69648));
    }
}
