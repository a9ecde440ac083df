/*
 * Sends each click through ClickTrackAspect before it reaches the avatar crop fragment's
 * onBackClick. onClick builds a JoinPoint from the static signature, packs the listener, the view
 * and the join point into an AvatarCropClickTask, and passes the linked closure to the aspect.
 * dispatchClick holds the actual handler body.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.photo.avatar.WhiteAvatarCropFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class AvatarCropClickListener implements View.OnClickListener {

    private final WhiteAvatarCropFragment fragment;

    public AvatarCropClickListener(WhiteAvatarCropFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs once from the static block. The signature field has no initializer, so its later
     * declaration does not reset the value set here.
     */
    private static void initJoinPoint() {
        Factory factory = new Factory("<Unknown>", AvatarCropClickListener.class);
        signature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.photo.avatar.WhiteAvatarCropFragment$$Lambda$1", "android.view.View", "arg0", "", "void"), 0);
    }

    static final void dispatchClick(AvatarCropClickListener avatarCropClickListener, View view, JoinPoint joinPoint) {
        avatarCropClickListener.fragment.onBackClick(view);
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(signature, this, this, view);
        ClickTrackAspect aspect = ClickTrackAspect.aspectOf();
        AvatarCropClickTask task = new AvatarCropClickTask(new Object[]{this, view, joinPoint});
        aspect.onClick(task.linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart signature;
}
