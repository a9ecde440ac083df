/*
 * Routes clicks for the library-picture fragment the same way as the crop listener. onClick wraps
 * this listener, the view and a fresh JoinPoint in an AvatarLibListenerClickTask and hands the
 * closure to ClickTrackAspect. dispatchClick is the handler body and forwards the view to the
 * fragment's onAvatarClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.photo.avatar.WhiteAvatarLibPictureFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class AvatarLibClickListener implements View.OnClickListener {

    private final WhiteAvatarLibPictureFragment fragment;

    public AvatarLibClickListener(WhiteAvatarLibPictureFragment fragment) {
        this.fragment = fragment;
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", AvatarLibClickListener.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.photo.avatar.WhiteAvatarLibPictureFragment$$Lambda$3", "android.view.View", "arg0", "", "void"), 0);
    }

    /**
     * It is static, so the listener instance arrives as the first of the three values.
     */
    static final void dispatchClick(AvatarLibClickListener avatarLibClickListener, View view, JoinPoint joinPoint) {
        avatarLibClickListener.fragment.onAvatarClick(view);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, v);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        AvatarLibListenerClickTask task = new AvatarLibListenerClickTask(new Object[]{this, v, joinPoint});
        // onClick does no work itself; the fragment is reached only through this aspect call.
        aspect.onClick(task.linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart signature;
}
