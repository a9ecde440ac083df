/*
 * Shows the logged-in user's avatar, name and bio, and sends a tap on each row to an editor.
 * onCreate binds the views, fills them from LoginManager's current user, and then attaches
 * listener objects that are given this activity and its public click handlers. The avatar path
 * checks two runtime permissions before it opens a photo picker with request code 0. Name and bio
 * open their edit activities with codes 1 and 2. onActivityResult acts only on result value 1:
 * code 0 reloads all user info, and codes 1 and 2 copy the returned string into the matching row.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.drarivel.gbmx_community.ui.avatar.view.AvatarImageView;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.MeTextRightItemView;

import app.download.ipc.ImageLoader;
import app.download.ipc.PermissionRequest2;
import app.download.ipc.StringCrypto;
import app.download.ipc.AppNavigator;
import app.download.ipc.NotificationUtils;
import app.download.ipc.EventDispatcher;
import app.download.ipc.LoginManager;
import app.download.ipc.Keep;
import app.download.ipc.UserInfo;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.AvatarClickListener;
import app.download.ipc.NameClickListener;
import app.download.ipc.BioClickListener;
import io.reactivex.disposables.CompositeDisposable;

/**
 * @desc 我的主页资料
 */
@Keep(name = "MyProfileAct")
public class MyProfileAct extends BaseActivity {
    // Request codes
    public static final int REQUEST_PROFILE_REFRESH = 0;
    /**
     * The three request codes 0, 1 and 2 are distinct so onActivityResult can tell which screen
     * returned, and 0 is the code the photo picker is launched with.
     */
    public static final int REQUEST_EDIT_NAME = 1;
    public static final int REQUEST_EDIT_BIO = 2;
    private static final String TAG = "MyProfileAct";

    private LinearLayout avatarContainer;
    private MeTextRightItemView nameItem;
    private MeTextRightItemView bioItem;
    private AvatarImageView avatarView;
    /**
     * Cleared in onDestroy, so any subscriptions it holds are released along with the activity.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * onAvatarClick checks both entries. The picker opens directly only when each permission is
     * already held; otherwise both are requested together.
     */
    private String[] permissions = {
            StringCrypto.decryptString(""),
            StringCrypto.decryptString("")
    };

    @Override
    protected TitleBarType getTitleBarType() {
        return TitleBarType.NORMAL_BACK;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.b2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run before setClickListeners, because the listeners are set on fields
        // that initViews assigns; in the reverse order they would still be null.
        initViews();
        setClickListeners();

        StatusBarConfig.with(this)
                .darkFont(true)
                .statusBarColor(R.color.hb)
                .apply();
    }

    private void initViews() {
        setTitleRes(R.string.mp);

        avatarContainer = (LinearLayout) findViewById(R.id.i7);
        nameItem = (MeTextRightItemView) findViewById(R.id.ie);
        bioItem = (MeTextRightItemView) findViewById(R.id.id);
        avatarView = (AvatarImageView) findViewById(R.id.xx);

        // Runs after every findViewById so the rows it writes to already exist.
        loadUserInfo();
    }

    private void loadUserInfo() {
        // With no user, or a user without detail info, the rows keep whatever the layout gave
        // them.
        if (LoginManager.getInstance().getUser() == null) {
            return;
        }

        UserInfo userInfo = LoginManager.getInstance().getUser().getDetailUserInfo();
        if (userInfo == null) {
            return;
        }

        String avatarUrl = userInfo.getPictureUrl();
        ImageLoader.loadImage(getCurrentActivity(), avatarUrl, R.drawable.qi, avatarView);
        nameItem.setTvRightText(userInfo.getName());
        bioItem.setTvRightText(userInfo.getBio());
    }

    private void setClickListeners() {
        // Each listener receives this activity, which exposes the public onAvatarClick,
        // onNameClick and onBioClick handlers.
        avatarContainer.setOnClickListener(new AvatarClickListener(this));
        nameItem.setOnClickListener(new NameClickListener(this));
        bioItem.setOnClickListener(new BioClickListener(this));
    }

    /**
     * Reports an event first, then decides whether a permission check is needed before opening the
     * picker.
     */
    public final void onAvatarClick(View v) {
        EventDispatcher.dispatch(StringCrypto.decryptString(""));

        // Runtime permissions exist only from API 23 (M); on older releases the picker opens with
        // no check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 检查权限
            if (NotificationUtils.hasPermission(this, permissions[0])
                    && NotificationUtils.hasPermission(this, permissions[1])) {
                openPhotoPicker();
            } else {
                // 请求权限
                PermissionRequest2.with(this)
                        .permission(permissions)
                        .onGranted(list -> openPhotoPicker())
                        .onDenied(list -> Log.e(TAG, StringCrypto.decryptString("")))
                        .start();
            }
        } else {
            openPhotoPicker();
        }
    }

    public final void onNameClick(View v) {
        EventDispatcher.dispatch(StringCrypto.decryptString(""));
        Intent intent = new Intent(this, EditNameAct.class);
        // The result comes back to onActivityResult with code 1, where the returned name is put
        // into the row.
        startActivityForResult(intent, REQUEST_EDIT_NAME);
    }

    public final void onBioClick(View v) {
        EventDispatcher.dispatch(StringCrypto.decryptString(""));
        Intent intent = new Intent(this, EditBioAct.class);
        startActivityForResult(intent, REQUEST_EDIT_BIO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every branch requires result value 1, so any other result, including RESULT_CANCELED
        // (0), leaves the screen unchanged.
        if (requestCode == REQUEST_PROFILE_REFRESH && resultCode == 1) {
            // After the picker returns, the profile is re-read from LoginManager instead of from
            // the returned intent.
            loadUserInfo();
        } else if (requestCode == REQUEST_EDIT_NAME && resultCode == 1) {
            // Only the visible row changes. A null extra leaves the old text in place.
            String newName = data.getStringExtra(StringCrypto.decryptString(""));
            if (newName != null) {
                nameItem.setTvRightText(newName);
            }
        } else if (requestCode == REQUEST_EDIT_BIO && resultCode == 1) {
            String newBio = data.getStringExtra(StringCrypto.decryptString(""));
            if (newBio != null) {
                bioItem.setTvRightText(newBio);
            }
        }
    }

    private void openPhotoPicker() {
        // Using REQUEST_PROFILE_REFRESH is what makes a successful pick reload the whole profile
        // in onActivityResult.
        AppNavigator.openPhotoPicker(this, REQUEST_PROFILE_REFRESH);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every subscription held, while the container itself stays usable.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }
}
