package com.solberix.tracker.menstrual.cycle.cherry.photo.avatar;

import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.photo.SelectLibPictureFragment;

import app.download.ipc.AvatarLibClickListener;
import app.download.ipc.AvatarLibClickTask;
import app.download.ipc.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The gallery of the avatar picker: the photo picker's gallery, its clicks tracked under the avatar
 * screen's own listeners (AvatarLibClickListener for the large picture, AvatarLibClickTask for the bar).
 */
public class WhiteAvatarLibPictureFragment extends SelectLibPictureFragment {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        Factory factory = new Factory("WhiteAvatarLibPictureFragment.java", WhiteAvatarLibPictureFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.solberix.tracker.menstrual.cycle.cherry.photo.avatar.WhiteAvatarLibPictureFragment",
                        "android.view.View", "v", "", "void"), 0);
    }

    public static WhiteAvatarLibPictureFragment newInstance() {
        return new WhiteAvatarLibPictureFragment();
    }

    @Override
    protected View.OnClickListener createPictureClickListener() {
        return new AvatarLibClickListener(this);
    }

    /** The large picture was tapped: it becomes the avatar's picture. */
    public void onAvatarClick(View view) {
        onPictureClicked(view);
    }

    // Body of onClick, run by the click aspect through AvatarLibClickTask
    public static final void dispatchClick(WhiteAvatarLibPictureFragment fragment, View v, JoinPoint joinPoint) {
        SelectLibPictureFragment.dispatchClick(fragment, v, joinPoint);
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        ClickTrackAspect.aspectOf().onClick(new AvatarLibClickTask(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
    }
}
