package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.AppPrefs;
import app.download.ipc.EditMessageClickListener;
import app.download.ipc.PillReminderSettings;
import app.download.ipc.StringCrypto;

/**
 * Edits the text of the pill reminder and hands it back to {@link PillReminderAct}.
 */
public class EditMessageAct extends BaseActivity {

    public static final String EXTRA_MESSAGE = StringCrypto.decryptString("");

    private EditText messageText;

    @Override
    protected int getLayoutId() {
        return R.layout.p7_act_edit_message;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageText = findViewById(R.id.p7_message_text);
        PillReminderSettings settings = AppPrefs.getProfile();
        if (settings != null && settings.getRemindText() != null) {
            messageText.setText(settings.getRemindText());
        }
        findViewById(R.id.p7_message_send).setOnClickListener(new EditMessageClickListener(this));
    }

    public void onSendClick(View view) {
        Intent data = new Intent();
        data.putExtra(EXTRA_MESSAGE, messageText.getText().toString().trim());
        setResult(PillReminderAct.remindTextRequestCode, data);
        finish();
    }
}
