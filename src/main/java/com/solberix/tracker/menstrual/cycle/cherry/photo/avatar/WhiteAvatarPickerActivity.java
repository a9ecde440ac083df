package com.solberix.tracker.menstrual.cycle.cherry.photo.avatar;

import android.widget.Toast;

import com.drarivel.gbmx_community.api.bean.PostMediaImage;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.drarivel.gbmx_community.ui.photo.PhotoPickerAct;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AppResources;
import app.download.ipc.ImageHolder;
import app.download.ipc.ResultCallback5;
import app.download.ipc.ServiceLocator;
import app.download.ipc.UserSessionManager;
import app.download.ipc.StringCrypto;
import app.download.ipc.UserInfo;

/**
 * The avatar picker AppNavigator.openAvatarPickerForResult starts: the community's picker ({@link PhotoPickerAct}:
 * gallery and camera), whose chosen picture goes to the avatar crop ({@link WhiteAvatarCropFragment}). The cut-out
 * avatar is uploaded and set as the signed-in user's picture, and the screen ends with result 1 (MyProfileAct then
 * reloads the user).
 */
public class WhiteAvatarPickerActivity extends PhotoPickerAct implements WhiteAvatarCropFragment.AvatarCropCallback {

    @Override
    public void onPhotoSelected(ImageHolder photo, boolean previewMode) {
        getSupportFragmentManager().beginTransaction()
                .add(AppResources.ViewIds.fl_main_container, WhiteAvatarCropFragment.newInstance(photo))
                .commitAllowingStateLoss();
    }

    @Override
    public void onAvatarEncoded(String avatar, boolean attachment) {
        ServiceLocator.getInstance().getPreviewModule().upload(StringCrypto.decryptString(""), null, avatar, new ResultCallback5<PostMediaImage>() {
            @Override
            public void onSuccess(PostMediaImage image) {
                setAvatar(image.picture_url);
            }

            @Override
            public void onFailure(RequestFailException exception) {
                Toast.makeText(WhiteAvatarPickerActivity.this, R.string.p8_save_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setAvatar(String url) {
        ServiceLocator.getInstance().getCameraModule().modifyUserInfo("picture_url", url, new ResultCallback5<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                if (info != null) {
                    UserSessionManager.getInstance().saveDetailUserInfo(info);
                }
                setResult(RESULT_PHOTO);
                finish();
            }

            @Override
            public void onFailure(RequestFailException exception) {
                Toast.makeText(WhiteAvatarPickerActivity.this, R.string.p8_save_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
