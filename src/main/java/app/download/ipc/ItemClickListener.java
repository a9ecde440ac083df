/*
 * Routes a tap on a post's name through ClickTrackAspect before PostViewHolder.onNameClick runs
 * with the captured showLike flag and post. onClick builds a per-click JoinPoint from the shared
 * static part and wraps it in an ItemClickTask, whose run calls invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

final class ItemClickListener implements View.OnClickListener {
    /**
     * Created once by the static initializer and shared by all instances; makeJP adds each click's
     * listener and view.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Holder, post and flag are fixed at construction, so each click reports the post bound when
     * this listener was made.
     */
    private final PostViewHolder  holder;
    private final Post item;
    private final boolean showLike;

    static {
        initJoinPoint();
    }

    ItemClickListener(PostViewHolder holder, boolean showLike, Post item) {
        this.holder = holder;
        this.showLike = showLike;
        this.item = item;
    }

    private static void initJoinPoint() {
        Factory joinPointFactory = new Factory("<Unknown>", ItemClickListener.class);
        // Modifiers "1" mean public; the declaring type names a holder lambda class, so the join
        // point reports that type instead of this listener.
        joinPoint = joinPointFactory.makeSJP("method-execution", joinPointFactory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.WhiteCommunityDefaultHolder$$Lambda$9",
                "android.view.View", "arg0", "", "void"), 0);
    }

    static final void invokeClick(ItemClickListener p, View arg1, JoinPoint joinPoint) {
        p.holder.onNameClick(p.showLike, p.item, arg1);
    }

    @Override
    public void onClick(View arg1) {
        // Hands the click to the aspect, which then calls invokeClick.
        JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, this, arg1);
        ClickTrackAspect clickTrackAspect = ClickTrackAspect.aspectOf();
        // Order must match the casts in ItemClickTask.run: listener, view, join point.
        Object[] state = new Object[]{this, arg1, joinPoint1};
        AroundClosure closureFactory = new ItemClickTask(state);
        clickTrackAspect.onClick(closureFactory.linkClosureAndJoinPoint(0x11010));
    }
}
