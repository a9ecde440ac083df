/*
 * Click listener for a BaseCommunity2RowHolder row that sends each click through ClickTrackAspect.
 * onClick makes a join point over itself and the view, packs listener, view and join point into a
 * RowClickInvoker closure, and passes that closure to the aspect. handleClick gives the item fixed
 * at construction to the holder's onUserClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class RowClickListener implements View.OnClickListener {
private static JoinPoint.StaticPart signature = null;
    private final BaseCommunity2RowHolder holder;
    /**
     * Fixed when the listener is made, so a row bound to another item needs a new listener.
     */
    private final Object item;

    static {
        initSignature();
    }

    RowClickListener(BaseCommunity2RowHolder holder, Object item) {
        this.holder = holder;
        this.item = item;
    }

    // Builds the join point signature handed to the click aspect.
    private static void initSignature(){
        Factory factory = new Factory("<Unknown>", RowClickListener.class);
        JoinPoint.StaticPart makeSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.BaseCommunity2RowHolder$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
        signature = makeSignature;
    }

    static final void handleClick(RowClickListener rowClickListener, View arg0, JoinPoint joinPoint) {
        rowClickListener.holder.onUserClick(rowClickListener.item, arg0);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, arg0);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] objArr = new Object[3];
        objArr[0] = this;
        objArr[1] = arg0;
        objArr[2] = joinPoint;
        aspect.onClick(new RowClickInvoker(objArr).linkClosureAndJoinPoint(69648));
    }

}
