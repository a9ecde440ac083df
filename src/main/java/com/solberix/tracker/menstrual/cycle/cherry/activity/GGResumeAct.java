/*
 * Shows a short holding screen that loads an ad, waits 3 seconds, and then either displays the ad
 * or moves straight on to the target page named in the launch bundle. Navigation happens at most
 * once, guarded by navigated. It can be triggered by the ad closing or failing, by the timeout
 * path, or by a later onResume after the screen was left and returned to. After handing the target
 * and bundle to the push message handler, the activity finishes.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.lang.ref.WeakReference;

import app.download.id.ipc.AdLoader;
import app.download.ipc.AppSettings3;
import app.download.ipc.Keep;
import app.download.ipc.PushMessageHandler;
import app.download.ipc.StringCrypto;

@Keep(name = "GGResumeAct")
public class GGResumeAct extends BaseActivity {

    private TextView hintView;
    private AdLoader adLoader;
    private String targetPage = "";
    private boolean navigated = false;
    /**
     * Set in onCreate so the onResume that follows creation is ignored; only later resumes, such
     * as returning from a shown ad, navigate.
     */
    private boolean skipFirstResume = false;
    private Bundle extras;

    /**
     * Delay before timeoutTask runs, shared by all instances.
     */
    private static long delayMillis = 3000L;

    public static final String EXTRA_BUNDLE = StringCrypto.decryptString("");

    @Override
    protected PageType getPageType() {
        return PageType.FULL_PAGE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipFirstResume = true;
        this.hintView = (TextView) findViewById(R.id.a3u);
        if (getIntent() != null) {
            extras = getIntent().getBundleExtra(EXTRA_BUNDLE);
            if (extras != null) {
                targetPage = extras.getString(StringCrypto.decryptString(""));
            }
        }
        adLoader = new AdLoader(this);

        adLoader.load();
        hintView.postDelayed(timeoutTask, delayMillis);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (skipFirstResume) {
            skipFirstResume = false;
            return;
        }
        navigateOnce();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.l9;
    }

    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // Does nothing once the activity is no longer active. When AppSettings3 reports
            // display disabled, the ad is shown and navigation waits for its callback; otherwise
            // navigation happens now.
            if (isActive()) {
                if (AppSettings3.getInstance().isDisplayDisabled()) {
                    if (adLoader != null) {
                        adLoader.show(new WeakResumeCallback(GGResumeAct.this));
                    }
                } else {
                    onAdFinished();
                }
            }
        }
    };

    void onAdFinished() {
        // isLoadingBlocked can stop navigation here; a later onResume can still navigate.
        if (isLoadingBlocked()) {
            return;
        }
        navigateOnce();
    }

    private void navigateOnce() {
        if (!navigated) {
            navigated = true;
            openTarget();
        }
    }

    private void openTarget() {
        if(!TextUtils.isEmpty(targetPage)){
            PushMessageHandler.INSTANCE.handleMessage(targetPage, this, extras);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adLoader != null){
            adLoader.destroy();
        }
    }

    /**
     * Holds the activity weakly so a pending ad callback does not keep a finished screen alive;
     * closing and error both continue to navigation.
     */
    static class WeakResumeCallback implements AdLoader.Callback{
        WeakReference<GGResumeAct> activityRef;

        WeakResumeCallback(GGResumeAct activity) {
            this.activityRef = new WeakReference<>(activity);
        }
        @Override
        public void onAdClosed() {
            if(activityRef == null || activityRef.get() == null){
                return;
            }
            activityRef.get().onAdFinished();

        }

        @Override
        public void onAdError(int error) {
            if(activityRef == null || activityRef.get() == null){
                return;
            }
            activityRef.get().onAdFinished();
        }
    }
}
