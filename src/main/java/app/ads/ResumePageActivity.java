package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.daltedex.business.base.BBaseActivity;

import java.util.concurrent.TimeUnit;

import app.download.ipc.IoScheduler;
import app.download.ipc.Observable2;
import app.download.ipc.MaterialManager;
import app.download.ipc.FragmentProvider;
import app.download.ipc.AppResources4;
import app.download.ipc.AppContext;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.MainScheduler;
import app.download.ipc.Disposable;

public class ResumePageActivity extends BBaseActivity {

    private boolean resumed = false;

    private long startTime;
    private long remainingTime;

    private Disposable timerSubscription;

    public static void start(Context context) {
        Intent intent = new Intent(context, ResumePageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources4.layout.bbase_activity_resume_prepage);

        startTime = AppContext.getInstance().getAppConfig().getDuration();
        remainingTime = startTime;

        Fragment fragment = null;
        final FragmentProvider fragmentProvider = ((MaterialManager) AppContext.getInstance()).getFragmentProvider();
        if (fragmentProvider == null) {
            fragment = null;
        } else {
            fragment = fragmentProvider.createFragment();
        }

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(AppResources4.id.fl_container, fragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        startCountdown();
    }

    private void startCountdown() {
        timerSubscription = Observable2.interval(100L, TimeUnit.MILLISECONDS)
                .take(remainingTime, TimeUnit.MILLISECONDS)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(aLong -> {

                    remainingTime = startTime - aLong * 100;
                    if (AppContext.getInstance().getAppConfig().getProgressListener() != null
                            && aLong % 10 == 0) {

                        // Notify progress per second.
                        AppContext.getInstance().getAppConfig().getProgressListener().onProgress(aLong * 100);
                    }

                }, ErrorReporter2::report, () -> {
                    final boolean finishedGracefully = resumed;
                    finish();
                    if (finishedGracefully) {
                        AppContext.getInstance().getAppConfig().onCountdownFinished();
                        AppContext.getInstance().getAppConfig().onPageClosed();
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        if (timerSubscription != null) {
            timerSubscription.dispose();
            timerSubscription = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppContext.getInstance().getAppConfig().onCountdownFinished();
        AppContext.getInstance().getAppConfig().onPageClosed();
    }
}
