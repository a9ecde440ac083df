/*
 * Routes clicks on the avatar crop screen through ClickTrackAspect before they reach
 * WhiteAvatarCropFragment.onSaveClick. onClick packs itself, the view and a join point into an
 * AvatarCropClickAction, and the aspect's advice decides when that closure runs handleClick.
 */
package app.download.ipc;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.photo.avatar.WhiteAvatarCropFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class AvatarCropClickListener2 implements View.OnClickListener {
    private final WhiteAvatarCropFragment fragment;

    public AvatarCropClickListener2(WhiteAvatarCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View arg0) {
        // The join point is built from methodSignature, which the static initializer fills at
        // class load; the order listener, view, join point must match the indexes
        // AvatarCropClickAction.run reads.
        ClickTrackAspect.aspectOf().onClick(new AvatarCropClickAction(new Object[]{this, arg0, Factory.makeJP(methodSignature, this, this, arg0)}).linkClosureAndJoinPoint(69648));
    }

    static final void handleClick(AvatarCropClickListener2 listener, View view, JoinPoint joinPoint) {
        listener.fragment.onSaveClick(view);
    }
    private static JoinPoint.StaticPart methodSignature;

    static {
        initSignature();
    }

    private static void initSignature() {
        Factory factory = new Factory("<Unknown>", AvatarCropClickListener2.class);
        methodSignature = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.photo.avatar.WhiteAvatarCropFragment$$Lambda$0", "android.view.View", "arg0", "", "void"), 0);
    }
}
