package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.download.ipc.PreferenceStore3;
import app.download.ipc.ServerHost;
import app.download.ipc.TestActCheckListener;

/**
 * The test screen (from the debug screen): a server host typed in is used for the app's
 * requests while its box is ticked (ServerHost reads it from PREF_KEY_HOST); unticking clears it.
 */
public class TestAct extends AppCompatActivity {
    EditText hostInput;
    CheckBox useHostBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        hostInput = new EditText(this);
        hostInput.setHint("Server host");
        String host = PreferenceStore3.getInstance().getString(ServerHost.PREF_KEY_HOST, "");
        hostInput.setText(host);
        hostInput.setEnabled(TextUtils.isEmpty(host));

        useHostBox = new CheckBox(this);
        useHostBox.setText("Use this host");
        useHostBox.setChecked(!TextUtils.isEmpty(host));
        useHostBox.setOnCheckedChangeListener(new TestActCheckListener(hostInput));

        root.addView(hostInput);
        root.addView(useHostBox);
        setContentView(root);
    }

    public static void onCheckedChanged(EditText input, CompoundButton view, boolean isChecked) {
        handleCheckedChange(input, view, isChecked);
    }

    /** Ticked: the typed host is kept and the field locked; unticked: the host is cleared. */
    public static void handleCheckedChange(EditText input, CompoundButton view, boolean isChecked) {
        String host = input.getText().toString().trim();
        if (isChecked && !TextUtils.isEmpty(host)) {
            PreferenceStore3.getInstance().put(ServerHost.PREF_KEY_HOST, host);
            input.setEnabled(false);
        } else {
            PreferenceStore3.getInstance().put(ServerHost.PREF_KEY_HOST, "");
            input.setEnabled(true);
            if (isChecked) {
                view.setChecked(false);
            }
        }
    }
}
