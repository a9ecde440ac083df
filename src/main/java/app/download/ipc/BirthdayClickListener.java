/*
 * Routes a click on the birthday dialog's confirm view through ClickTrackAspect before
 * BirthdayPickerDialog.onConfirm runs. The static block builds one join-point signature when the
 * class loads. Each onClick wraps this listener, the view and a new join point in a
 * BirthdayClickInvoker, links the invoker to that join point and hands it to the aspect's onClick.
 * The dialog is reached only through handleClick, which the invoker's run calls.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class BirthdayClickListener implements View.OnClickListener {
    private final BirthdayPickerDialog dialog;

    private static JoinPoint.StaticPart ajcjoinPointSignature32;

    BirthdayClickListener(BirthdayPickerDialog birthdayPickerDialog) {
        this.dialog = birthdayPickerDialog;
    }

    private static void initLog() {
        Factory factory = new Factory("<Unknown>", BirthdayClickListener.class);
        ajcjoinPointSignature32 = factory.makeSJP("method-execution", factory.makeMethodSig(
                "1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.SetBirthdayDialog$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void handleClick(BirthdayClickListener handler, View view, JoinPoint joinPoint) {
        handler.dialog.onConfirm(view);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(ajcjoinPointSignature32, this, this,view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] obj = new Object[] {this, view, joinPoint};
        aspect.onClick(new BirthdayClickInvoker(obj).linkClosureAndJoinPoint(69648));
    }
    static {
        initLog();
    }
}
