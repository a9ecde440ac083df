/*
 * Tracks one APK download per package by observing an IOAdDownloader. It copies the download's
 * state, file name, size, URL and progress into an ApkDownloadRecord, which is persisted as it
 * changes. Instances live in a static map keyed by package name: the constructor registers itself,
 * and nextNotificationId reuses a registered record's id so a package keeps a single notification.
 * Visible updates are posted to a main-looper Handler, where NotifyRunnable builds the
 * notification through buildNotificationFor. On completion it logs and reports the download, can
 * register an install task for the saved file, and passes app info to the activation monitor.
 */
package com.baidu.mobads.openad.database;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.baidu.mobads.AppActivity;
import com.baidu.mobads.command.ApkDownloadRecord;
import com.baidu.mobads.command.download.AppDownloadCommandHolder;
import com.baidu.mobads.install.InstallReceiver;
import com.baidu.mobads.install.InstallTask;
import com.baidu.mobads.interfaces.download.activate.IXAppInfo;
import com.baidu.mobads.interfaces.utils.IXAdPackageUtils;
import com.baidu.mobads.openad.interfaces.download.IOAdDownloader;
import com.baidu.mobads.production.AdProducer;
import com.baidu.mobads.stats.StatsReporter;
import com.baidu.mobads.utils.AppUtils;
import com.baidu.mobads.utils.CommonUtils2;
import com.baidu.mobads.utils.SystemUtils2;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.Observable;
import java.util.Observer;

import app.download.ipc.StringCrypto;

public class DownloadNotifier implements Observer {
    /**
     * Next id handed out when a package has no registered record; it is incremented after each
     * use, so the first such id is 10091 and the next is 10092.
     */
    private static int notificationIdCounter = 10091;
    /**
     * Holds one notifier per package name; registering the same package again replaces the earlier
     * entry. All access goes through the synchronized static methods below.
     */
    private static HashMap<String, DownloadNotifier> downloadObservers = new HashMap<>();
    /**
     * Shared by all instances and fetched only by the first constructor call; later instances
     * reuse it.
     */
    static NotificationManager notificationManager = null;

    ApkDownloadRecord adInfo = null;
    private Context context;
    private InstallTask downloadTask = null;
    /**
     * Megabyte size text shown while downloading; it stays empty until the first DOWNLOADING
     * update that finds the size unknown.
     */
    private String fileSizeText = "";
    /**
     * Bound to the main looper, so work posted from update runs on the UI thread whatever thread
     * update was called on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    // Lets NotifyRunnable build the notification on the main thread.
    static Notification buildNotificationFor(DownloadNotifier notifier, IOAdDownloader download) {
        return notifier.buildNotification(download);
    }

    public DownloadNotifier(Context context, ApkDownloadRecord adInfo) {
        XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(StringCrypto.decryptString(""));
        }

        // On Android O and later, notifications are shown only through a channel, so a
        // low-importance channel is created before any notification is built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            NotificationManager channelManager = context.getSystemService(NotificationManager.class);
            String channelId = StringCrypto.decryptString("");
            String channelName = StringCrypto.decryptString("");
            NotificationChannel notificationChannel = new NotificationChannel(channelId,channelName, NotificationManager.IMPORTANCE_LOW);
            channelManager.createNotificationChannel(notificationChannel);
        }

        // Keeping the application context avoids holding a shorter-lived context, such as an
        // Activity, for the whole download.
        this.context = context.getApplicationContext();
        this.adInfo = adInfo;
        // Registration comes after the fields are set, so a lookup through getObserver finds a
        // complete instance. adInfo must be non-null, or this dereference throws.
        registerObserver(this.adInfo.packageName, this);
    }

    public ApkDownloadRecord getAdInfo() {
        return this.adInfo;
    }

    public static synchronized DownloadNotifier getObserver(String packageName) {
        return downloadObservers.get(packageName);
    }

    public static synchronized DownloadNotifier removeObserver(String packageName) {
        return downloadObservers.remove(packageName);
    }

    public static synchronized void registerObserver(String packageName, DownloadNotifier observer) {
        downloadObservers.put(packageName, observer);
    }

    /**
     * Returning the registered record's stored id lets a repeated download for the same package
     * update its existing notification; otherwise the counter is consumed. Being synchronized with
     * the map methods, two callers never get the same counter value.
     */
    public static synchronized int nextNotificationId(String packageName) {
        DownloadNotifier observer = downloadObservers.get(packageName);
        if ((observer != null) && (observer.getAdInfo() != null)) {
            return observer.getAdInfo().notificationId;
        }
        return notificationIdCounter++;
    }

