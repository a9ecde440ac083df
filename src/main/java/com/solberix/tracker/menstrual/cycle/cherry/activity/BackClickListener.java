/*
 * Sends a click on the topics screen's back button through a click-tracking aspect before the
 * activity's back handling runs. A static join-point description is built once, when the class
 * loads. Each onClick packs the listener, the view and a fresh join point into a closure task and
 * hands it to the aspect. handleBackClick holds the actual work, which is calling the activity's
 * onBackPressed.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.ClickTrackAspect;
import app.download.ipc.TopicsSelectedClickTask;

public final class BackClickListener implements View.OnClickListener
{
    final TopicsSelectedActivity activity;

    BackClickListener(TopicsSelectedActivity activity)
    {
        this.activity = activity;
    }

    static
    {
        initJoinPoints();
    }

    /**
     * This field has no initializer, so the value set by the static block above stays in place
     * even though the block comes first in the source.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    private static void initJoinPoints()
    {
        Factory factory = new Factory("TopicsSelectedActivity.kt", BackClickListener.class);

        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("11", "onClick",
                "com.solberix.tracker.menstrual.cycle.cherry.activity.TopicsSelectedActivity$initView$1",
                "android.view.View", "it", "", "void"), 57);
    }

    public static final void handleBackClick(BackClickListener listener, View view, JoinPoint joinPoint)
    {
        listener.activity.onBackPressed();
    }

    @Override
    public final void onClick(View view)
    {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);

        // The click runs through the tracking aspect with a closure over this listener.
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        // The array holds the same three values, in the same order, that handleBackClick takes as
        // parameters: listener, view, join point.
        Object[] closureArgs = new Object[] { this, view, joinPoint };
        aspect.aroundClick(new TopicsSelectedClickTask(closureArgs).linkClosureAndJoinPoint(69648));
    }
}
