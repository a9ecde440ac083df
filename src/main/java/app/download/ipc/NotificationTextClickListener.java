/*
 * Click listener for link text in a notification row. onClick makes a JoinPoint, packs itself, the
 * view and that point into a LinkClickAdvice closure, and hands the linked join point to
 * ClickAspect.aroundClick. $onClick$advice calls the holder's onLinkClick with the stored item and
 * the view.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class NotificationTextClickListener implements View.OnClickListener {
    private final NotificationLinkHolder holder;
    private final NotificationItem item;

    NotificationTextClickListener(NotificationLinkHolder holder, NotificationItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // The click aspect runs $onClick$advice through the closure
        JoinPoint clickPoint = Factory.makeJP(joinPoint, this, this, view);
        ClickAspect aspect = ClickAspect.aspectOf();
        // The array order is listener, view, join point, the same layout the other click closures
        // here read by index.
        Object[] state = {this, view, clickPoint};
        aspect.aroundClick(new LinkClickAdvice(state).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPoint;
static{Factory factory = new Factory("<Unknown>", NotificationTextClickListener.class); joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.NotificationOfficialTextHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);}

static final void $onClick$advice(NotificationTextClickListener anchor$aspect, View view, JoinPoint JoinPoint){
anchor$aspect.holder.onLinkClick(anchor$aspect.item, view);
    }}
