package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import app.download.ipc.EmailChooser;
import app.download.ipc.FeedbackClickListener;

/**
 * Writes feedback and hands it to an e-mail app addressed to the app's feedback address.
 */
public class FeedbackAct extends BaseActivity {

    private EditText feedbackText;

    @Override
    protected int getLayoutId() {
        return R.layout.p7_act_feedback;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedbackText = findViewById(R.id.p7_feedback_text);
        findViewById(R.id.p7_feedback_submit).setOnClickListener(new FeedbackClickListener(this));
    }

    public void onSubmitClick(View view) {
        String text = feedbackText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            feedbackText.requestFocus();
            return;
        }
        EmailChooser chooser = new EmailChooser(this, getString(R.string.p7_feedback_address));
        chooser.setExtraContent(text);
        chooser.send();
        finish();
    }
}
