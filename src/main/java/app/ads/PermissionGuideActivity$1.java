package app.ads;

import android.view.View;

import app.download.ipc.AppContext;
import app.download.ipc.AppResources;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.ErrorReporter2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.StarClickAdvice;
import app.download.ipc.StringCrypto;

public class PermissionGuideActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart signature = null;

    final PermissionGuideActivity outer;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("OuterPermissionActivity.java", PermissionGuideActivity$1.class);
        signature = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "",
                "android.view.View", "v", "", "void"), 75);
    }

    PermissionGuideActivity$1(PermissionGuideActivity activity) {
        outer = activity;
    }

    public static final void onClickBody(PermissionGuideActivity$1 listener, View v, JoinPoint joinPoint) {
        if (v.getId() == AppResources.id.btn_setup) {
            AppContext.logAction(StringCrypto.decryptString(""));
            try {
                listener.outer.startActivity(listener.outer.launchIntent);
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
            listener.outer.finish();

        } else if (v.getId() == AppResources.id.close) {
            AppContext.logAction(StringCrypto.decryptString(""));
            listener.outer.finish();
        }
    }

    @Override
    public void onClick(View v) {
        // the click body is run through the tracking aspect
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspectOf.onClick(new StarClickAdvice(args).linkClosureAndJoinPoint(69648));
    }
}
