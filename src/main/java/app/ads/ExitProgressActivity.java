package app.ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.daltedex.business.base.BBaseActivity;
import com.eldedor.android.mediation.api.OnMaterialCloseListener;
import com.eldedor.android.mediation.impl.AfterPageBlocker;

import java.util.concurrent.TimeUnit;

import app.download.ipc.AppContext;
import app.download.ipc.AppResources4;
import app.download.ipc.Disposable;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.IoScheduler;
import app.download.ipc.Observable2;

public class ExitProgressActivity extends BBaseActivity {
    private AfterPageBlocker pageBlocker;
    private long totalWaitMillis;
    private long remainingMillis;
    private Disposable countdownSubscription;

    public static void start(Context context) {
        Intent intent = new Intent(context, ExitProgressActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(AppResources4.layout.bbase_activity_exit_progress);
        totalWaitMillis = AppContext.getInstance().getAdManager().getWaitMillis();
        remainingMillis = totalWaitMillis;
        Fragment fragment = AppContext.getInstance().getAdManager().getFragment();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .add(AppResources4.id.fl_container, fragment)
                    .commit();
        }
        AppContext.getInstance().getAdManager().onPageShown();
        pageBlocker = new AfterPageBlocker(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AppContext.getInstance().getAdManager().isShowing()) {
            AppContext.getInstance().getAdManager().setOnCloseListener((OnMaterialCloseListener) null);
            AppContext.getInstance().getAdManager().setCallback(null);
            AppContext.getInstance().getAdManager().release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCountdown();
    }

    private void startCountdown() {
        countdownSubscription = Observable2.interval(100L, TimeUnit.MILLISECONDS)
                .take(remainingMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(IoScheduler.io())
                .subscribe(counter -> {
                    remainingMillis = totalWaitMillis - counter * 100L;
                }, error -> {
                    ErrorReporter2.report(error);
                }, ExitProgressActivity.this::finish);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (pageBlocker.isBackable()) {
            super.onBackPressed();
        }
    }
}
