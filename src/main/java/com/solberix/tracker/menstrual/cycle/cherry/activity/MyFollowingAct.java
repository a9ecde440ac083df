package com.solberix.tracker.menstrual.cycle.cherry.activity;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.PageLoadCallback;
import app.download.ipc.ServiceLocator;
import app.download.ipc.UserInfo;

/**
 * The users a user follows (AppNavigator.openMyFollowings).
 */
public class MyFollowingAct extends UserListAct {

    @Override
    protected int getTitleRes() {
        return R.string.p8_following;
    }

    @Override
    protected void loadUsers(long userId, int page, PageLoadCallback<UserInfo> callback) {
        ServiceLocator.getInstance().getFollowModule().loadFollowing(userId, page, PAGE_SIZE, callback);
    }
}
