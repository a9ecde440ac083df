/*
 * Ties one ad's app download to a shared downloader and decides what an ad click does. The
 * constructor builds three download configs from the ad and binds `downloadCallback`, which
 * records a numeric state for each event (1 idle, 2 start, 3 progress, 4 paused, 5 failed, 6
 * finished, 7 installed). It then forwards each event either to another process through the
 * listener manager on a single-thread executor or to local listeners. A click first tries the ad's
 * deep link, then launching the installed package, then the download model's deep link, and last a
 * download gated by network checks and a confirmation dialog. Lifecycle calls rebind on resume or
 * a new activity, and unbind and drop the registered listener ids on destroy.
 */
package com.bytedance.sdk.openadsdk.downloadnew.control;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.IListenerManager;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.common.AppUtils;
import com.bytedance.sdk.openadsdk.common.DialogUtils;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.common.MessageHandler;
import com.bytedance.sdk.openadsdk.common.NetworkUtils2;
import com.bytedance.sdk.openadsdk.common.ResourceHelper;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.TrackingHelper;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.model.DeepLinkInfo;
import com.bytedance.sdk.openadsdk.downloadnew.report.DownloadEventFactory;
import com.bytedance.sdk.openadsdk.downloadnew.core.DownloadCallbackHolder;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.multipro.aidl.MultiProcessBinderProvider;
import com.bytedance.sdk.openadsdk.multipro.aidl.callback.AppDownloadBroadcaster;
import com.bytedance.sdk.openadsdk.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.report.ReportSender;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.download.ipc.AdSettings;
import app.download.ipc.DownloadActionConfig;
import app.download.ipc.DownloadProgressListener;
import app.download.ipc.DownloadStatus;
import app.download.ipc.AdDownloadTask;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

/**
 * Also acts as the callback of `handler`, so the delayed deep-link check (message 9) comes back
 * through handleMsg on the main thread.
 */
public class AppDownloadController implements DownloadCallbackHolder, MessageHandler.Callback {
    /**
     * Records whether a bind has happened since the last unbind or reset; unbindDownload only
     * calls the downloader when this is true.
     */
    private final AtomicBoolean registered = new AtomicBoolean(false);
    private AdDownloadTask downloadConfig;
    private AdSettings statusCallback;
    private com.bytedance.sdk.openadsdk.downloadnew.core.AppDownloadListenerHolder appDownloadListener;
    private String slotId;
    private WeakReference<Context> contextRef;
    private final DeepLinkInfo appInfo;
    private final AdInfo adModel;
    /**
     * Read from the ad's extra JSON; sendAppDownloadCallback forwards cross-process events only
     * when this is 7 or 8.
     */
    private int downloadStatus = -1;
    /**
     * State of the last download callback; it starts at 1, so handleDownloadClick treats a fresh
     * controller as idle and goes through the network and confirm checks.
     */
    private final AtomicInteger downloadState = new AtomicInteger(1);
    private DownloadActionConfig eventCallback;
    /**
     * Set true when the app is opened, installed or a download is confirmed, and reset to false by
     * progress and pause callbacks.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    private boolean skipConfirm = false;
    private final AtomicLong timestamp = new AtomicLong();
    /**
     * Ids passed to registerListener, created on first use; onDestroy removes each one from
     * DownloadHelper.
     */
    private HashSet<Integer> downloadIds;
    /**
     * Lets tryOpenApp send its no-resolvable-deep-link event once, unless the controller has since
     * been marked finished.
     */
    private boolean promptShown = false;
    private WeakReference<View> viewRef;
    /**
     * 当前应用是否正在前台
     */
    private boolean active;

