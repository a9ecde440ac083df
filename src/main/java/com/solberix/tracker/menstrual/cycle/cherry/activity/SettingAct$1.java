package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.RateDialog;
import app.download.ipc.SettingActClickClosure;

/**
 * The settings screen's "rate us" item: opens the app's page in the market. The click passes
 * through ClickTrackAspect by way of SettingActClickClosure.
 */
public class SettingAct$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart clickPart;

    static {
        Factory factory = new Factory("SettingAct.java", SettingAct$1.class);
        clickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.solberix.tracker.menstrual.cycle.cherry.activity.SettingAct$1",
                        "android.view.View", "view", "", "void"), 0);
    }

    private final SettingAct activity;

    SettingAct$1(SettingAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickPart, this, this, view);
        Object[] state = {this, view, joinPoint};
        ClickTrackAspect.aspectOf().onClick(new SettingActClickClosure(state).linkClosureAndJoinPoint(69648));
    }

    public static final void dispatchClick(SettingAct$1 listener, View view, JoinPoint joinPoint) {
        RateDialog.openStore(listener.activity);
    }
}
