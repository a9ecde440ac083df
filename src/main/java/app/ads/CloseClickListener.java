package app.ads;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.ViewActionTask;

public class CloseClickListener implements View.OnClickListener {
    final LoadingPopupActivity activity;

    CloseClickListener(LoadingPopupActivity activity) {
        this.activity = activity;
    }

    private static JoinPoint.StaticPart joinPointSignature = null;

    @Override
    public void onClick(View v) {
        JoinPoint sig = Factory.makeJP(joinPointSignature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        Object[] args = new Object[]{this, v, sig};
        aspect.onClick(new ViewActionTask(args).linkClosureAndJoinPoint(0x11010));
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("LuckyWindmillLoadActivity.java", CloseClickListener.class); //$NON-NLS-1$
        joinPointSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.daltedex.tark.windmill.LuckyWindmillLoadActivity$3", "android.view.View", "v", "", "void"), 84);  //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-8$
    }

    public static final void closeOnClick(CloseClickListener listener, View v, JoinPoint joinPoint) {
        if (!listener.activity.isFinishing()) {
            listener.activity.finish();
        }
    }

}
