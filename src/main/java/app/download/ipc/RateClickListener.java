/*
 * Sends a click on a RateDialog view through ClickTrackAspect. The join-point signature is built
 * once in the static block. Each onClick packs this listener, the view and a new join point into a
 * RateClickInvoker, links the invoker and passes it to the aspect. RateDialog.onRateClick is
 * called only from handleClick, which needs a non-null handler.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class RateClickListener implements View.OnClickListener {
    private final RateDialog target;

    private static JoinPoint.StaticPart ajcjoinPointSignature0;

    RateClickListener(RateDialog rateDialog) {
        this.target = rateDialog;
    }

    private static void initLog() {
        Factory factory = new Factory("<Unknown>", RateClickListener.class);
        ajcjoinPointSignature0 = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.RateDialog$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void handleClick(RateClickListener handler, View view, JoinPoint joinPoint) {
        handler.target.onRateClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajcjoinPointSignature0, this, this,view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] obj = new Object[] {this, view, joinPoint};
        aspect.onClick(new RateClickInvoker(obj).linkClosureAndJoinPoint(69648));
    }

    static {
        initLog();
    }
}
