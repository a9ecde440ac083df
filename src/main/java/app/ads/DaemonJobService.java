package app.ads;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import daltedex.bbase.daemon.core.DaemonConfigManager;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class DaemonJobService extends JobService {

    private final static int BBASE_JOB_ID = 1;

    private void scheduleJob() {
        JobScheduler scheduler = (JobScheduler) getSystemService(StringCrypto.decryptString(""));
        if (scheduler == null) {
            return;
        }

        try {
            JobInfo.Builder builder = new JobInfo.Builder(BBASE_JOB_ID, new ComponentName(this, DaemonJobService.class));
            builder.setPersisted(true);
            builder.setRequiresCharging(false);
            builder.setRequiresDeviceIdle(false);
            builder.setMinimumLatency(3000);
            builder.setOverrideDeadline(10000);
            scheduler.schedule(builder.build());
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        final DaemonConfigManager instance = DaemonConfigManager.instance();
        instance.startPollingService(getApplicationContext());
        scheduleJob();
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
