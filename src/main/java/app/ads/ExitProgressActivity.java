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
import app.download.ipc.AppResources;
import app.download.ipc.ErrorReporter2;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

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

        setContentView(AppResources.layout.bbase_activity_exit_progress);
        totalWaitMillis = AppContext.getAdManager().getWaitMillis();
        remainingMillis = totalWaitMillis;
        Fragment fragment = AppContext.getAdManager().getFragment();
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction()
                    .add(AppResources.id.fl_container, fragment)
                    .commit();
        }
        AppContext.getAdManager().onPageShown();
        pageBlocker = new AfterPageBlocker(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AppContext.getAdManager().isShowing()) {
            AppContext.getAdManager().setOnCloseListener((OnMaterialCloseListener) null);
            AppContext.getAdManager().setCallback(null);
            AppContext.getAdManager().release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCountdown();
    }

    private void startCountdown() {
        countdownSubscription = Flowable.interval(100L, TimeUnit.MILLISECONDS)
                .take(remainingMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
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
