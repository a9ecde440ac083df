package com.solberix.tracker.menstrual.cycle.cherry.activity;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.UserInfo;

/**
 * Changing the signed-in user's name (from MyProfileAct and the login screen's last step).
 */
public class EditNameAct extends EditUserFieldAct {

    @Override
    protected String getField() {
        return "name";
    }

    @Override
    protected int getTitleRes() {
        return R.string.p8_edit_name;
    }

    @Override
    protected String currentValue(UserInfo info) {
        return info.getName();
    }
}
