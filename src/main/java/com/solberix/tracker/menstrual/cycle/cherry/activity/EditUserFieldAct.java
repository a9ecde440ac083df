package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import org.greenrobot.eventbus.EventBus;
import app.download.ipc.EventType;
import app.download.ipc.LoginManager;
import app.download.ipc.ProfileEditClickListener;
import app.download.ipc.ResultCallback5;
import app.download.ipc.ServiceLocator;
import app.download.ipc.UserSessionManager;
import app.download.ipc.StringCrypto;
import app.download.ipc.UserInfo;
import app.download.ipc.UserSession;

/**
 * Changing one field of the signed-in user's profile: the text is sent to the server, the answered user is
 * kept in the session and announced (USER_PROFILE_CHANGED, which the Me tab shows again), and the screen ends
 * with result 1 and the new text (as MyProfileAct reads it).
 */
public abstract class EditUserFieldAct extends BaseActivity {

    public static final int RESULT_CHANGED = 1;

    protected EditText input;
    private boolean saving;

    /** The server's name of the field. */
    protected abstract String getField();

    protected abstract int getTitleRes();

    protected abstract String currentValue(UserInfo info);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        input = new EditText(this);
        setContentView(input);
        setPageTitle(getTitleRes());
        setRightAction(getString(R.string.p8_save), null, false, new ProfileEditClickListener(this));
        UserSession user = LoginManager.getInstance().getUser();
        if (user != null && user.getDetailUserInfo() != null) {
            String value = currentValue(user.getDetailUserInfo());
            input.setText(value == null ? "" : value);
        }
    }

    /** The save button (BaseProfileEditAct$$Lambda$0, through ProfileEditClickListener). */
    public final void onProfileEditClick(View v) {
        save();
    }

    public void save() {
        final String value = input.getText().toString().trim();
        if (saving || (TextUtils.isEmpty(value) && isRequired())) {
            return;
        }
        saving = true;
        ServiceLocator.getInstance().getCameraModule().modifyUserInfo(getField(), value, new ResultCallback5<UserInfo>() {
            @Override
            public void onSuccess(UserInfo info) {
                saving = false;
                if (info != null) {
                    UserSessionManager.getInstance().saveDetailUserInfo(info);
                    EventBus.getDefault().post(EventType.USER_PROFILE_CHANGED);
                }
                Intent data = new Intent();
                data.putExtra(StringCrypto.decryptString(""), value);
                setResult(RESULT_CHANGED, data);
                finish();
            }

            @Override
            public void onFailure(RequestFailException exception) {
                saving = false;
                Toast.makeText(EditUserFieldAct.this, R.string.p8_save_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    protected boolean isRequired() {
        return true;
    }
}
