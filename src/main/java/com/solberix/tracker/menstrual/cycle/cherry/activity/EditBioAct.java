package com.solberix.tracker.menstrual.cycle.cherry.activity;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.UserInfo;

/**
 * Changing the signed-in user's bio (from MyProfileAct and the login screen's last step); it may be empty.
 */
public class EditBioAct extends EditUserFieldAct {

    @Override
    protected String getField() {
        return "bio";
    }

    @Override
    protected int getTitleRes() {
        return R.string.p8_edit_bio;
    }

    @Override
    protected String currentValue(UserInfo info) {
        return info.getBio();
    }

    @Override
    protected boolean isRequired() {
        return false;
    }
}
