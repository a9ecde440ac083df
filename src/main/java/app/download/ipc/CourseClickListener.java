/*
 * Sends a tap on a course row through the click-tracking aspect before CourseViewHolder handles
 * it. The static block builds the join-point signature once per class; each onClick makes a fresh
 * join point, packs the listener, view and join point into a ClickClosure9 and hands the linked
 * closure to the aspect's advice. When that advice proceeds, the closure calls invokeClick, which
 * passes the course bound at construction to the holder's onItemClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class CourseClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickSignature = null;
    private final CourseViewHolder owner;
    private final DataItem course;

    static {
        initSignature();
    }

    CourseClickListener(CourseViewHolder owner, DataItem course) {
        this.owner = owner;
        this.course = course;
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", CourseClickListener.class);
        JoinPoint.StaticPart signature1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.CourseHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
        clickSignature = signature1;
    }

    static final void invokeClick(CourseClickListener d, View view, JoinPoint joinPoint) {
        d.owner.onItemClick(d.course, view);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(clickSignature, this, this, arg0);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] d0 = {this, arg0, joinPoint};
        ClickClosure9 closure = new ClickClosure9(d0);
        aspectOf.onClick(closure.linkClosureAndJoinPoint(69648));
    }
}
