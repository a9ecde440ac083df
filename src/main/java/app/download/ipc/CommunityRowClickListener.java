/*
 * Click listener for one row holder and one tag. onClick wraps the click in an AspectJ join point
 * and hands it to ClickTrackAspect through CommunityRowClickClosure, whose run forwards the tag
 * and view to the holder's onTagClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CommunityRowClickListener implements View.OnClickListener {
    private final BaseCommunity2RowHolder holder;
    private final Tag tag;

    CommunityRowClickListener(BaseCommunity2RowHolder holder, Tag tag) {
        this.holder = holder;
        this.tag = tag;
    }

    static final void handleClick(CommunityRowClickListener inst, View v, JoinPoint jp) {
        inst.holder.onTagClick(inst.tag, v);
    }

    private static JoinPoint.StaticPart initSignature() {
        Factory factory = new Factory("<Unknown>", CommunityRowClickListener.class);
        // The signature names a BaseCommunity2RowHolder lambda class, and the aspect reports the
        // click under that name.
        JoinPoint.StaticPart jps = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.BaseCommunity2RowHolder$$Lambda$7", "android.view.View", "arg0", "", "void"), 0);
        return jps;
    }

    @Override
    public void onClick(View v) {
        // the click body runs through the tracking aspect
        JoinPoint jp = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, jp};
        // The holder is called when the aspect proceeds. The array order must match the closure's
        // casts.
        aspect.onClick(new CommunityRowClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * Keep this above the static block: the initializers run top to bottom, and the null here
     * would otherwise replace the signature.
     */
    private static JoinPoint.StaticPart signature = null;
    static {
        signature = initSignature();
    }
}
