/*
 * Builds and posts the system notification for one download task, rebuilding it whenever the
 * task's status changes. The base class supplies the task id, file name, status, byte counts and
 * start time. updateFrom refreshes those values plus the app name, package name and save path kept
 * here. onStatusChanged calls buildNotification and hands the result to showNotification.
 * buildNotification maps the raw status to a display type, wires tap and delete intents to
 * DownloadHandlerService, and fills either the builder's own fields or a custom RemoteViews
 * layout. Resource ids are looked up by name at runtime, and any that resolve to 0 are skipped.
 */
package app.download.ipc;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.ss.android.socialbase.appdownloader.DownloadHandlerService;
import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

public class DownloadNotification extends BaseDownloadNotification {

    /**
     * Always the application context, set in the constructor, so a long-lived notification object
     * does not keep a caller's activity alive.
     */
    private Context context;
    /**
     * appName and packageName are passed to ApkInstallHelper.isApkNotOlder when the status is -3,
     * which chooses between two message strings.
     */
    private String appName;
    private String packageName;
    /**
     * Passed to ApkInstallHelper.isJsonFlagSet to decide whether the fourth toggled view is shown
     * while a download is running or in type 2.
     */
    private String savePath;
    private Resources resources;

    public DownloadNotification(Context context, int taskId, String fileName,
                                String appName, String packageName, String savePath) {
        super(taskId, fileName);
        this.appName = appName;
        this.packageName = packageName;
        this.savePath = savePath;
        this.context = context.getApplicationContext();
        // Cached once, so every string lookup in buildNotification goes through the application's
        // resources.
        this.resources = this.context.getResources();
    }

    @Override
    public void updateFrom(c info) {
        super.updateFrom(info);
        this.appName = info.cct();
        this.packageName = info.ccr();
        this.savePath = info.ccq();
    }

