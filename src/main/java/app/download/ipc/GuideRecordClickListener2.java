/*
 * Click listener bound to one GuideItem at construction. Each click is wrapped in an AspectJ join
 * point and passed to ClickTrackAspect rather than handled in onClick. The join point's static
 * part is built once, when the class loads. invokeOnClick holds the click's effect: it reports the
 * stored item and the clicked view to the OptionHolder through onItemClicked.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class GuideRecordClickListener2 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;
    private final OptionListAdapter.OptionHolder listener;
    private final GuideItem item;

    GuideRecordClickListener2(OptionListAdapter.OptionHolder optionHolder, GuideItem item) {
        this.listener = optionHolder;
        this.item = item;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", GuideRecordClickListener2.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.adapter.GuideRecordAdapter$VH$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        initJoinPoint();
    }

    static final void invokeOnClick(GuideRecordClickListener2 guideRecordClickListener, View view, JoinPoint joinPoint) {
        guideRecordClickListener.listener.onItemClicked(guideRecordClickListener.item, view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint makeJoinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] objArr = new Object[]{this, view, makeJoinPoint};
        // The array holds this listener, the view and the join point in the same order as the
        // parameters of invokeOnClick.
        aspectOf.onClick(new ViewClickTask3(objArr).linkClosureAndJoinPoint(69648));
    }
}
