/*
 * Sends a click on a SendPostDialog view through ClickTrackAspect. The join-point signature is
 * built once in the static block. Each onClick packs this listener, the view and a new join point
 * into a SendPostClickInvoker, links the invoker and passes it to the aspect.
 * SendPostDialog.onSendClick is called only from handleClick, which needs a non-null handler.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class SendPostClickListener implements View.OnClickListener {
    private final SendPostDialog target;

    private static JoinPoint.StaticPart ajcjoinPointSignature11;

    SendPostClickListener(SendPostDialog sendPostDialog) {
        this.target = sendPostDialog;
    }

    private static void initLog() {
        Factory factory = new Factory("<Unknown>", SendPostClickListener.class);
        ajcjoinPointSignature11 = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.SendPostDialog$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void handleClick(SendPostClickListener handler, View view, JoinPoint joinPoint) {
        handler.target.onSendClick(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajcjoinPointSignature11, this, this,view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] obj = new Object[] {this, view, joinPoint};
        aspect.onClick(new SendPostClickInvoker(obj).linkClosureAndJoinPoint(69648));
    }
    static {
        initLog();
    }
}
