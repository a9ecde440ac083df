/*
 * Ties a TopicDetailHolder and one Post to the profile view, and sends every click through
 * ClickTrackAspect's around advice instead of straight to the holder. The join-point descriptor is
 * made once in the static initializer. Each click builds a join point and packs it with the
 * listener and view into a ProfileClickClosure2. That closure calls dispatchClick, which reaches
 * onContentClick on the holder.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;

final class ProfileClickListener implements View.OnClickListener {
    private final TopicDetailHolder holder;

    private final Post item;

    ProfileClickListener(TopicDetailHolder holder, Post item) {
        this.holder = holder;
        this.item = item;
    }

    static final void dispatchClick(ProfileClickListener profile, View arg0, JoinPoint joinPoint) {
        profile.holder.onContentClick(profile.item, arg0);
    }

    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoint() {
        Factory makeJP = new Factory("<Unknown>", ProfileClickListener.class);
        joinPoint = makeJP.makeSJP("method-execution",
                makeJP.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.TopicsDetailHolder$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }

    static {
        // Must run after the joinPoint field's own initializer, because static initializers
        // execute in source order and the = null would reset the descriptor.
        initJoinPoint();
    }

    @Override
    public void onClick(View arg0) {
        // The click goes through the tracking aspect, which then runs dispatchClick.
        JoinPoint lJoinPoint = Factory.makeJP(joinPoint, this, this, arg0);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        // The index order must match the casts in ProfileClickClosure2.run: listener at 0, view at
        // 1, join point at 2.
        Object[] state = new Object[]{this, arg0, lJoinPoint};
        AroundClosure closureBase = new ProfileClickClosure2(state);
        aspectOf.onClick(closureBase.linkClosureAndJoinPoint(69648));
    }
}
