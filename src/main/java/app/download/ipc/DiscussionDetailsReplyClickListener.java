/*
 * Click listener for the reply control on discussion details. onClick makes a JoinPoint, stores
 * itself, the view and that point in DiscussionDetailsReplyClickInvoker, and gives the linked join
 * point to ClickAspect.aroundClick. The invoker's run later calls $onClick$advice, which forwards
 * the view to the activity's onReplyClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.DiscussionDetailsAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class DiscussionDetailsReplyClickListener implements View.OnClickListener {
    private final DiscussionDetailsAct activity;

    public DiscussionDetailsReplyClickListener(DiscussionDetailsAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The click aspect runs $onClick$advice through the closure
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // Invoker casts rely on this order: listener, view, join point.
        Object[] state = {this, view, clickPoint};
        aspect.aroundClick(new DiscussionDetailsReplyClickInvoker(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPoint;
static{Factory factory = new Factory("<Unknown>", DiscussionDetailsReplyClickListener.class); joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.DiscussionDetailsAct$$Lambda$2", "android.view.View", "arg0", "", "void"), 0);}

/**
 * Static so the invoker can call it with the listener passed explicitly; the JoinPoint parameter
 * is not read.
 */
static final void $onClick$advice(DiscussionDetailsReplyClickListener anchor$aspect, View view, JoinPoint JoinPoint){
anchor$aspect.activity.onReplyClick(view);
    }}
