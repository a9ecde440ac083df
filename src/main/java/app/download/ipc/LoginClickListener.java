package app.download.ipc;

import android.view.View;

final class LoginClickListener implements View.OnClickListener {
    private final LoginDialog presenter;

    LoginClickListener(LoginDialog presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = JoinPointFactory.makeJoinPoint(clickSignature, this, this, arg0);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, arg0, joinPoint};
        aspect.aroundClick(new LoginClickAction(state).linkClosureAndJoinPoint(69648));
    }

    /**
     * 构建onClick的连接点信息
     */
    private static void initClickSignature() {
        JoinPointFactory factory = new JoinPointFactory("<Unknown>", LoginClickListener.class);
        clickSignature = factory.makeMethodExecution("method-execution",
                factory.makeMethodSignature(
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

    private static JoinPoint.JoinPointSignature clickSignature = null;

    static {
        initClickSignature();
    }
}
