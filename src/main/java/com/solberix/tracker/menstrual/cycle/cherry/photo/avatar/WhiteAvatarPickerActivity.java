package com.solberix.tracker.menstrual.cycle.cherry.photo.avatar;

import android.util.Base64;
import android.widget.Toast;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.photo.PhotoPickerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.download.ipc.ResultCallback5;
import app.download.ipc.ServiceLocator;
import app.download.ipc.SessionManager2;
import app.download.ipc.UploadedImage;
import app.download.ipc.UserInfo;

/**
 * Picks one picture as the signed-in user's avatar (AppNavigator.openAvatarPickerForResult): it is uploaded,
 * set as the user's picture, and the screen ends with result 1 (MyProfileAct then reloads the user).
 */
public class WhiteAvatarPickerActivity extends PhotoPickerActivity {

    @Override
    protected int getMaxCount() {
        return 1;
    }

    @Override
    protected void onPicked(ArrayList<String> picked) {
        if (picked.isEmpty()) {
            finish();
            return;
        }
        String path = picked.get(0);
        String encoded;
        try {
            encoded = Base64.encodeToString(readAll(new File(path)), Base64.NO_WRAP);
        } catch (IOException e) {
            Toast.makeText(this, R.string.p8_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        ServiceLocator.getInstance().getPreviewModule().upload("avatar", path, encoded, new ResultCallback5<UploadedImage>() {
            @Override
            public void onSuccess(UploadedImage image) {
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
                    SessionManager2.getInstance().saveDetailUserInfo(info);
                }
                setResult(RESULT_PICKED);
                finish();
            }

            @Override
            public void onFailure(RequestFailException exception) {
                Toast.makeText(WhiteAvatarPickerActivity.this, R.string.p8_save_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private static byte[] readAll(File file) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream in = new FileInputStream(file);
        try {
            int offset = 0;
            while (offset < bytes.length) {
                int n = in.read(bytes, offset, bytes.length - offset);
                if (n < 0) {
                    break;
                }
                offset += n;
            }
        } finally {
            in.close();
        }
        return bytes;
    }
}
