package com.daltedex.business.func.debug;

import android.widget.RadioGroup;

import app.download.ipc.EzalterSettings;
import app.download.ipc.TestConfig;

/**
 * The experiment list of LocalExpTestFragment: the group ticked for an experiment is kept as
 * its local group (the radio button's id is the group's index).
 */
public class LocalExpTestFragment$1 {
    final LocalExpTestFragment fragment;

    LocalExpTestFragment$1(LocalExpTestFragment fragment) {
        this.fragment = fragment;
    }

    public void handleCheckedChange(TestConfig config, RadioGroup group, int checkedId) {
        if (config == null || config.getGroups() == null || checkedId < 0 || checkedId >= config.getGroups().size()) {
            return;
        }
        EzalterSettings.getInstance().putString(LocalExpTestFragment.KEY_GROUP_PREFIX + config.getName(),
                config.getGroups().get(checkedId).getName());
    }
}