    /**
     * Bound to the main looper, so the delayed message is handled on the UI thread whatever thread
     * posts it.
     */
    private final MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);
    /**
     * Set by openDeepLink; when true, a failed deep-link check in handleMsg falls back to starting
     * the download.
     */
    private boolean retryEnabled = true;
    protected IListenerManager listenerManager;
    /**
     * Single thread, so cross-process callbacks run one at a time in the order they were posted.
     */
    protected ExecutorService executor = Executors.newSingleThreadExecutor();

    public AppDownloadController(Context context, AdInfo adInfo, String str) {
        contextRef = new WeakReference<>(context);
        adModel = adInfo;
        appInfo = this.adModel.getAppInfo();
        slotId = str;
        downloadStatus = AppUtils.getJsonInt(adInfo.getExtra());
        // downloadStatus is read before the appInfo check, so it is set even when the controller
        // stays unbound.
        logDownload(StringCrypto.decryptString("") + str);
        // Without app info the constructor stops here, leaving the listener holder and configs
        // null; bind, unbind, reset and the click paths all check appInfo first, so they do
        // nothing.
        if (appInfo == null) {
            Logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        // Sets the process-wide context only once, so getContext has a fallback after the weak
        // reference is cleared.
        if (AppContextHolder.getContext() == null) {
            AppContextHolder.setContext(context);
        }
        appDownloadListener = new com.bytedance.sdk.openadsdk.downloadnew.core.AppDownloadListenerHolder();
        // downloadConfig is used for bind, unbind and cancel through its id; statusCallback and
        // eventCallback are only passed to performAction in executeDownload.
        downloadConfig = DownloadEventFactory.buildTrackEvent(str, adModel).build();
        statusCallback = DownloadEventFactory.buildPageEvent(adModel).build();
        eventCallback = DownloadEventFactory.buildFailEvent(adModel, str).build();
        init();
    }
    /**
     * Runs the binder call on `executor` so the download callback thread is not blocked; any
     * exception from the remote side is logged and swallowed. With downloadStatus 5, for example,
     * nothing is sent.
     */
    private void sendAppDownloadCallback(final String tag, final long totalBytes, final long currentBytes, final String fileName, final String appName) {
        if (downloadStatus == 7 || downloadStatus == 8) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        getListenerManager().executeAppDownloadCallback(tag, totalBytes, currentBytes, fileName, appName);
                    } catch (Throwable throwable) {
                        Logger.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""), throwable);
                    }
                }
            });
        }
    }
    /**
     * Resolves binder 3 from the provider on first use and reuses the cached proxy after that.
     */
    protected IListenerManager getListenerManager() {
        if (listenerManager == null) {
            listenerManager = AppDownloadBroadcaster.asInterface(MultiProcessBinderProvider.getBinderHolder(AppContextHolder.getContext()).getBinder(3));
        }
        return listenerManager;
    }
    /**
     * Every callback follows one pattern: store the state, log, then in multi-process mode
     * broadcast and return, so local listeners are notified only in single-process mode.
     */
    private final DownloadProgressListener downloadCallback = new DownloadProgressListener() {
        @Override
        public void onIdleState() {
            AppDownloadController.this.downloadState.set(1);
            final String tag = StringCrypto.decryptString("");
            logDownload(tag);
            if (MultiProcessUtils.isMultiProcess()) {
                sendAppDownloadCallback(StringCrypto.decryptString(""), 0, 0, null, null);
                return;
            }
            if (appDownloadListener != null)
                appDownloadListener.onIdle();
        }

        // The start event also reaches local listeners as onIdle, the same call the idle event
        // makes.
        @Override
        public void onDownloadStart(@NonNull AdDownloadTask task, @Nullable AdSettings settings) {
            AppDownloadController.this.downloadState.set(2);
            final String tag = StringCrypto.decryptString("") + task.getPath();
            logDownload(tag);
            AppDownloadController.this.setTimestamp(task.getPath());
            if (MultiProcessUtils.isMultiProcess()) {
                sendAppDownloadCallback(StringCrypto.decryptString(""), 0, 0, null, null);
                return;
            }
            if (appDownloadListener != null)
                appDownloadListener.onIdle();
        }

        // Clearing finished here means a download that restarts after an earlier finish is no
        // longer reported as finished.
        @Override
        public void onProgress(DownloadStatus downloadStatus, int i) {
            AppDownloadController.this.downloadState.set(3);
            AppDownloadController.this.finished.set(false);
            AppDownloadController.this.setTimestamp(downloadStatus.path);
            final String tag = StringCrypto.decryptString("") + downloadStatus.totalBytes + StringCrypto.decryptString("") + downloadStatus.currentBytes;
            logDownload(tag);
            if (MultiProcessUtils.isMultiProcess()) {
                sendAppDownloadCallback(StringCrypto.decryptString(""), downloadStatus.totalBytes, downloadStatus.currentBytes, downloadStatus.fileName, appInfo.getAppName());
                return;
            }
            if (appDownloadListener != null)
                appDownloadListener.onDownloadActive(downloadStatus.totalBytes, downloadStatus.currentBytes, downloadStatus.fileName, appInfo.getAppName());
        }

        @Override
        public void onPaused(DownloadStatus downloadStatus, int i) {
            AppDownloadController.this.downloadState.set(4);
            AppDownloadController.this.finished.set(false);
            AppDownloadController.this.setTimestamp(downloadStatus.path);
            final String tag = StringCrypto.decryptString("") + downloadStatus.totalBytes + StringCrypto.decryptString("") + downloadStatus.currentBytes;
            logDownload(tag);
            if (MultiProcessUtils.isMultiProcess()) {
                sendAppDownloadCallback(StringCrypto.decryptString(""), downloadStatus.totalBytes, downloadStatus.currentBytes, downloadStatus.fileName, appInfo.getAppName());
                return;
            }
            if (appDownloadListener != null)
                appDownloadListener.onDownloadPaused(downloadStatus.totalBytes, downloadStatus.currentBytes, downloadStatus.fileName, appInfo.getAppName());
        }
        // Leaves finished unchanged, so a failure after a confirmed download still reports
        // finished.
        @Override
        public void onFailed(DownloadStatus downloadStatus) {
            AppDownloadController.this.downloadState.set(5);
            AppDownloadController.this.setTimestamp(downloadStatus.path);
            final String tag = StringCrypto.decryptString("") + downloadStatus.totalBytes + StringCrypto.decryptString("") + downloadStatus.currentBytes;
            logDownload(tag);
            if (MultiProcessUtils.isMultiProcess()) {
                sendAppDownloadCallback(StringCrypto.decryptString(""), downloadStatus.totalBytes, downloadStatus.currentBytes, downloadStatus.fileName, appInfo.getAppName());
                return;
            }
            if (appDownloadListener != null)
                appDownloadListener.onDownloadFailed(downloadStatus.totalBytes, downloadStatus.currentBytes, downloadStatus.fileName, appInfo.getAppName());
        }

        // The only callback that sets finished to true; state 7 is the highest value stored.
        @Override
        public void onAppInstalled(DownloadStatus downloadStatus) {
            AppDownloadController.this.downloadState.set(7);
            AppDownloadController.this.finished.set(true);
            AppDownloadController.this.setTimestamp(downloadStatus.path);
            final String tag = StringCrypto.decryptString("") + downloadStatus.totalBytes + StringCrypto.decryptString("") + downloadStatus.currentBytes;
            logDownload(tag);
            if (MultiProcessUtils.isMultiProcess()) {
                sendAppDownloadCallback(StringCrypto.decryptString(""), downloadStatus.totalBytes, downloadStatus.currentBytes, downloadStatus.fileName, appInfo.getAppName());
                return;
            }
            if (appDownloadListener != null)
                appDownloadListener.onInstalled(downloadStatus.fileName, appInfo.getAppName());
        }

        // Does not touch finished; handleDownloadClick sets it when it sees state 6 on the next
        // click.
        @Override
        public void onFinished(DownloadStatus downloadStatus) {
            AppDownloadController.this.downloadState.set(6);
            AppDownloadController.this.setTimestamp(downloadStatus.path);
            final String tag = StringCrypto.decryptString("") + downloadStatus.totalBytes + StringCrypto.decryptString("") + downloadStatus.currentBytes;
            logDownload(tag);
            if (MultiProcessUtils.isMultiProcess()) {
                sendAppDownloadCallback(StringCrypto.decryptString(""), downloadStatus.totalBytes, downloadStatus.currentBytes, downloadStatus.fileName, appInfo.getAppName());
                return;
            }
            if (appDownloadListener != null)
                appDownloadListener.onDownloadFinished(downloadStatus.totalBytes, downloadStatus.fileName, appInfo.getAppName());
        }
    };
    private static void logDownload(final String str) {
        Logger.d(StringCrypto.decryptString(""), str);
    }
    private void initialize() {
    }
    @Override
    public void init() {
        bindDownload();
        initialize();
    }

    /**
     * Restores the global context if it was cleared, then rebinds; bindDownload calls the
     * downloader even if already bound.
     */
    @Override
    public void onResume() {
        if (AppContextHolder.getContext() == null) {
            AppContextHolder.setContext(getContext());
        }
        this.active = true;
        bindDownload();
    }

    @Override
    public void onPause() {
        this.active = false;
    }

    /**
     * Clears local listeners, unbinds, then removes every registered id through the iterator so
     * the set ends empty. Dropping the context last makes later getContext calls fall back to the
     * application context.
     */
    @Override
    public void onDestroy() {
        if (appDownloadListener != null)
            appDownloadListener.clearListeners();
        unbindDownload();
        if (downloadIds != null) {
            Iterator<Integer> it = downloadIds.iterator();
            while (it.hasNext()) {
                Integer num = it.next();
                DownloadHelper.removeListener(num);
                it.remove();
            }
        }
        if (contextRef != null) {
            contextRef.clear();
            contextRef = null;
        }
    }
    /**
     * Replacing the context with the activity lets showConfirmDialog use an AlertDialog instead of
     * the tip dialog; rebinding passes the new context to the downloader.
     */
    @Override
    public void setActivity(@NonNull Activity activity) {
        if (activity == null) return;
        contextRef = new WeakReference<>(activity);
        bindDownload();
    }
    @Override
    public void setView(View view) {
        if (view != null)
            viewRef = new WeakReference<>(view);
    }
    public void setSkipConfirm(boolean z) {
        skipConfirm = z;
    }

    /**
     * Synchronized with bindDownload so the flag and the downloader call change together; hashCode
     * is the same key bind uses.
     */
    private synchronized void unbindDownload() {
        logDownload(StringCrypto.decryptString("") + registered.get());
        if (appInfo == null) {
            return;
        }
        if (registered.get()) {
            this.registered.set(false);
            DownloadHelper.getDownloader().unbind(downloadConfig.getId(), hashCode());
        }
    }
    /**
     * The downloader is bound on every call whatever the flag says; the flag only records that
     * unbind has something to undo.
     */
    private synchronized void bindDownload() {
        logDownload(StringCrypto.decryptString("") + registered.get());
        if (appInfo == null) {
            return;
        }
        if (!registered.get())
            this.registered.set(true);
        DownloadHelper.getDownloader().bind(getContext(), hashCode(), downloadCallback, downloadConfig);
    }

    @Override
    public boolean isFinished() {
        return finished.get();
    }

    public void setTimestamp(long j) {
        this.timestamp.set(j);
    }
    /**
     * Skips when there is no context or app info. For ads that are not direct downloads it also
     * skips when the downloader already has a task for the URL; otherwise it asks for action 2
     * with both event configs, logging the state before and after.
     */
    @Override
    public void executeDownload() {
        if (getContext() == null || appInfo == null) {
            return;
        }
        if (!adModel.isDirectDownload() && DownloadHelper.hasDownloadTask(getContext(), appInfo.getDownloadUrl())) {
            logDownload(StringCrypto.decryptString(""));
            return;
        }
        final String tag = StringCrypto.decryptString("") + downloadState;
        logDownload(tag);
        DownloadHelper.getDownloader().performAction(appInfo.getDownloadUrl(), 2, eventCallback, statusCallback);
        final String tag2 = StringCrypto.decryptString("") + downloadState;
        logDownload(tag2);
    }

    @Override
    public void cancelDownload() {
        resetDownload(0);
    }

    /**
     * Clears the flag and cancels the task by config id, then rebinds so this controller keeps
     * receiving callbacks for a new download.
     */
    public void resetDownload(long j) {
        if (appInfo == null) {
            return;
        }
        registered.set(false);
        DownloadHelper.getDownloader().cancel(downloadConfig.getId(), true);
        bindDownload();
    }

    /**
     * Order matters: the ad's own deep link wins and marks finished; then an installed app, then
     * the type-3 deep link, and only when all fail does it fall back to the download click flow.
     */
    @Override
    public void handleAdClick() {
        if (getContext() == null || appInfo == null) {
            return;
        }
        if (tryOpenApp()) {
            finished.set(true);
            return;
        }
        if (openInstalledApp()) {
        } else if (tryDeepLink()) {
        } else {
            triggerDownload();
        }
    }

    /**
     * True only for a download model of type 3 with a non-null deep-link URL; an empty URL still
     * passes this check.
     */
    @Override
    public boolean canOpenDeepLink() {
        return adModel != null &&
                adModel.getDownloadModel() != null &&
                appInfo != null &&
                adModel.getDownloadModel().getType() == 3 &&
                appInfo.getDeepLinkUrl() != null;
    }

    /**
     * A launch posts message 9 to be checked 3000 ms later in handleMsg; a failed launch reports
     * the failure event at once. Returns whether startUrlIntent reported a launch.
     */
    private boolean tryDeepLink() {
        if (appInfo != null && canOpenDeepLink()) {
            boolean startUrlIntent = startUrlIntent(getContext(), appInfo.getDeepLinkUrl());
            if (startUrlIntent) {
                Message obtain = Message.obtain();
                obtain.what = 9;
                handler.sendMessageDelayed(obtain, 3000);
            } else {
                sendDownloadEvent(false);
            }
            return startUrlIntent;
        }
        return false;
    }

    /**
     * NEW_TASK is added because the context may not be an activity. The method returns false only
     * when context is null; an exception from startActivity is reported and true is still
     * returned.
     */
    public static boolean startUrlIntent(Context context, String url) {
        if (context == null) {
            return false;
        }
        try {
            String str = url;
            Uri uri = Uri.parse(str);
            Intent intent = new Intent(StringCrypto.decryptString(""));
            intent.setData(uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringCrypto.decryptString(""), str);
            context.startActivity(intent);
        } catch (Throwable t) {
            ErrorReporter2.report(t);
        }

        return true;
    }
    /**
     * Prefers the live weak reference and falls back to the global context; returns null only if
     * both are null.
     */
    private Context getContext() {
        return (contextRef == null || contextRef.get() == null) ? AppContextHolder.getContext() : contextRef.get();
    }

    /**
     * Uses the ad model's deep link, not appInfo's. The intent starts only if some activity
     * resolves it, with NEW_TASK added for non-activity contexts. After a launch the event goes to
     * dispatchEvent, with AdEventReporter used when that returns false, then ReportSender. A start
     * failure sends tracking fallback data and returns false.
     */
    public boolean tryOpenApp() {
        if (adModel.getDeepLink() != null) {
            String deepLinkUrl = adModel.getDeepLink().getDeepLinkUrl();
            if (!TextUtils.isEmpty(deepLinkUrl)) {
                String str = deepLinkUrl;
                Uri uri = Uri.parse(str);
                Intent intent = new Intent(StringCrypto.decryptString(""));
                intent.setData(uri);
                if (AppUtils.isIntentResolvable(getContext(), intent)) {
                    if (!(getContext() instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    try {
                        getContext().startActivity(intent);

                        final String str2 = StringCrypto.decryptString("");
                        if (!sendAdEvent(slotId, str2, adModel)) {
                            AdEventReporter.reportInstall(getContext(), adModel, slotId, str2);
                        }
                        ReportSender.getInstance().send(adModel, slotId);
                        return true;
                    } catch (Throwable th) {
                        if (adModel.getTrackInfo() != null) {
                            com.bytedance.sdk.openadsdk.core.TrackingHelper.trackFallback(
                                    getContext(),
                                    adModel.getTrackInfo(),
                                    adModel,
                                    AppUtils.mapStringToType(slotId),
                                    slotId,
                                    true);
                        }
                        return false;
                    }
                }
            }
            // Reached when the URL is empty or unresolvable. Unless a download is running (3) or
            // paused (4), it sends one event, a second one only after finished is set, and always
            // returns false so handleAdClick moves on. Example: state 3 sends nothing.
            if (downloadState.get() != 4 && downloadState.get() != 3 && (!promptShown || finished.get())) {
                promptShown = true;
                final String str3 = StringCrypto.decryptString("");
                if (!sendAdEvent(slotId, str3, adModel)) {
                    AdEventReporter.reportInstall(getContext(), adModel, slotId, str3);
                    return false;
                }
                return false;
            }
        }
        return false;

    }

    /**
     * Stores the retry flag that handleMsg reads when the delayed check finds the SDK disabled.
     */
    @Override
    public boolean openDeepLink(boolean z) {
        this.retryEnabled = z;
        return tryDeepLink();
    }

    /**
     * In idle state (1), network type 0 shows only a toast, an allowed network type downloads at
     * once, and any other type asks first; this path returns true. In other states it runs
     * executeDownload directly and sets finished from the state (3 or 4 false, 6 true), returning
     * false.
     */
    @Override
    public boolean handleDownloadClick() {

        boolean status = true;
        if (this.downloadState.get() == 1) {
            final int networkType = NetworkUtils2.getNetworkType(getContext());

            if (networkType == 0) {
                // No network connection
                Toast.makeText(getContext(), ResourceHelper.getStringId(getContext(), StringCrypto.decryptString("")), Toast.LENGTH_SHORT).show();

            } else if (AdSdkManager.getInstance().isDownloadAllowed(networkType)) {
                confirmDownload();
            } else {
                showConfirmDialog();
            }
        } else {
            executeDownload();
            if (downloadState.get() == 3 || downloadState.get() == 4) {
                finished.set(false);
            } else if (downloadState.get() == 6) {
                finished.set(true);
            }
            status = false;
        }

        return status;
    }

    /**
     * Formats the message with the app name when one is set. A context that is not an Activity, or
     * one that is finishing or destroyed, gets the tip dialog instead; isDestroyed is only checked
     * from API 17. Only the positive button starts the download; negative and cancel do nothing.
     */
    private void showConfirmDialog() {
        String title = ResourceHelper.getString2(getContext(), StringCrypto.decryptString(""));
        String message = ResourceHelper.getString2(getContext(), StringCrypto.decryptString(""));
        boolean isDestroyed = false;
        if (appInfo != null && !TextUtils.isEmpty(appInfo.getAppName())) {
            message = String.format(ResourceHelper.getString2(getContext(), StringCrypto.decryptString("")), appInfo.getAppName());
        }

        if (getContext() != null && getContext() instanceof Activity) {
            Activity activity = (Activity) getContext();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                isDestroyed = activity.isDestroyed() || activity.isFinishing();
            } else {
                isDestroyed = activity.isFinishing();
            }
        }

        if (getContext() == null ||
                !(getContext() instanceof Activity) ||
                isDestroyed) {
            showTipDialog(title, message);
        } else {

            // The id is looked up through getLayoutId and passed as the builder's theme argument,
            // with a different resource from API 21 on.
            int layoutId = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                layoutId = ResourceHelper.getLayoutId(getContext(), StringCrypto.decryptString(""));
            } else {
                layoutId = ResourceHelper.getLayoutId(getContext(), StringCrypto.decryptString(""));
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), layoutId);
            builder.setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(ResourceHelper.getString2(getContext(), StringCrypto.decryptString("")),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    confirmDownload();
                                }
                            })
                    .setNegativeButton(ResourceHelper.getString2(getContext(), StringCrypto.decryptString("")),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    });

            builder.show();
        }
    }

    /**
     * Shows nothing when the title or message is empty or there is no app info; the dialog is
     * keyed by the download URL.
     */
    private void showTipDialog(final String str, final String str2) {
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) return;
        if (appInfo == null) {
            return;
        }
        DialogUtils.show(appInfo.getDownloadUrl(), str, str2, new DialogUtils.DialogCallback() {
            @Override
            public void onPositive() {
                confirmDownload();
            }

            @Override
            public void onNegative() {
            }

            @Override
            public void onClose() {
            }
        });
    }

    /**
     * finished is set after executeDownload returns, whether or not executeDownload actually
     * started anything.
     */
    private void confirmDownload() {
        resumeDownload();
        finished.set(true);
    }

    private void resumeDownload() {
        executeDownload();
    }

    /**
     * Launches by package name; on success it marks finished and reports through dispatchEvent, or
     * AdEventReporter when that returns false. It returns true either way.
     */
    @Override
    public boolean openInstalledApp() {
        if (appInfo == null) return false;
        String packageName = appInfo.getPackageName();
        if (!TextUtils.isEmpty(packageName) && startInstalledApp(getContext(), packageName)) {
            finished.set(true);
            if (!sendAdEvent(slotId, StringCrypto.decryptString(""), adModel)) {
                String str = AppUtils.getAdTypeString(adModel);
                AdEventReporter.reportWithValue(getContext(), adModel, slotId, str);
                return true;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true when the launch intent starts, and also when starting it throws an Exception,
     * after sending tracking fallback data if the ad has track info. Returns false for a null
     * context, an empty name, a package that is not installed, a null launch intent, or any
     * Throwable from the install check.
     */
    public boolean startInstalledApp(Context context, String str) {
        if (context == null || TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            if (AppUtils.isPackageInstalled(context, str)) {
                try {
                    Intent launchIntent = AppUtils.getLaunchIntent(context, str);
                    if (launchIntent == null) {
                        return false;
                    }
                    launchIntent.putExtra(StringCrypto.decryptString(""), true);
                    context.startActivity(launchIntent);
                    return true;
                } catch (Exception e) {
                    if (adModel.getTrackInfo() != null) {

                        TrackingHelper.trackFallback(getContext(), adModel.getTrackInfo(), adModel, AppUtils.mapStringToType(slotId), slotId, true);
                        return true;
                    }
                    return true;
                }
            }
        } catch (Throwable th) {
            // any failure counts as not launched
        }
        return false;
    }

    /**
     * The boolean result decides whether callers also report through AdEventReporter.
     */
    private boolean sendAdEvent(String str, String str2, AdInfo adInfo) {
        return DownloadHelper.dispatchEvent(str, str2, adInfo, 1);
    }

    /**
     * A null listener is ignored; otherwise it is added and the downloader is unbound and bound
     * again with this controller's callback.
     */
    @Override
    public void setDownloadListener(TTAppDownloadListener tTAppDownloadListener) {
        if (tTAppDownloadListener != null) {
            if (appDownloadListener != null)
                appDownloadListener.addListener(tTAppDownloadListener);
            unbindDownload();
            bindDownload();
        }
    }

    /**
     * The set holds each id once, but DownloadHelper.addListener is called on every registration.
     */
    @Override
    public void registerListener(int downloadId, DownloadCallback callback) {
        if (downloadIds == null) {
            downloadIds = new HashSet<>();
        }
        downloadIds.add(downloadId);
        DownloadHelper.addListener(downloadId, callback);
    }

    /**
     * Runs 3000 ms after a deep-link launch. If the SDK instance exists and is disabled, it
     * reports failure and, when retry is enabled, starts the download; in any other case,
     * including a null instance, it reports success.
     */
    @Override
    public void handleMsg(Message message) {
        if (message.what == 9) {
            if (AdSdkManager.getInstance() != null && !AdSdkManager.getInstance().isEnabled()) {
                sendDownloadEvent(false);
                if (retryEnabled) {
                    triggerDownload();
                }
                return;
            }
            sendDownloadEvent(true);
        }
    }
    /**
     * Both branches use the same reporter and differ only in the event tag chosen by the flag.
     */
    private void sendDownloadEvent(boolean z) {
        if (z) {
            AdEventReporter.reportDownloadFinish(getContext(), adModel, slotId, StringCrypto.decryptString(""));
        } else {
            AdEventReporter.reportDownloadFinish(getContext(), adModel, slotId, StringCrypto.decryptString(""));
        }
    }
    /**
     * Needs a non-null download URL, then goes through the same network and confirm checks as a
     * direct download click.
     */
    private void triggerDownload() {
        if (appInfo == null || appInfo.getDownloadUrl() == null) {
            return;
        }
        handleDownloadClick();
    }
}
