/*
 * Contract through which a download service forwards its lifecycle callbacks and task start and
 * cancel requests to an implementation, typed by the concrete DownloadService. The service arrives
 * through attachService as a WeakReference, so the delegate holding it does not by itself keep the
 * service reachable.
 */
package app.download.ipc;

import android.app.Notification;
import android.content.Intent;
import android.os.IBinder;

import com.ss.android.socialbase.downloader.downloader.DownloadService;

import java.lang.ref.WeakReference;

public interface ServiceDelegate<IService extends DownloadService> {
    void onCreate();
    void startTask(DownloadTaskBuilder wrapper);
    void setForegroundMode(boolean foreground);
    void onDestroy();
    void onStartCommand(Intent intent, int flags, int startId);
    void cancelTask(DownloadTaskBuilder wrapper);
    IBinder onBind(Intent intent);
    void stopSelf(int startId);
    void startForeground2(int notificationId, Notification notification);
    void handleEvent(ServiceCallback callback);
    void attachService(WeakReference<IService> serviceRef);
}
