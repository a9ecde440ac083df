package com.solberix.tracker.menstrual.cycle.cherry.activity;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.PageLoadCallback;
import app.download.ipc.ServiceLocator;
import app.download.ipc.UserInfo;

/**
 * A user's followers (AppNavigator.openMyFollowers).
 */
public class MyFollowerAct extends UserListAct {

    @Override
    protected int getTitleRes() {
        return R.string.p8_followers;
    }

    @Override
    protected void loadUsers(long userId, int page, PageLoadCallback<UserInfo> callback) {
        ServiceLocator.getInstance().getFollowModule().loadFollowers(userId, page, PAGE_SIZE, callback);
    }
}
