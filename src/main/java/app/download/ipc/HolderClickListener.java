/*
 * Sends taps on an interest-topic row through ClickAspect before they reach the row holder.
 * onClick makes a join point from the static part built once when the class loads, wraps this
 * listener, the view and that join point in a ProfileClickClosure3, and passes it to aroundClick.
 * dispatchClick forwards the tap to the holder's onItemClicked, which toggles the topic's
 * selection.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class HolderClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    private final TopicInterestAdapter.ItemHolder holder;

    static {
        initJoinPoints();
    }

    HolderClickListener(TopicInterestAdapter.ItemHolder holder) {
        this.holder = holder;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", HolderClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.adapter.TopicsGuideAdapt$ViewHolder$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }

    // Body of onClick, run by the click aspect through ProfileClickClosure3
    static final void dispatchClick(HolderClickListener listener, View arg0, JoinPoint joinPoint) {
        listener.holder.onItemClicked(arg0);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, arg0);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] state = {this, arg0, joinPoint};
        aspect.aroundClick(new ProfileClickClosure3(state).linkClosureAndJoinPoint(69648));
    }
}
