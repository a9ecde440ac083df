/*
 * Click listener on a post's text block that toggles the like through the holder, wrapped in click
 * tracking. Each click builds a JoinPoint from the static signature and gives ClickTrackAspect a
 * BaseCommunity2RowLambdaRunnable holding this listener, the view and the join point. When that
 * closure runs, handleClick calls onBodyClick with the captured post and data.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class BaseCommunity2RowTagClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final Object data;
    private final BaseCommunity2RowHolder holder;
    private final Post post;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", BaseCommunity2RowTagClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.BaseCommunity2RowHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * post and data are captured at bind time, so a click acts on the post bound when the listener
     * was made.
     */
    BaseCommunity2RowTagClickListener(BaseCommunity2RowHolder baseCommunity2RowHolder, Post post2, Object obj) {
        this.holder = baseCommunity2RowHolder;
        this.post = post2;
        this.data = obj;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(staticPart, this, this, v);
        ClickTrackAspect.aspectOf().onClick(new BaseCommunity2RowLambdaRunnable(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(BaseCommunity2RowTagClickListener outer, View v, JoinPoint joinPoint) {
        outer.holder.onBodyClick(outer.post, outer.data, v);
    }
}
