/*
 * Routes a view click through ClickAspect before it reaches the item holder's onItemClick, along
 * with the flag fixed at construction. onClick builds a join point from the static part prepared
 * once in the static initializer, packs this listener, the view and that join point into a
 * FlagClickClosure, and hands it to aroundClick. The callback runs only when the aspect invokes
 * that closure, which calls dispatchClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class FlagClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickPart = null;
    private final GroupListAdapter.ItemHolder mCallback;
    private final boolean mFlag;

    static {
        initJoinPoints();
    }

    FlagClickListener(GroupListAdapter.ItemHolder callback, boolean flag) {
        mCallback = callback;
        mFlag = flag;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("<Unknown>", FlagClickListener.class);
        onClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.adapter.TopicsSelectedAdapt$VHContent$$Lambda$1",
                "android.view.View", "arg0", "", "void"), 0);
    }

    // Body of onClick, run by the click aspect through FlagClickClosure
    static final void dispatchClick(FlagClickListener listener, View v, JoinPoint joinPoint) {
        listener.mCallback.onItemClick(listener.mFlag, v);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickPart, this, this, v);
        ClickAspect aspect = ClickAspect.aspectOf();
        // The order must match the index casts in FlagClickClosure.run.
        Object[] state = {this, v, joinPoint};
        aspect.aroundClick(new FlagClickClosure(state).linkClosureAndJoinPoint(69648));
    }
}
