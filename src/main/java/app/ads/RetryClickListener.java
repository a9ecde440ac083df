package app.ads;

import android.view.View;

import app.download.ipc.AdManager;
import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.ReloadClosure;

public class RetryClickListener implements View.OnClickListener {
    final LoadingPopupActivity activity;

    RetryClickListener(LoadingPopupActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart joinPointSignature = null;

    @Override
    public void onClick(View v) {
        JoinPoint sig = Factory.makeJP(joinPointSignature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, v, sig};
        aspect.onClick(new ReloadClosure(args).linkClosureAndJoinPoint(0x11010));
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LuckyWindmillLoadActivity.java", RetryClickListener.class); //$NON-NLS-1$
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.daltedex.tark.windmill.LuckyWindmillLoadActivity$4", "android.view.View", "v", "", "void"), 92);  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-8$
    }

    public static final void retryOnClick(RetryClickListener listener, View v, JoinPoint joinPoint) {
        listener.activity.loadMaterial();
        if (AdManager.getCallback() != null) {
            AdManager.getCallback().onClosed();
        }
    }

}
