/*
 * Click listener that routes each click through ClickTrackAspect before handing it back to
 * VoteItemView. onClick creates a join point from the static part built at class load and packs
 * listener, view and join point into a VoteItemClickClosure for the aspect. The action lives in
 * dispatchClick, which nothing in this class calls directly. It passes the wrapped clickListener
 * and the view to VoteItemView.handleClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.widget.VoteItemView;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class VoteItemClickListener implements View.OnClickListener {

    private final VoteItemView voteItemView;
    /**
     * The listener given at construction; it is not called here but passed on to handleClick in
     * dispatchClick.
     */
    private final View.OnClickListener clickListener;

    public VoteItemClickListener(VoteItemView voteItemView, View.OnClickListener clickListener) {
        this.voteItemView = voteItemView;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View arg0) {
        // Hands the click to the click tracking aspect.
        JoinPoint makeJP = Factory.makeJP(joinPoint, this, this, arg0);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        // The state array is ordered listener, view, join point, the layout the closures in this
        // package read by index.
        VoteItemClickClosure closure = new VoteItemClickClosure(new Object[]{this, arg0, makeJP});
        aspectOf.onClick(closure.linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPoint;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", VoteItemClickListener.class);
        joinPoint = factory.makeSJP(
                "method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.widget.VoteItemView$$Lambda$0",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"
                ),
                0
        );
    }

    /**
     * Ignores the join point; handleClick receives both the stored listener and the clicked view.
     */
    static final void dispatchClick(VoteItemClickListener self, View v, JoinPoint joinPoint) {
        self.voteItemView.handleClick(self.clickListener, v);
    }

}
