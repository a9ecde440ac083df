package com.solberix.tracker.menstrual.cycle.cherry.widget;

import android.view.View;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.TabLayoutClickClosure;

/** The click listener of a tab of {@link CommonTabLayout}; the click goes through ClickTrackAspect. */
public final class CommonTabLayout$1 implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint;

    private final CommonTabLayout layout;

    static {
        initJoinPoint();
    }

    CommonTabLayout$1(CommonTabLayout layout) {
        this.layout = layout;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("CommonTabLayout.java", CommonTabLayout$1.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.widget.CommonTabLayout$1", "android.view.View", "v",
                "", "void"), 0);
    }

    /** Called by TabLayoutClickClosure when the aspect lets the click through. */
    public static final void dispatchClick(CommonTabLayout$1 listener, View view, JoinPoint joinPoint) {
        listener.layout.onTabClick(view);
    }

    @Override
    public void onClick(View v) {
        JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
        AroundClosure closure = new TabLayoutClickClosure(new Object[]{this, v, point});
        ClickTrackAspect.aspectOf().onClick(closure.linkClosureAndJoinPoint(0x11010));
    }
}
