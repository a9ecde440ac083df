package com.gbmx.aw.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ads.AppWallActivity;
import org.aspectj.lang.JoinPoint;
import app.download.ipc.ClickTrackAspect;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.ShowWallTask;

/**
 * The click of AppWallView, through the click aspect: it opens the app wall screen.
 */
public class AppWallView$1 implements View.OnClickListener {
    private static JoinPoint.StaticPart clickStaticPart;

    final AppWallView this$0;

    static {
        Factory factory = new Factory("AppWallView.java", AppWallView$1.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.gbmx.aw.view.AppWallView$1", "android.view.View", "v", "", "void"), 0);
    }

    AppWallView$1(AppWallView view) {
        this.this$0 = view;
    }

    public static final void aroundBody(AppWallView$1 listener, View view, JoinPoint joinPoint) {
        Context context = view.getContext();
        Intent intent = new Intent(context, AppWallActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        ClickTrackAspect.aspectOf().onClick(new ShowWallTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
