package app.ads;

import android.view.View;

import app.download.ipc.ClickAdvice;
import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PrivacySettingsActivity$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart signature = null;

    final  PrivacySettingsActivity outer;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory joinPointFactory = new Factory("PrivacySettingsActivity.java", PrivacySettingsActivity$1.class);
        signature = joinPointFactory.makeSJP("method-execution",
                joinPointFactory.makeMethodSig("1", "onClick", "com.daltedex.tark.privacy.PrivacySettingsActivity$1",
                "android.view.View", "v", "", "void"), 49);
    }

    PrivacySettingsActivity$1(PrivacySettingsActivity activity) {
        outer = activity;
    }

    public static final void onClickBody(PrivacySettingsActivity$1 listener, View v, JoinPoint joinPoint) {
        listener.outer.finish();
    }

    @Override
    public void onClick(View v) {
        // the click body is run through the tracking aspect
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] args = {this, v, joinPoint};
        aspectOf.onClick(new ClickAdvice(args).linkClosureAndJoinPoint(69648));
    }
}
