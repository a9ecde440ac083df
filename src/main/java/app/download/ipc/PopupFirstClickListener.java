/*
 * Routes a click through ClickAspect before it reaches the popup. Each onClick builds a join point
 * from a static part made once per class, packs the listener, view and join point into a closure,
 * and hands that closure to aroundClick. invokeOnClick holds the click's effect, which is calling
 * the popup's onFavoriteClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class PopupFirstClickListener implements View.OnClickListener {

    /**
     * Built once in the static initializer and reused for every click, it describes execution of a
     * public void onClick(View).
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private final CommunityBottomSheet popup;

    static {
        initStaticPart();
    }

    PopupFirstClickListener(CommunityBottomSheet popup) {
        this.popup = popup;
    }

    private static void initStaticPart() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("<Unknown>", PopupFirstClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.CommunityPopupWidget$$Lambda$0", "android.view.View",
                "arg0", "", "void"), 0);
    }

    static final void invokeOnClick(PopupFirstClickListener listener, View view, JoinPoint joinPoint) {
        listener.popup.onFavoriteClick(view);
    }

    // 点击先交给切面处理，再转发到弹窗
    @Override
    public void onClick(View view) {
        // The listener is both this and the target, and the view is the only argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, view, joinPoint};
        // The closure gets the same three values in the same order. The click's effect is reached
        // only through this closure, not by calling invokeOnClick here.
        aspect.aroundClick(new CommunityFavoriteClosure(args).linkClosureAndJoinPoint(69648));
    }
}
