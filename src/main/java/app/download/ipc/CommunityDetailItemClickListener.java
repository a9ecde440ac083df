/*
 * Click listener for a community detail item whose onClick defers the work. It makes a JoinPoint,
 * stores itself, the view and that point in a CommunityDetailItemClickInvoker, and hands the
 * linked join point to ClickAspect.aroundClick. When the invoker runs, $onClick$advice calls the
 * activity's onItemClick with the item and position given at construction.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CommunityDetailAct;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class CommunityDetailItemClickListener implements View.OnClickListener {
    private final CommunityDetailAct activity;
    private final int position;
    private final Post item;

    public CommunityDetailItemClickListener(CommunityDetailAct activity, Post item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The click aspect runs $onClick$advice through the closure
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // Index order is fixed by the invoker's casts: 0 listener, 1 view, 2 join point.
        Object[] state = {this, view, clickPoint};
        aspect.aroundClick(new CommunityDetailItemClickInvoker(state).linkClosureAndJoinPoint(69648));
    }
    /**
     * Created once per class in the static block; every click reuses it.
     */
    private static JoinPoint.StaticPart joinPoint;
static{Factory factory = new Factory("<Unknown>", CommunityDetailItemClickListener.class); joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.activity.CommunityDetailAct$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);}

static final void $onClick$advice(CommunityDetailItemClickListener anchor$aspect, View view, JoinPoint JoinPoint){
anchor$aspect.activity.onItemClick(anchor$aspect.item, anchor$aspect.position, view);
    }}
