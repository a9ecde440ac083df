/*
 * Handles a click on a comment's avatar by passing it through ClickAspect's around advice rather
 * than calling the holder directly. A static join-point description is built once when the class
 * loads. Each onClick then builds a runtime join point and packs the listener, the view and that
 * join point into an array for ClickDispatchInvoker. The resulting closure goes to the aspect,
 * while the click body itself, onClick_aroundBody0, forwards the bound comment and view to the
 * holder's onAvatarClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CommentItemClickListener2 implements View.OnClickListener {
    /**
     * Built once by ajc$preClinit and shared by all instances; Factory.makeJP reads it on every
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp = null;
    private final CommentListAdapter2.CommentViewHolder target;
    private final Comment item;

    static {
        ajc$preClinit();
    }

    CommentItemClickListener2(CommentListAdapter2.CommentViewHolder target, Comment item) {
        this.target = target;
        this.item = item;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("<Unknown>", CommentItemClickListener2.class);
        ajc$tjp = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.adapter.WhiteCommentListAdapter$ItemVH$$Lambda$5",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"), 0);
    }

    static final void onClick_aroundBody0(CommentItemClickListener2 listener, View view, JoinPoint joinPoint) {
        listener.target.onAvatarClick(listener.item, view);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp, this, this, arg0);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] state = {this, arg0, joinPoint};
        // The aspect runs the click body through the closure
        aspect.aroundOnClick(new ClickDispatchInvoker(state).linkClosureAndJoinPoint(69648));
    }
}
