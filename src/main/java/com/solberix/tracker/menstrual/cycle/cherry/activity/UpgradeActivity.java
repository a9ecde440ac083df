/*
 * Shows an upgrade prompt filled from Bugly's current upgrade info and closes itself from any of
 * its three buttons. Each button gets a listener built with this activity, and the public
 * onDownloadClick, onCancelClick and onCloseClick methods are the activity's handlers for
 * download, cancel and close. Only the download handler starts a download before the activity
 * finishes.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;

import shared.support.internal.util.CancelClickListener;
import shared.support.internal.util.CloseClickListener;
import shared.support.internal.util.DownloadClickListener;

public class UpgradeActivity extends BaseActivity {

    @Override
    protected BaseActivity.SmToolbarType getToolbarType() {
        return BaseActivity.SmToolbarType.FULL_PAGE;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ls;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView upgradeInfo = (TextView) findViewById(R.id.aah);
        TextView upgradeBody = (TextView) findViewById(R.id.a7m);
        TextView cancelButton = (TextView) findViewById(R.id.ed);
        TextView confirmButton = (TextView) findViewById(R.id.a9i);
        ImageView closeButton = (ImageView) findViewById(R.id.pb);
        // When no upgrade info is available (null), the title and body views keep whatever text
        // the layout gives them, but all three buttons are still wired below.
        UpgradeInfo info = Beta.getUpgradeInfo();
        if (info != null) {
            upgradeInfo.setText(info.title);
            upgradeBody.setText(info.newFeature);
        }
        cancelButton.setOnClickListener(new CancelClickListener(this));
        confirmButton.setOnClickListener(new DownloadClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * The Bugly download is requested first and only then is the prompt closed, so the request is
     * issued before the activity goes away.
     */
    public final void onDownloadClick(View paramView) {
        Beta.startDownload();
        finish();
    }

    /**
     * Cancel only closes the prompt; no download is started.
     */
    public final void onCancelClick(View paramView) {
        finish();
    }

    /**
     * Close behaves the same as cancel and only finishes the activity.
     */
    public final void onCloseClick(View paramView) {
        finish();
    }

}
