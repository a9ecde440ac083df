package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CancelClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPointStaticPart = null;
    private final LoginDialog dialog;

    static {
        initJoinPoints();
    }

    CancelClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        Factory factory;
        joinPointStaticPart = (factory = new Factory("<Unknown>", CancelClickListener.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.drarivel.gbmx_community.ui.login.CLoginDialog$$Lambda$1",
                "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(CancelClickListener listener, View arg0, JoinPoint joinPoint) {
        listener.dialog.onCancelClick(arg0);
    }

    // The click runs through the click aspect, which calls dispatchClick via its closure.
    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, arg0);
        ClickAspect aspect = ClickAspect.aspectOf();
        Object[] args = {this, arg0, joinPoint};
        aspect.aroundClick(new CancelClickClosure(args).linkClosureAndJoinPoint(69648));
    }
}
