package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.MsgFollowerClickListener;
import app.download.ipc.PageLoadCallback;
import app.download.ipc.ServiceLocator;
import app.download.ipc.UserInfo;

/**
 * The signed-in user's followers, from the inbox (AppNavigator.openMsgFollowers).
 */
public class MsgFollowerAct extends UserListAct {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackClickListener(new MsgFollowerClickListener(this));
    }

    @Override
    protected int getTitleRes() {
        return R.string.p8_followers;
    }

    @Override
    protected void loadUsers(long userId, int page, PageLoadCallback<UserInfo> callback) {
        ServiceLocator.getInstance().getFollowModule().loadFollowers(userId, page, PAGE_SIZE, callback);
    }

    /** The title bar's back button. */
    public final void onFollowerClick(View v) {
        finish();
    }
}
