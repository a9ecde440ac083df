/*
 * Click listener for a page entry in discussion details. onClick builds a JoinPoint, wraps itself,
 * the view and that point in DiscussionDetailsPageClickInvoker, and passes the linked join point
 * to ClickAspect.aroundClick. When run, $onClick$advice calls the activity's onPageClick with the
 * position and id stored at construction, then the view.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.DiscussionDetailsAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class DiscussionDetailsPageClickListener implements View.OnClickListener {
    private final DiscussionDetailsAct activity;
    private final int position;
    /**
     * A long value, passed through to onPageClick unchanged.
     */
    private final long id;

    public DiscussionDetailsPageClickListener(DiscussionDetailsAct activity, int position, long id) {
        this.activity = activity;
        this.position = position;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // The click aspect runs $onClick$advice through the closure
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // Same slot order the invoker expects: listener, view, join point.
        Object[] state = {this, view, clickPoint};
        aspect.aroundClick(new DiscussionDetailsPageClickInvoker(state).linkClosureAndJoinPoint(69648));
    }
    /**
     * Built once in the static block and shared by all instances.
     */
    private static JoinPoint.StaticPart joinPoint;
static{Factory factory = new Factory("<Unknown>", DiscussionDetailsPageClickListener.class); joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.DiscussionDetailsAct$$Lambda$7", "android.view.View", "arg0", "", "void"), 0);}

static final void $onClick$advice(DiscussionDetailsPageClickListener anchor$aspect, View view, JoinPoint JoinPoint){
anchor$aspect.activity.onPageClick(anchor$aspect.position, anchor$aspect.id, view);
    }}
