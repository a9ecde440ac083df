package app.ads;

import android.view.View;

import app.download.ipc.BackClickClosure;
import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BackClickListener implements View.OnClickListener {

    final DefaultWebviewActivity activity;

    BackClickListener(DefaultWebviewActivity defaultWebviewActivity) {
        activity = defaultWebviewActivity;
    }

    // Click body, run through the click-tracking aspect
    public static final void goBack(BackClickListener o, View view, JoinPoint joinPoint) {
        o.activity.goBackOrFinish();
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        prepareJoinPoint();
    }

    private static void prepareJoinPoint() {
        Factory factory = new Factory("DefaultWebviewActivity.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.daltedex.tpwebcomponent.defaultwebview.DefaultWebviewActivity$3", "android.view.View", "view", "", "void"), 191);
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.onClick(new BackClickClosure(state).linkClosureAndJoinPoint(0x11010));
    }
}
