package app.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.daltedex.business.base.BBaseActivity;

import java.util.concurrent.TimeUnit;

import app.download.ipc.FragmentProvider;
import app.download.ipc.AppResources;
import app.download.ipc.AppContext;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.MainScheduler;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;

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
        setContentView(AppResources.layout.bbase_activity_resume_prepage);

        startTime = AppContext.getAppConfig().getDuration();
        remainingTime = startTime;

        Fragment fragment = null;
        final FragmentProvider fragmentProvider = AppContext.getDispatcher().getFragmentProvider();
        if (fragmentProvider == null) {
            fragment = null;
        } else {
            fragment = fragmentProvider.createFragment();
        }

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(AppResources.id.fl_container, fragment).commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        startCountdown();
    }

    private void startCountdown() {
        timerSubscription = Flowable.interval(100L, TimeUnit.MILLISECONDS)
                .take(remainingTime, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(aLong -> {

                    remainingTime = startTime - aLong * 100;
                    if (AppContext.getAppConfig().getProgressListener() != null
                            && aLong % 10 == 0) {

                        // Notify progress per second.
                        AppContext.getAppConfig().getProgressListener().onProgress(aLong * 100);
                    }

                }, ErrorReporter2::report, () -> {
                    final boolean finishedGracefully = resumed;
                    finish();
                    if (finishedGracefully) {
                        AppContext.getAppConfig().onCountdownFinished();
                        AppContext.getAppConfig().onPageClosed();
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
        AppContext.getAppConfig().onCountdownFinished();
        AppContext.getAppConfig().onPageClosed();
    }
}