    @Override
    protected void onStatusChanged(a exception, boolean force) {
        if (this.context == null) return;
        try {
            Notification notification = buildNotification(exception, force);
            showNotification(notification);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * Returns null when the status maps to type 0 or when the custom layout cannot be found.
     * Otherwise returns a freshly built notification.
     */
    private Notification buildNotification(a exception, boolean force) {
        // On Android O and later this value is used as the notification channel id. If it is
        // empty, a channel is created and its id used instead.
        String channelId = AppDownloadHelper.getInstance().getDefaultPath();
        NotificationCompat.Builder builder;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(context);
        } else {
            if (TextUtils.isEmpty(channelId)) {
                channelId = ApkInstallHelper.createNotificationChannel(context);
            }
            try {
                // An SDK config, when present, supplies the builder, which lets the host app
                // customise it. Otherwise the two-argument support-library constructor is used.
                if (AppDownloadHelper.getInstance().getSdkConfig() != null) {
                    builder = AppDownloadHelper.getInstance().getSdkConfig().createBuilder(context, channelId);
                } else {
                    builder = new NotificationCompat.Builder(context, channelId);
                }
            } catch (NoSuchMethodError e) {
                builder = new NotificationCompat.Builder(context);
            }
        }

        builder.setWhen(getStartTime());
        int status = getStatus();
        // Everything below branches on this type. Types 1 and 4 show progress and are ongoing,
        // type 2 is not ongoing and not auto-cancelled, and type 3 is dismissible. Type 0 produces
        // no notification.
        int type = ApkInstallHelper.mapInstallStatus(status);
        if (type == 0) return null;

        int taskId = getTaskId();

        int smallIconResId;
        if (type == 1 || type == 4) {
            smallIconResId = ResourceUtils.getResourceId(context, StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else if (type == 2) {
            smallIconResId = ResourceUtils.getResourceId(context, StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else if (type == 3) {
            smallIconResId = ResourceUtils.getResourceId(context, StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else {
            smallIconResId = 0;
        }
        // A type outside 1 to 4 leaves the id at 0, and the builder's small icon is then left
        // unset.
        if (smallIconResId != 0) {
            builder.setSmallIcon(smallIconResId);
        }

        // Type 3 gets two PendingIntents: a content intent whose action depends on whether the
        // status is -1 or -4, and a delete intent fired when the user swipes the notification
        // away.
        if (type != 1 && type != 4 && type != 2) {
            if (type == 3) {
                builder.setOngoing(false);
                builder.setAutoCancel(true);
                String svcAction;
                if (status == -1 || status == -4) {
                    svcAction = StringCrypto.decryptString("");
                } else {
                    svcAction = StringCrypto.decryptString("");
                }
                Intent svcIntent = new Intent(context, DownloadHandlerService.class);
                svcIntent.setAction(svcAction);
                svcIntent.putExtra(StringCrypto.decryptString(""), taskId);
                // The task id is the request code, so each task has its own PendingIntent.
                // FLAG_UPDATE_CURRENT replaces the extras on each rebuild. The content and delete
                // intents share the request code but differ by action, so Android keeps them as
                // separate PendingIntents.
                builder.setContentIntent(PendingIntent.getService(context, taskId, svcIntent, PendingIntent.FLAG_UPDATE_CURRENT));

                Intent delIntent = new Intent(context, DownloadHandlerService.class);
                delIntent.setAction(StringCrypto.decryptString(""));
                delIntent.putExtra(StringCrypto.decryptString(""), taskId);
                builder.setDeleteIntent(PendingIntent.getService(context, taskId, delIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            }
        } else {
            Intent svcIntent = new Intent(context, DownloadHandlerService.class);
            svcIntent.setAction(StringCrypto.decryptString(""));
            svcIntent.putExtra(StringCrypto.decryptString(""), taskId);
            builder.setContentIntent(PendingIntent.getService(context, taskId, svcIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            // Types 1 and 4 cannot be swiped away while running. Type 2 can, but a tap does not
            // remove it.
            builder.setOngoing(type == 1 || type == 4);
            builder.setAutoCancel(false);
        }

        int percent = 0;
        long received = getDownloadedBytes();
        long total = getTotalBytes();
        CharSequence sub = null;
        // The total must be positive to avoid dividing by zero. For example, 512 of 2048 bytes
        // gives 512*100/2048 = 25 percent. When the total is unknown the percent stays 0 and no
        // subtext is set.
        if ((type == 1 || type == 4) && total > 0) {
            percent = (int) (received * 100 / total);
            int pctId = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
            if (pctId != 0) {
                sub = resources.getString(pctId, percent);
            }
        }
        String title = getFileName();
        // A missing file name falls back to a generic title string resource, if one exists.
        if (TextUtils.isEmpty(title)) {
            int nameId = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
            if (nameId != 0) {
                title = resources.getString(nameId);
            }
        }

        RemoteViews rv = null;

        // API 8 and below use only the builder's own title, text and progress fields, and rv stays
        // null. Newer versions use the custom layout branch below.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            builder.setContentTitle(title);
            builder.setContentText(sub);
            if (type == 1 || type == 4) {
                builder.setContentInfo(null);
                // Progress is determinate, on a 0 to 100 scale.
                builder.setProgress(100, percent, false);
            } else if (type == 2) {
                int msgId = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                if (msgId != 0) {
                    builder.setContentText(resources.getString(msgId));
                }
            } else if (type == 3) {
                if (getStatus() == -1 || getStatus() == -4) {
                    // The value 1006 from the exception's a() selects a different failure message
                    // from other failures.
                    if (exception != null && exception.a() == 1006) {
                        int s = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                        if (s != 0) builder.setContentText(resources.getString(s));
                    } else {
                        int s = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                        if (s != 0) builder.setContentText(resources.getString(s));
                    }
                } else if (getStatus() == -3) {
                    // For status -3, the task's stored info is fetched from DownloadManager. Only
                    // when its cmo() equals a fixed string does the isApkNotOlder check choose the
                    // message. A missing info object or any other value falls to the default
                    // message.
                    c info = DownloadManager.getInstance(DownloadManager2.getAppContext()).getDownloadInfo(taskId);
                    if (info != null && !TextUtils.isEmpty(info.cmo()) && info.cmo().equals(StringCrypto.decryptString(""))) {
                        if (ApkInstallHelper.isApkNotOlder(context, appName, packageName)) {
                            int s = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                            if (s != 0) builder.setContentText(resources.getString(s));
                        } else {
                            int s = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                            if (s != 0) builder.setContentText(resources.getString(s));
                        }
                    } else {
                        int s = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                        if (s != 0) builder.setContentText(resources.getString(s));
                    }
                }
            }
        } else {
            int remoteLayout = ResourceUtils.getLayoutId(context, StringCrypto.decryptString(""));
            // Without the layout resource no notification can be shown, so null is returned.
            if (remoteLayout == 0) return null;
            rv = new RemoteViews(context.getPackageName(), remoteLayout);

            // Runs on API 21 and later. Only when isThemeColorEqual is true, the background view's
            // colour is set through a named RemoteViews setter. Any failure is swallowed so that
            // the default look is kept.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
                try {
                    if (ApkInstallHelper.isThemeColorEqual(context)) {
                        int idBg = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                        int color = ResourceUtils.resolveResourceId(context, StringCrypto.decryptString(""));
                        if (idBg != 0 && color != 0) {
                            rv.setInt(idBg, StringCrypto.decryptString(""), context.getResources().getColor(color));
                        }
                    }
                } catch (Throwable ignored) {
                }
            }

            Intent svcIntent = new Intent(context, DownloadHandlerService.class);
            svcIntent.setAction(StringCrypto.decryptString(""));
            // The file name and task id travel as extras, so the service knows which download the
            // tap refers to.
            svcIntent.putExtra(StringCrypto.decryptString(""), getFileName());
            svcIntent.putExtra(StringCrypto.decryptString(""), taskId);

            CharSequence progressTxt = "";
            CharSequence downloadTxt = "";
            CharSequence percentTxt = "";

            int v = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
            if (v != 0) rv.setOnClickPendingIntent(v, PendingIntent.getService(context, taskId, svcIntent, PendingIntent.FLAG_UPDATE_CURRENT));

            v = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
            if (v != 0) rv.setTextViewText(v, title);

            v = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
            // The force argument is passed as the indeterminate flag, so a forced update shows an
            // indeterminate bar regardless of percent.
            if (v != 0) rv.setProgressBar(v, 100, percent, force);

            v = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
            // Reuses the small icon chosen above. It may be 0 when the type is outside 1 to 4.
            if (v != 0) rv.setImageViewResource(v, smallIconResId);

            if (type == 1 || type == 4) {
                // Shows downloaded and total sizes joined by a separator string, each formatted by
                // formatFileSize.
                downloadTxt = ApkInstallHelper.formatFileSize(getDownloadedBytes()) + StringCrypto.decryptString("") + ApkInstallHelper.formatFileSize(getTotalBytes());
                // Type 1 and type 4 use different progress label resources. The rest of this block
                // is shared.
                int dResId = (type == 1) ? ResourceUtils.findResourceId(context, StringCrypto.decryptString(""))
                        : ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                if (dResId != 0) progressTxt = context.getResources().getString(dResId);
                int pResId = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                if (pResId != 0) percentTxt = context.getResources().getString(pResId);
                int pt1 = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                if (pt1 != 0) rv.setViewVisibility(pt1, View.VISIBLE);
                int pt2 = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                if (pt2 != 0) rv.setViewVisibility(pt2, View.GONE);
                int pt3 = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                if (pt3 != 0) rv.setViewVisibility(pt3, View.VISIBLE);
                int pt4 = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                // The fourth toggled view is shown only on API 11 and later and when
                // isJsonFlagSet(savePath) is false. Otherwise it is hidden.
                if (pt4 != 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && !ApkInstallHelper.isJsonFlagSet(savePath)) {
                        rv.setViewVisibility(pt4, View.VISIBLE);
                    } else {
                        rv.setViewVisibility(pt4, View.GONE);
                    }
                }
            } else if (type == 2) {
                downloadTxt = ApkInstallHelper.formatFileSize(getDownloadedBytes()) + StringCrypto.decryptString("") + ApkInstallHelper.formatFileSize(getTotalBytes());
                int p = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                if (p != 0) progressTxt = context.getResources().getString(p);
                int d = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                if (d != 0) percentTxt = context.getResources().getString(d);
                int pt1 = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                if (pt1 != 0) rv.setViewVisibility(pt1, View.GONE);
                int pt2 = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                if (pt2 != 0) rv.setViewVisibility(pt2, View.GONE);
                int pt3 = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                if (pt3 != 0) rv.setViewVisibility(pt3, View.VISIBLE);
                int pt4 = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                if (pt4 != 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && !ApkInstallHelper.isJsonFlagSet(savePath)) {
                        rv.setViewVisibility(pt4, View.VISIBLE);
                    } else {
                        rv.setViewVisibility(pt4, View.GONE);
                    }
                }
            } else if (type == 3) {
                downloadTxt = "";
                // Statuses -1 and -4 hide the first toggled view and pick a message by whether a()
                // returned 1006.
                if (getStatus() == -1 || getStatus() == -4) {
                    int pt1 = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                    if (pt1 != 0) rv.setViewVisibility(pt1, View.GONE);
                    if (exception != null && exception.a() == 1006) {
                        int p = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                        if (p != 0) progressTxt = context.getResources().getString(p);
                    } else {
                        int p = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                        if (p != 0) progressTxt = context.getResources().getString(p);
                    }
                    int d = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                    if (d != 0) percentTxt = context.getResources().getString(d);
                } else if (getStatus() == -3) {
                    // Status -3 shows only the total size, not a downloaded/total pair.
                    downloadTxt = ApkInstallHelper.formatFileSize(getTotalBytes());
                    int d;
                    c info = DownloadManager.getInstance(DownloadManager2.getAppContext()).getDownloadInfo(taskId);
                    if (info != null && !TextUtils.isEmpty(info.cmo()) && info.cmo().equals(StringCrypto.decryptString(""))) {
                        if (ApkInstallHelper.isApkNotOlder(context, appName, packageName)) {
                            d = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                        } else {
                            d = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                            // In this case the message is also set as the builder's content text,
                            // in addition to the custom layout's label.
                            if (d != 0) builder.setContentText(resources.getString(d));
                        }
                    } else {
                        d = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                    }
                    if (d != 0) progressTxt = context.getResources().getString(d);
                    d = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
                    if (d != 0) percentTxt = context.getResources().getString(d);
                }
                // Every type-3 status ends with the same visibility: only the second toggled view
                // is shown.
                int pt1 = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                if (pt1 != 0) rv.setViewVisibility(pt1, View.GONE);
                int pt2 = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                if (pt2 != 0) rv.setViewVisibility(pt2, View.VISIBLE);
                int pt3 = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                if (pt3 != 0) rv.setViewVisibility(pt3, View.GONE);
                int pt4 = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
                if (pt4 != 0) rv.setViewVisibility(pt4, View.GONE);
            }

            // The download and progress texts are each written into two separate view ids. Any id
            // that resolves to 0 is skipped.
            int t = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
            if (t != 0) rv.setTextViewText(t, downloadTxt);
            t = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
            if (t != 0) rv.setTextViewText(t, progressTxt);
            t = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
            if (t != 0) rv.setTextViewText(t, downloadTxt);
            t = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
            if (t != 0) rv.setTextViewText(t, progressTxt);
            t = ResourceUtils.getResourceIdByName(context, StringCrypto.decryptString(""));
            if (t != 0) rv.setTextViewText(t, percentTxt);
        }

        Notification notification = builder.build();
        if (type == 1 || type == 4) {
            // Types 1 and 4 also get FLAG_ONGOING_EVENT after build, on top of setOngoing.
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
        }
        // The custom layout replaces the default content only when it was built, which happens on
        // API 9 and later.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO && rv != null) {
            notification.contentView = rv;
        }
        return notification;
    }


    /**
     * Rounds to the nearest unit. For example, 5,400,000 ms gives (5,400,000+1,800,000)/3,600,000
     * = 2 hours, 90,000 ms gives 2 minutes, and 1,499 ms gives 1 second. Returns an empty string
     * when the matching format resource is missing.
     */
    private CharSequence formatRemainingTime(Resources res, long ms) {
        if (ms >= 60 * 60 * 1000) {
            int h = (int)((ms + 30 * 60 * 1000) / (60 * 60 * 1000));
            int id = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
            if (id != 0) return res.getString(id, h);
        } else if (ms >= 60 * 1000) {
            int m = (int)((ms + 30 * 1000) / (60 * 1000));
            int id = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
            if (id != 0) return res.getString(id, m);
        } else {
            int s = (int) ((ms + 500) / 1000);
            int id = ResourceUtils.findResourceId(context, StringCrypto.decryptString(""));
            if (id != 0) return res.getString(id, s);
        }
        return "";
    }
}