    /**
     * obs must be an IOAdDownloader, or the cast throws. The status is copied first so every
     * branch below, and buildNotification later, sees the current state.
     */
    @Override
    public void update(Observable obs, Object obj) {
        IOAdDownloader download = (IOAdDownloader) obs;
        this.adInfo.status = download.getState();

        String fileName = XAdSDKFoundationFacade.getInstance().getURIUitls().getFileName(download.getOutputPath());
        // Keeps the record's file name matched to the downloader's output path, because savePath
        // plus fileName later locates the APK for installing and for the notification intent.
        if (!this.adInfo.fileName.equals(fileName)) {
            this.adInfo.fileName = fileName;
        }
        if (this.adInfo.status == IOAdDownloader.DownloadStatus.DOWNLOADING) {
            // A negative fileSize means the size is not yet known. The first DOWNLOADING update
            // fills in the size and URL, persists them and formats the size in megabytes; for
            // example 5242880 bytes gives the value 5.0 passed to the format.
            if (this.adInfo.fileSize < 0L) {
                XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                this.adInfo.fileSize = download.getFileSize();
                this.adInfo.targetUrl = download.getTargetURL();
                this.adInfo.persist(this.context);
                this.fileSizeText = String.format(Locale.CHINA, StringCrypto.decryptString(""), Float.valueOf(this.adInfo.fileSize / 1048576.0F));
            }
            // Progress is cut to a whole percent, and only a rise posts a notification: 42.3 and
            // then 42.9 both give 42, so the second posts nothing. This limits how often the
            // notification is rebuilt.
            if (download.getProgress() > 0.0F) {
                int progressPercent = (int) download.getProgress();
                if (progressPercent > this.adInfo.progress) {
                    this.adInfo.progress = progressPercent;
                    if (this.adInfo.notificationEnabled) {
                        postUpdate(download);
                    }
                }
            }

        } else {
            if (this.adInfo.status == IOAdDownloader.DownloadStatus.COMPLETED) {
                CommonUtils2 common = XAdSDKFoundationFacade.getInstance().getCommonUtils();
                SystemUtils2 systemUtils = (SystemUtils2) XAdSDKFoundationFacade.getInstance().getSystemUtils();
                common.sendDownloadAdLog(this.context, 528, StringCrypto.decryptString(""), this.adInfo.adId, this.adInfo.packageName, common.getAppId(this.context), "",
                        systemUtils.getPhoneOSBrand(), Build.MODEL, Build.VERSION.RELEASE, Build.VERSION.SDK_INT);

                XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + download.getOutputPath());
                boolean isAutoOpen = this.adInfo.autoInstall;
                // The install task is set up only when autoInstall is on. The null check on
                // downloadTask means repeated COMPLETED updates register at most one install
                // receiver for this notifier.
                if (isAutoOpen) {
                    XAdSDKFoundationFacade.getInstance().getAdLogger().d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    String savePath = this.adInfo.savePath + this.adInfo.fileName;
                    // Unless the package name contains the given marker, the package name is read
                    // from the downloaded APK and replaces the record's value. The static map
                    // entry keeps its original key, because only the record field changes.
                    if (!this.adInfo.packageName.contains(StringCrypto.decryptString(""))) {
                        IXAdPackageUtils.ApkInfo appInfo = XAdSDKFoundationFacade.getInstance().getPackageUtils().
                                getLocalApkFileInfo(this.context, savePath);
                        this.adInfo.packageName = appInfo.packageName;
                    }
                    if (downloadTask == null) {
                        InstallReceiver receiver = new InstallReceiver(this.adInfo);
                        File installFile = new File(savePath);
                        downloadTask = new InstallTask(this.context, this.adInfo.packageName, installFile, isAutoOpen);
                        downloadTask.setReceiver(receiver);
                        downloadTask.register();
                    }
                }

                StatsReporter statsReporter = StatsReporter.getInstance();
                statsReporter.reportCommand(this.context, this.adInfo);

                // Monitoring is added only when the record converts to non-null app info.
                IXAppInfo appInfo = AppDownloadCommandHolder.toAppInfo(this.adInfo);
                if (appInfo != null) {
                    AdProducer.getInstance().getXMonitorActivation(this.context, AppUtils.getInstance()).addAppInfoForMonitor(appInfo);
                }
            }
            else if(this.adInfo.status == IOAdDownloader.DownloadStatus.ERROR){
                // On error, the URL is stored for a retry record before the failure is logged and
                // reported.
                this.adInfo.targetUrl = download.getTargetURL();
                XAdSDKFoundationFacade.getInstance().getAdLogger().e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + download.getOutputPath());

                StatsReporter statsReporter = StatsReporter.getInstance();
                statsReporter.onCommand(this.adInfo);
            }
            else if(download.getState() == IOAdDownloader.DownloadStatus.INITING){
                this.adInfo.initingCount++;
            }
            // Every non-DOWNLOADING update refreshes the notification (when enabled) and persists
            // the record. The DOWNLOADING path, by contrast, persists only when the size first
            // becomes known.
            if (this.adInfo.notificationEnabled) {
                postUpdate(download);
            }
            this.adInfo.persist(this.context);
        }
    }

    /**
     * buildNotification reads adInfo when the runnable runs, not when it is posted, so a burst of
     * updates can show a later state than the one that posted it.
     */
    public void postUpdate(final IOAdDownloader download) {
        this.handler.post(new NotifyRunnable(this, download));
    }

    /**
     * Toast needs a thread with a Looper, such as the main thread this class's handler uses.
     */
    final void showToast(final String message) {
        Toast.makeText(this.context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Picks the icon, title and status text from the record's status. COMPLETED, PAUSED and ERROR
     * use the download-done icon, while DOWNLOADING, INITING and any other state use the
     * downloading icon. An unlisted state keeps the bare title and empty status text. PAUSED
     * chooses its text by whether the pause was manual, and DOWNLOADING appends the stored percent
     * and size text.
     */
    @TargetApi(16)
    private Notification buildNotification(IOAdDownloader download) {
        String smallIconText = this.adInfo.title;
        String title = smallIconText;
        String statusText = "";
        String ticker = StringCrypto.decryptString("") + this.adInfo.title;
        int smallIconId;
        if (this.adInfo.status == IOAdDownloader.DownloadStatus.COMPLETED) {
            smallIconId = android.R.drawable.stat_sys_download_done;
            title = this.adInfo.status.getMessage() + StringCrypto.decryptString("") + smallIconText;
            statusText = StringCrypto.decryptString("");
        } else if (this.adInfo.status == IOAdDownloader.DownloadStatus.PAUSED) {
            smallIconId = android.R.drawable.stat_sys_download_done;
            title = this.adInfo.status.getMessage() + StringCrypto.decryptString("") + smallIconText;
            ticker = StringCrypto.decryptString("");
            if (!download.isPausedManually())
                statusText = StringCrypto.decryptString("");
            else
                statusText = StringCrypto.decryptString("");
        } else if (this.adInfo.status == IOAdDownloader.DownloadStatus.ERROR) {
            smallIconId = android.R.drawable.stat_sys_download_done;
            title = this.adInfo.status.getMessage() + StringCrypto.decryptString("") + smallIconText;
            statusText = StringCrypto.decryptString("");
        } else {
            if (this.adInfo.status == IOAdDownloader.DownloadStatus.DOWNLOADING) {
                smallIconId = android.R.drawable.stat_sys_download;
                title = this.adInfo.status.getMessage() + StringCrypto.decryptString("") + smallIconText;
                statusText = StringCrypto.decryptString("") + this.adInfo.progress
                        + StringCrypto.decryptString("") + this.fileSizeText;
            } else {
                if (this.adInfo.status == IOAdDownloader.DownloadStatus.INITING) {
                    smallIconId = android.R.drawable.stat_sys_download;
                    title = this.adInfo.status.getMessage() + StringCrypto.decryptString("") + smallIconText;
                    statusText = this.adInfo.status.getMessage();
                } else {
                    smallIconId = android.R.drawable.stat_sys_download;
                }
            }
        }
        // Extras carry the status code, manual-pause flag, package, APK path and title to the
        // activity.
        Intent intent = new Intent(this.context, AppActivity.getActivityClass());
        intent.putExtra(StringCrypto.decryptString(""), true);
        intent.putExtra(StringCrypto.decryptString(""), download.isPausedManually());
        intent.putExtra(StringCrypto.decryptString(""), this.adInfo.status.getCode());
        intent.putExtra(StringCrypto.decryptString(""), this.adInfo.packageName);
        intent.putExtra(StringCrypto.decryptString(""), this.adInfo.savePath + this.adInfo.fileName);
        intent.putExtra(StringCrypto.decryptString(""), title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A time-based action makes each intent differ under Intent.filterEquals. With
        // notificationId as the request code, each build therefore gets its own PendingIntent
        // rather than matching an older one.
        intent.setAction(Long.toString(System.currentTimeMillis()));
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, this.adInfo.notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        android.app.Notification ntf = null;
        // From Jelly Bean on, a new Notification.Builder is made on every call and stored in
        // adInfo.builder. setProgress(100, progress, false) draws a determinate bar out of 100,
        // with completed or failed states showing the last stored percent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                this.adInfo.builder = new Notification.Builder(this.context, StringCrypto.decryptString(""));

                ntf = ((Notification.Builder) this.adInfo.builder).
                        setContentTitle(title).
                        setContentText(statusText).setTicker(ticker).
                        setSmallIcon(smallIconId).setContentIntent(pendingIntent).setAutoCancel(true).
                        setProgress(100, this.adInfo.progress, false).build();
            }else {
                this.adInfo.builder = new Notification.Builder(this.context);

                ntf = ((Notification.Builder) this.adInfo.builder).
                        setContentTitle(title).
                        setContentText(statusText).setTicker(ticker).
                        setSmallIcon(smallIconId).setContentIntent(pendingIntent).setAutoCancel(true).
                        setProgress(100, this.adInfo.progress, false).build();
            }

        } else {
            // Before Jelly Bean, one Notification object is kept in adInfo.builder and reused. Its
            // fields are set directly, and title and text go through a setter found by reflection;
            // if the lookup or the call fails, the notification is left without title and text.
            if (this.adInfo.builder == null)
                this.adInfo.builder = new android.app.Notification();
            ntf = (android.app.Notification) this.adInfo.builder;
            ntf.icon = smallIconId;
            ntf.flags |= Notification.FLAG_AUTO_CANCEL;
            ntf.tickerText = ticker;
            ntf.contentIntent = pendingIntent;
            try {
                Class noticeClass = ntf.getClass();
                Method setStr = noticeClass.getMethod(StringCrypto.decryptString(""), Context.class, CharSequence.class, CharSequence.class, PendingIntent.class);
                setStr.invoke(ntf, new Object[]{this.context, title, statusText, pendingIntent});
            } catch (NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException ignored) {
            }

        }

        return ntf;
    }

}
