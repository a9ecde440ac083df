/*
 * Click listener for the whole post row that routes each click through ClickTrackAspect before
 * acting. The static block builds one JoinPoint.StaticPart describing onClick(View). Each click
 * makes a JoinPoint from it and hands the listener, the view and that join point to the aspect
 * inside a CommentRowClickInvoker closure. handleClick holds the effect: it passes the stored item
 * to the holder's onAvatarClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class BaseCommunity2RowHolderClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart staticPart = null;
    private final BaseCommunity2RowHolder holder;
    private final Object item;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", BaseCommunity2RowHolderClickListener.class);
        staticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.BaseCommunity2RowHolder$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * item is the data given to bindPost, wrapper included, and reaches onAvatarClick unchanged.
     */
    BaseCommunity2RowHolderClickListener(BaseCommunity2RowHolder baseCommunity2RowHolder, Object obj) {
        this.holder = baseCommunity2RowHolder;
        this.item = obj;
    }

    @Override
    public void onClick(View v) {
        JoinPoint makeJP = Factory.makeJP(staticPart, this, this, v);
        ClickTrackAspect.aspectOf().onClick(new CommentRowClickInvoker(new Object[]{this, v, makeJP}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(BaseCommunity2RowHolderClickListener outer, View v, JoinPoint joinPoint) {
        outer.holder.onAvatarClick(outer.item, v);
    }
}
