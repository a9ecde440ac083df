/*
 * Routes a click through the ClickAspect's around advice toward PictureCardHolder.onItemClicked.
 * onClick builds a join point from the static part set up once in the class initializer. It packs
 * the listener, the view and the join point into an AddPostClickClosure and passes that closure to
 * aroundClick. dispatchClick is the static entry that forwards the view to the target's
 * onItemClicked.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class Me2RowAddPostClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart = null;
    private final PictureCardHolder target;

    static {
        initStaticParts();
    }

    Me2RowAddPostClickListener(PictureCardHolder target) {
        this.target = target;
    }

    // Static join point describing onClick, used by the click aspect
    private static void initStaticParts() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("<Unknown>", Me2RowAddPostClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.Me2RowAddPostHolder$$Lambda$0",
                "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * Receives the listener, view and join point as separate arguments; only the view is passed
     * on, and the join point is unused.
     */
    static final void dispatchClick(Me2RowAddPostClickListener listener, View view, JoinPoint joinPoint) {
        listener.target.onItemClicked(view);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, arg0);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, arg0, joinPoint};
        aspect.aroundClick(new AddPostClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
