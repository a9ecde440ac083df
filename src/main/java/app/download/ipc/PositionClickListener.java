/*
 * Sends a click on a topic row through ClickAspect. Once the aspect runs the TopicClickClosure3
 * built here, the topic, its position and the clicked view go to ItemAdapter.Callback.onItemClick.
 * The join point's static part is built once when the class loads and reused for each click.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class PositionClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    private final ItemAdapter.Callback mCallback;
    private final TopicInfo mTopic;
    private final int mPosition;

    static {
        initJoinPoints();
    }

    /**
     * The topic and position are captured here, so the callback receives the values from
     * construction time, not the row's current adapter position.
     */
    PositionClickListener(ItemAdapter.Callback callback, TopicInfo topic, int p) {
        mCallback = callback;
        mTopic = topic;
        mPosition = p;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", PositionClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.adapter.TopicSelectAdapter$TopicSelectHolder$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }

    // Body of onClick, run by the click aspect through TopicClickClosure3
    static final void dispatchClick(PositionClickListener listener, View v, JoinPoint joinPoint) {
        listener.mCallback.onItemClick(listener.mTopic, listener.mPosition, v);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        ClickAspect aspect = ClickAspect.aspectOf();
        // The order must match the index casts in TopicClickClosure3.run.
        Object[] state = {this, v, joinPoint};
        aspect.aroundClick(new TopicClickClosure3(state).linkClosureAndJoinPoint(69648));
    }
}
