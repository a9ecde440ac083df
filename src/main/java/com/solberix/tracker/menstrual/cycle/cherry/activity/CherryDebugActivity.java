package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.download.ipc.CherryDebugButtonListener;
import app.download.ipc.CherryDebugCheckedListener;
import app.download.ipc.CherryDebugSaveListener;
import app.download.ipc.DebugSwitchListener;
import app.download.ipc.EzalterSettings;
import org.aspectj.lang.JoinPoint;

/**
 * The debug screen (Me tab, debug entry): debug switches kept in the "cherry_debug" prefs, the
 * way to the A/B experiment list and to the test screen, and a form that stores a local value
 * of an experiment parameter in EzalterSettings.
 */
public class CherryDebugActivity extends AppCompatActivity {
    static final String PREFS = "cherry_debug";
    static final String KEY_DEBUG_MODE = "debug_mode";
    /** Screens the debug buttons open, by name (they start only when they are in the build). */
    static final String AB_LIST = "com.solberix.tracker.menstrual.cycle.cherry.activity.CherryABListAct";
    static final String TEST_SCREEN = "com.solberix.tracker.menstrual.cycle.cherry.activity.TestAct";

    private static Context appContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = getApplicationContext();
        EzalterSettings.getInstance().initPrefs(appContext);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        SwitchCompat debugSwitch = new SwitchCompat(this);
        debugSwitch.setText("Debug mode");
        debugSwitch.setChecked(isDebugMode(this));
        debugSwitch.setOnCheckedChangeListener(DebugSwitchListener.INSTANCE);
        root.addView(debugSwitch);

        SwitchCompat eventSwitch = new SwitchCompat(this);
        eventSwitch.setText("Show analytics events");
        eventSwitch.setTag("show_events");
        eventSwitch.setChecked(prefs(this).getBoolean("show_events", false));
        eventSwitch.setOnCheckedChangeListener(CherryDebugCheckedListener.INSTANCE);
        root.addView(eventSwitch);

        TextView abTitle = new TextView(this);
        abTitle.setText("A/B experiments");
        Button abButton = new Button(this);
        abButton.setText("Open");
        abButton.setTag(AB_LIST);
        abButton.setOnClickListener(new CherryDebugButtonListener(abTitle, abButton));
        root.addView(abTitle);
        root.addView(abButton);

        TextView testTitle = new TextView(this);
        testTitle.setText("Test screen");
        Button testButton = new Button(this);
        testButton.setText("Open");
        testButton.setTag(TEST_SCREEN);
        testButton.setOnClickListener(new CherryDebugButtonListener(testTitle, testButton));
        root.addView(testTitle);
        root.addView(testButton);

        EditText nameInput = new EditText(this);
        nameInput.setHint("Experiment parameter");
        EditText valueInput = new EditText(this);
        valueInput.setHint("Value");
        Button saveButton = new Button(this);
        saveButton.setText("Save");
        saveButton.setOnClickListener(new CherryDebugSaveListener(this, saveButton, nameInput, valueInput));
        root.addView(nameInput);
        root.addView(valueInput);
        root.addView(saveButton);

        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean isDebugMode(Context context) {
        return prefs(context).getBoolean(KEY_DEBUG_MODE, false);
    }

    /** The save form: the value is stored as the experiment parameter's local value. */
    public void onSaveClick(Button saveButton, EditText nameInput, EditText valueInput, View view) {
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            nameInput.setError("?");
            return;
        }
        EzalterSettings.getInstance().putString(name, valueInput.getText().toString());
        Toast.makeText(this, name, Toast.LENGTH_SHORT).show();
    }

    /** A click on the screen's own views (through the click aspect). */
    public static void dispatchClick(CherryDebugActivity activity, View view, JoinPoint joinPoint) {
        if (view instanceof Button) {
            onDebugButtonClick(null, (Button) view, view);
        }
    }

    public static void onDebugSwitchChanged(CompoundButton button, boolean checked) {
        prefs(button.getContext()).edit().putBoolean(KEY_DEBUG_MODE, checked).apply();
    }

    /** A switch keeps its state under the key in its tag. */
    public static void onSwitchCheckedChanged(CompoundButton button, boolean checked) {
        Object key = button.getTag();
        if (key != null) {
            prefs(button.getContext()).edit().putBoolean(key.toString(), checked).apply();
        }
    }

    /** A debug button opens the screen named in its tag. */
    public static void onDebugButtonClick(TextView title, Button button, View view) {
        Object target = button.getTag();
        if (target == null) {
            return;
        }
        Context context = button.getContext();
        try {
            context.startActivity(new Intent(context, Class.forName(target.toString())));
        } catch (ClassNotFoundException e) {
            if (title != null) {
                title.setError(target.toString());
            }
        }
    }
}
