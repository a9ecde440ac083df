package com.daltedex.business.func.debug;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.ExpTestRadioListener;
import app.download.ipc.ExpTestToggleListener;
import app.download.ipc.EzalterSettings;
import app.download.ipc.TestConfig;

/**
 * Debug page of the A/B experiments: a switch to use locally chosen groups, and per experiment
 * the group to use. The choices are kept in EzalterSettings.
 */
public class LocalExpTestFragment extends Fragment {
    static final String KEY_LOCAL_ENABLED = "local_exp_enabled";
    static final String KEY_GROUP_PREFIX = "local_exp_group_";

    private final List<TestConfig> configs = new ArrayList<>();
    private final LocalExpTestFragment$1 listAdapter = new LocalExpTestFragment$1(this);

    /** The experiments to show. */
    public void setConfigs(List<TestConfig> list) {
        configs.clear();
        if (list != null) {
            configs.addAll(list);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        EzalterSettings.getInstance().initPrefs(inflater.getContext().getApplicationContext());
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        SwitchCompat enable = new SwitchCompat(inflater.getContext());
        enable.setText("Use local groups");
        enable.setChecked("true".equals(EzalterSettings.getInstance().getString(KEY_LOCAL_ENABLED, "false")));
        enable.setOnCheckedChangeListener(new ExpTestToggleListener(this));
        root.addView(enable);

        for (TestConfig config : configs) {
            TextView name = new TextView(inflater.getContext());
            name.setText(config.getName());
            root.addView(name);
            RadioGroup group = new RadioGroup(inflater.getContext());
            String chosen = EzalterSettings.getInstance().getString(KEY_GROUP_PREFIX + config.getName(), null);
            if (config.getGroups() != null) {
                for (int i = 0; i < config.getGroups().size(); i++) {
                    RadioButton button = new RadioButton(inflater.getContext());
                    button.setId(i);
                    button.setText(config.getGroups().get(i).getName());
                    group.addView(button);
                    if (chosen != null && chosen.equals(config.getGroups().get(i).getName())) {
                        button.setChecked(true);
                    }
                }
            }
            group.setOnCheckedChangeListener(new ExpTestRadioListener(listAdapter, config));
            root.addView(group);
        }
        return root;
    }

    public void onSwitchCheckedChanged(CompoundButton button, boolean checked) {
        EzalterSettings.getInstance().putString(KEY_LOCAL_ENABLED, String.valueOf(checked));
    }
}
