package com.solberix.tracker.menstrual.cycle.cherry.photo.avatar;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.photo.TakePhotoFragment;

import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.WhiteAvatarClickInvoke;

/**
 * The camera of the avatar picker: the photo picker's camera, its clicks tracked under the avatar
 * screen's own listener (WhiteAvatarClickInvoke).
 */
public class WhiteAvatarTakePhotoFragment extends TakePhotoFragment {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        Factory factory = new Factory("WhiteAvatarTakePhotoFragment.java", WhiteAvatarTakePhotoFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.photo.avatar.WhiteAvatarTakePhotoFragment",
                        "android.view.View", "v", "", "void"), 0);
    }

    public static WhiteAvatarTakePhotoFragment newInstance() {
        return new WhiteAvatarTakePhotoFragment();
    }

    // Body of onClick, run by the click aspect through WhiteAvatarClickInvoke
    public static final void invokeClick(WhiteAvatarTakePhotoFragment fragment, View v, JoinPoint joinPoint) {
        TakePhotoFragment.onClickBody(fragment, v, joinPoint);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickTrackAspect.aspectOf().aroundOnClick(new WhiteAvatarClickInvoke(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
