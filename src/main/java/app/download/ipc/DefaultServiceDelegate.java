package app.download.ipc;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.ss.android.socialbase.downloader.downloader.DownloadService;

import java.lang.ref.WeakReference;

/**
 * The in-process download service handler: tasks handed over before DownloadService runs are kept and
 * the service is started; once the service attaches itself, the kept tasks go to the download engine.
 */
public class DefaultServiceDelegate extends ForegroundServiceBase {

    @Override
    public void attachService(WeakReference service) {
        super.attachService(service);
        foreground = service != null && service.get() != null;
        if (foreground) {
            flushTasks();
        }
    }

    @Override
    protected void bindTo(Context context, ServiceConnection conn) {
        if (context == null) {
            return;
        }
        try {
            context.startService(new Intent(context, DownloadService.class));
        } catch (Throwable throwable) {
            ErrorReporter2.report(throwable);
        }
    }
}
