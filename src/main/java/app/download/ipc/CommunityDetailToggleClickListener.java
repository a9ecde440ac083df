/*
 * Click listener for a toggle in the community detail screen. onClick builds a JoinPoint, wraps
 * itself, the view and that point in CommunityDetailToggleClickInvoker, and gives the linked join
 * point to ClickAspect.aroundClick. When the invoker runs, $onClick$advice calls the activity's
 * onToggleClick with the flag, item and position fixed at construction.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CommunityDetailAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CommunityDetailToggleClickListener implements View.OnClickListener {
    private final CommunityDetailAct activity;
    /**
     * Stored as given and passed unchanged as the first argument of onToggleClick.
     */
    private final boolean flag;
    private final Post item;
    private final int position;

    public CommunityDetailToggleClickListener(CommunityDetailAct activity, boolean flag, Post item, int position) {
        this.activity = activity;
        this.flag = flag;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The click aspect runs $onClick$advice through the closure
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // The invoker reads this array by index, so the order must stay listener, view, join
        // point.
        Object[] state = {this, view, clickPoint};
        aspect.aroundClick(new CommunityDetailToggleClickInvoker(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPoint;
static{Factory factory = new Factory("<Unknown>", CommunityDetailToggleClickListener.class); joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.CommunityDetailAct$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);}

static final void $onClick$advice(CommunityDetailToggleClickListener anchor$aspect, View view, JoinPoint JoinPoint){
anchor$aspect.activity.onToggleClick(anchor$aspect.flag, anchor$aspect.item, anchor$aspect.position, view);
    }}
