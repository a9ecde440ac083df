package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class LoginClickListener implements View.OnClickListener {
    private final LoginDialog presenter;

    LoginClickListener(LoginDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, arg0);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, arg0, joinPoint};
        aspect.aroundClick(new LoginClickAction(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * 构建onClick的连接点信息
     */
    private static void initClickSignature() {
        Factory factory = new Factory("<Unknown>", LoginClickListener.class);
        clickSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig(
                        "1",
                        "onClick",
                        "com.drarivel.gbmx_community.ui.login.CLoginDialog$$Lambda$0",
                        "android.view.View",
                        "arg0",
                        "",
                        "void"),
                0);
    }

    static final void dispatchClick(LoginClickListener listener, View arg0,
                                    JoinPoint joinPoint) {
        listener.presenter.onLoginClick(arg0);
    }

    private static JoinPoint.StaticPart clickSignature = null;

    static {
        initClickSignature();
    }
}
