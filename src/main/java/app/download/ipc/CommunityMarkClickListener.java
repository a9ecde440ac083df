/*
 * Sends a tap on the sheet's mark row through ClickTrackAspect. onClick builds a join point from
 * the shared static signature, packs itself, the view and that join point into a
 * PopupThirdClickClosure, and hands the linked closure to the aspect. dispatchClick is the static
 * entry that forwards the view to the owning sheet's onMarkClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CommunityMarkClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature;

    static {
        initSignature();
    }

    /**
     * Built once when the class loads and shared by every instance; it describes execution of an
     * onClick(View) method on the named lambda class.
     */
    private static void initSignature() {
        Factory joinPointFactory = new Factory("<Unknown>", CommunityMarkClickListener.class);
        clickSignature = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.CommunityPopupWidget$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    private final CommunityBottomSheet owner;

    CommunityMarkClickListener(CommunityBottomSheet owner) {

        this.owner = owner;
    }

    /**
     * The join point argument is unused; only the owner and the view matter here.
     */
    static final void dispatchClick(CommunityMarkClickListener listener, View view, JoinPoint joinPoint) {
        CommunityBottomSheet owner = listener.owner;
        owner.onMarkClick(view);
    }


    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, view);

        Object[] objArray = new Object[]{this, view, joinPoint};
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        PopupThirdClickClosure closureCarrier = new PopupThirdClickClosure(objArray);
        // 69648 is the decimal form of 0x11010, the same value the guide listeners pass to
        // linkClosureAndJoinPoint.
        clickTrackAspect.onClick(closureCarrier.linkClosureAndJoinPoint(69648));
    }
}
