/*
 * Provides one shared, stateless click listener whose taps pass through the click-tracking aspect
 * and then to DiscussionCommentHolder2.ignoreClick with the clicked view. The static block builds
 * the join-point signature before creating INSTANCE, so the signature is ready before the listener
 * can be handed out. Each onClick wraps the listener, view and a new join point in an
 * AnonymousAvatarClickAdvice closure; when the aspect's advice proceeds, that closure reaches
 * invokeClick.
 */
package app.download.ipc;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class DiscussionCommentStaticClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPointSignature = null;
    static final View.OnClickListener INSTANCE;

    static {
        initSignature();
        INSTANCE = new DiscussionCommentStaticClickListener();
    }

    private DiscussionCommentStaticClickListener() {}

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", DiscussionCommentStaticClickListener.class);
        JoinPoint.StaticPart signature0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.ViewHolder.DiscussionCommentHolder$$Lambda$5", "android.view.View", "arg0", "", "void"), 0);
        joinPointSignature = signature0;
    }

    static final void invokeClick(DiscussionCommentStaticClickListener d, View view, JoinPoint joinPoint) {
        DiscussionCommentHolder2.ignoreClick(view);
    }

    @Override
    public void onClick(View arg0) {
        JoinPoint joinPoint = Factory.makeJP(joinPointSignature, this, this, arg0);
        ClickTrackAspect aspectOf = ClickTrackAspect.aspectOf();
        Object[] d0 = {this, arg0, joinPoint};
        AnonymousAvatarClickAdvice d1 = new AnonymousAvatarClickAdvice(d0);
        aspectOf.onClick(d1.linkClosureAndJoinPoint(69648));
    }
}
