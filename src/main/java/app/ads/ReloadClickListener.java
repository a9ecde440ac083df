package app.ads;

import android.view.View;
import android.webkit.WebView;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.ReloadClickClosure;

public class ReloadClickListener implements View.OnClickListener {

    final DefaultWebviewActivity activity;

    ReloadClickListener(DefaultWebviewActivity defaultWebviewActivity) {
        activity = defaultWebviewActivity;
    }

    // Click body, run through the click-tracking aspect
    public static final void reload(ReloadClickListener o, View v, JoinPoint joinPoint) {
        WebView webView = o.activity.webView;

        if (webView != null) {
            webView.reload();
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;
    static {
        prepareJoinPoint();
    }

    private static void prepareJoinPoint() {
        Factory factory = new Factory("DefaultWebviewActivity.java", ReloadClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.daltedex.tpwebcomponent.defaultwebview.DefaultWebviewActivity$4", "android.view.View", "v", "", "void"), 198);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] state = {this, v, joinPoint};

        aspect.onClick(new ReloadClickClosure(state).linkClosureAndJoinPoint(0x11010));
    }
}
