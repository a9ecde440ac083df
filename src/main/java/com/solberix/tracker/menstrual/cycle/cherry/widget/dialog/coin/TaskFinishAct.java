/*
 * Shows a full-page screen with a grey countdown close control and a separate done area, and
 * ignores close and back presses until a 3-second countdown has run out. Pressing done finishes
 * the screen, opens another page through Navigator and records the completion. onCreate starts the
 * countdown and logs an event. onDestroy cancels the countdown.
 */
package com.solberix.tracker.menstrual.cycle.cherry.widget.dialog.coin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.BaseActivity;
import com.solberix.tracker.menstrual.cycle.cherry.widget.GreyCountDownCloseView;

import zs.sf.id.fm.CloseClickListener;
import zs.sf.id.fm.DoneClickListener;
import zs.sf.id.fm.EventTracker;
import zs.sf.id.fm.Navigator;
import app.download.ipc.StringDecoder;

public class TaskFinishAct extends BaseActivity {

    public static final String TAG = StringDecoder.decode("");

    private GreyCountDownCloseView countDownView;
    private LinearLayout closeLayout;

    @Override
    protected SmToolbarType getToolbarType() {
        return SmToolbarType.FULL_PAGE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l7;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        EventTracker.trackEvent(StringDecoder.decode(""));
    }

    private void initViews() {
        countDownView = (GreyCountDownCloseView) findViewById(R.id.abu);
        closeLayout = (LinearLayout) findViewById(R.id.en);
        if (countDownView != null) {
            // Three seconds is how long onCloseClick and onBackPressed ignore input after the
            // screen opens.
            countDownView.setCountDownSecond(3);
            countDownView.startCountDown();
        }
        countDownView.setOnClickListener(new CloseClickListener(this));
        closeLayout.setOnClickListener(new DoneClickListener(this));
    }

    
    public final void onCloseClick(View v) {
        // A press made while the countdown is still running does nothing, so the screen cannot be
        // closed from this control before the countdown ends.
        if (countDownView.isFinished()) {
            finish();
        }
    }

    
    public final void onDoneClick(View v) {
        // The activity is already finishing when the next page opens, so the new page replaces
        // this screen instead of stacking on top of it.
        finish();
        Navigator.openPage(this, StringDecoder.decode(""), StringDecoder.decode(""), -1);
        EventTracker.trackDone();
    }

    @Override
    public void onBackPressed() {
        // Back follows the same rule as onCloseClick and is swallowed until the countdown has
        // finished.
        if (countDownView.isFinished()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the countdown from running on after the activity is destroyed.
        if (countDownView != null) {
            countDownView.cancelCountDown();
        }
    }
}
