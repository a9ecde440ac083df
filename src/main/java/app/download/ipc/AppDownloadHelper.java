package app.download.ipc;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.ss.android.socialbase.appdownloader.DownloadReceiver;
import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;
import com.ss.android.socialbase.downloader.segment.e;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AppDownloadHelper {
    private static final String TAG = "";
    private static volatile AppDownloadHelper instance = null;

    private NotificationBuilderFactory sdkConfig;
    private InstallDelegate notifyHandler;
    private DownloadStatusListener2 downloadListener;
    private DownloadResultCallback statusListener;
    private UriProvider infoProvider;
    private String defaultPath;
    private String authority;
    private DownloadReceiver downloadReceiver;
    private long expireDuration = 12 * 60 * 60 * 1000L;
    private long retryDuration = 12 * 60 * 60 * 1000L;
    private int maxTaskCount = 2;
    private int maxRetryCount = 2;
    private boolean notifyEnabled = false;
    private boolean mobileDataAllowed = false;

    private static boolean receiverRegistered;
    private static boolean initialized;

    private AppDownloadHelper() {
    }

    public static AppDownloadHelper getInstance() {
        if (instance == null) {
            synchronized (AppDownloadHelper.class) {
                if (instance == null) {
                    instance = new AppDownloadHelper();
                }
            }
        }
        return instance;
    }


    @Deprecated
    public void init(Context context, String androidId, InstallDelegate notifyHandler, DownloadStatusListener2 downloadListener, DownloadResultCallback statusListener) {
        if (notifyHandler != null) {
            this.notifyHandler = notifyHandler;
        }
        if (downloadListener != null) {
            this.downloadListener = downloadListener;
        }
        if (statusListener != null) {
            this.statusListener = statusListener;
        }
        if (context != null && !initialized) {
            DownloadManager2.setAppContext(context);
            DefaultDownloadHandler configurator = new DefaultDownloadHandler();
            DownloadManager2.dispatchCallbacks(configurator);
            registerReceivers();
            initialized = true;
        }
    }

    private void registerReceivers() {
        if (receiverRegistered) {
            return;
        }
        if (downloadReceiver == null) {
            downloadReceiver = new DownloadReceiver();
        }
        try {
            IntentFilter statusFilter = new IntentFilter();
            statusFilter.addAction(StringCrypto.decryptString(""));
            statusFilter.addAction(StringCrypto.decryptString(""));
            statusFilter.addAction(StringCrypto.decryptString(""));

            IntentFilter clickFilter = new IntentFilter();
            clickFilter.addAction(StringCrypto.decryptString(""));
            clickFilter.addAction(StringCrypto.decryptString(""));
            clickFilter.addDataScheme(StringCrypto.decryptString(""));

            IntentFilter schemeFilter = new IntentFilter();
            schemeFilter.addAction(StringCrypto.decryptString(""));
            schemeFilter.addDataScheme(StringCrypto.decryptString(""));
            DownloadManager2.getAppContext().registerReceiver(downloadReceiver, statusFilter);
            DownloadManager2.getAppContext().registerReceiver(downloadReceiver, clickFilter);
            DownloadManager2.getAppContext().registerReceiver(downloadReceiver, schemeFilter);
            receiverRegistered = true;
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    public void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    public UriProvider getInfoProvider() {
        return infoProvider;
    }

    public void setExpireDuration(long duration) {
        if (duration > 0) {
            expireDuration = duration;
        }
    }

    public void setRetryDuration(long duration) {
        if (duration > 0) {
            retryDuration = duration;
        }
    }

    public void setMaxTaskCount(int count) {
        if (count > 0) {
            maxTaskCount = count;
        }
    }

    public long getExpireDuration() {
        return expireDuration;
    }

    public long getRetryDuration() {
        return retryDuration;
    }

    public int getMaxTaskCount() {
        return maxTaskCount;
    }

    public void setMaxRetryCount(int count) {
        if (count > 0) {
            maxRetryCount = count;
        }
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    public String getDefaultPath() {
        return defaultPath;
    }

    public boolean getMobileDataAllowed() {
        return mobileDataAllowed;
    }

    public void setAuthority(String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        authority = value;
    }

    public String getAuthority() {
        return authority;
    }


    public InstallDelegate getNotifyHandler() {
        return notifyHandler;
    }

    public DownloadStatusListener2 getDownloadListener() {
        return downloadListener;
    }

    public static boolean installDownloadedFile(Context context, int downloadId) {
        c task = DownloadManager.getInstance(context).getDownloadInfo(downloadId);
        if (task == null) return false;
        if (TextUtils.isEmpty(task.cct()) || TextUtils.isEmpty(task.ccr()))
            return false;
        if (ApkInstallHelper.isApkNotOlder(context, task.cct(), task.ccr()))
            return false;
        File apkFile = new File(task.cct(), task.ccr());
        String authority = AppDownloadHelper.getInstance().getAuthority();
        Uri fileUri = ApkInstallHelper.getFileUri(downloadId, DownloadManager.getInstance(context).getTaskState(downloadId), context, authority, apkFile);
        if (fileUri == null) return false;
        if (!apkFile.exists())
            return false;

        String type = StringCrypto.decryptString("");
        Intent installIntent = new Intent(StringCrypto.decryptString(""));
        installIntent.setDataAndType(fileUri, type);
        int newTaskFlags = Intent.FLAG_ACTIVITY_NEW_TASK;
        boolean shouldAddNewTask = true;
        InstallDelegate handler = AppDownloadHelper.getInstance().getNotifyHandler();
        if (handler != null && handler instanceof DefaultInstallDelegate) {
            shouldAddNewTask = ((DefaultInstallDelegate) handler).shouldAddNewTask();
        }
        if (shouldAddNewTask) {
            newTaskFlags |= Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        }
        // From API 24 the content URI needs a read grant for the installer
        installIntent.addFlags(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? newTaskFlags | Intent.FLAG_GRANT_READ_URI_PERMISSION : newTaskFlags);
        context.startActivity(installIntent);
        return true;
    }

    public void handleDownloadStatus(Context context, int downloadId, int status) {
        try {
            switch (status) {
                case -4:
                case -1:
                    DownloadManager.getInstance(context).restartTask(downloadId);
                    break;
                case -3:
                    ApkInstallHelper.startInstall(context, downloadId, true);
                    break;
                case -2:
                    DownloadManager.getInstance(context).resumeTask(downloadId);
                    break;
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                    DownloadManager.getInstance(context).pauseTask(downloadId);
                    break;
                default:
            }
        } catch (Exception ignore) {
            ErrorLogger.logError(ignore);
        }
    }

    public int addDownloadTask(DownloadConfigBuilder builder) {
        if (builder == null || builder.getContext() == null) return 0;
        try {
            int downloadId = 0;
            boolean additionalTask = false;
            List<e> taskHeaders = new ArrayList<e>();
            List<e> subTaskHeaders = builder.getTasks();
            if (subTaskHeaders != null && subTaskHeaders.size() > 0) {
                for (e taskHeader : subTaskHeaders) {
                    if (taskHeader != null && !TextUtils.isEmpty(taskHeader.ccc()) && !TextUtils.isEmpty(taskHeader.cco())) {
                        if (taskHeader.ccc().equals(StringCrypto.decryptString(""))) additionalTask = true;
                        taskHeaders.add(new e(taskHeader.ccc(), taskHeader.cco()));
                    }
                }
            }
            if (!additionalTask)
                taskHeaders.add(new e(StringCrypto.decryptString(""), UserAgentHolder.USER_AGENT));

            String originalUrl = builder.getUrl();
            if (TextUtils.isEmpty(originalUrl))
                return 0;
            String originalFileName = builder.getTitle();
            String title = builder.getFileName();
            if (TextUtils.isEmpty(originalFileName)) {
                originalFileName = ApkInstallHelper.resolveFileName(originalUrl, title, builder.getUserAgent());
            }
            if (originalFileName.length() > 255) {
                originalFileName = originalFileName.substring(originalFileName.length() - 255);
            }
            if (TextUtils.isEmpty(title)) {
                title = originalFileName;
            }
            String userAgent = builder.getUserAgent();
            if (originalFileName.endsWith(StringCrypto.decryptString("")) && !ApkInstallHelper.isKeyMatch(builder.getUserAgent())) {
                userAgent = StringCrypto.decryptString("");
            }
            String dir = builder.getSavePath();
            if (TextUtils.isEmpty(dir)) {
                dir = ApkInstallHelper.getDownloadDir(builder.getContext());
            }
            if (TextUtils.isEmpty(dir) || TextUtils.isEmpty(originalFileName)) {
                return 0;
            }
            downloadId = DownloadManager2.compareNames(originalUrl, dir);
            boolean useMd5 = builder.isVerifyMd5();
            if (!useMd5 && ChunkUtils.isChunkMatch(dir, originalFileName) && DownloadManager.getInstance(builder.getContext()).getDownloadInfo(downloadId) == null) {
                useMd5 = true;
            }
            DownloadTaskListener handler = builder.getNotificationListener();
            if (handler == null && (builder.isShowProgress() || builder.isForceDownload())) {

                if (builder.getHandler() != null) {
                    handler = new DownloadTaskImpl(builder.getHandler());
                } else {
                    handler = new DownloadTaskImpl(builder.getContext(), downloadId, title, dir, originalFileName, builder.getDescription());
                }
            }
            LegacyDownloadListener statusListener = builder.getTracker();
            if (statusListener == null) {
                statusListener = new LegacyDownloadListener() {
                    @Override
                    public void onStatusChanged(c task, a exception, int statusCode) {
                        if (AppDownloadHelper.this.statusListener != null) {
                            AppDownloadHelper.this.statusListener.onStatusChanged(task, exception, statusCode);
                        }
                    }
                };
            }
            String description = builder.getDescription();
            try {
                JSONObject obj;
                if (!TextUtils.isEmpty(description)) {
                    obj = new JSONObject(description);

                } else {
                    obj = new JSONObject();
                }
                obj.put(StringCrypto.decryptString(""), builder.isSupportRange());
                obj.put(StringCrypto.decryptString(""), builder.isForceDownload());
                description = obj.toString();
            } catch (Throwable ex) {
            }
            DownloadManager.createBuilder(builder.getContext())
                    .setUrl(originalUrl)
                    .setFileName(originalFileName)
                    .setTitle(title)
                    .setSavePath(dir)
                    .setForceDownload(builder.isAutoRename())
                    .setTasks(taskHeaders)
                    .setCallback(statusListener)
                    .setBufferSize(5)
                    .setNotificationEnabled(builder.isShowProgress() || builder.isForceDownload())
                    .setDescription(description)
                    .setUserAgent(userAgent)
                    .setAutoRename(builder.getBufferSize())
                    .setRetryCount(builder.getRetryCount())
                    .setDownloadListener(builder.getDownloadListener())
                    .setNotificationListener(handler)
                    .setTaskEventListener(wrapCallback(builder.getLogger()))
                    .setAutoRename(useMd5)
                    .setRetryEnabled(builder.isResumable())
                    .setAutoStart(builder.isRetryEnabled())
                    .setCallback(builder.getCallback())
                    .setResumable(builder.isNotificationEnabled())
                    .setCookie(builder.getCookie())
                    .setReferer(builder.getReferer())
                    .setCheckDisk(builder.isAutoStart())
                    .setVerifyMd5(builder.isCheckDisk())
                    .setQueued(builder.isHidden())
                    .setMultiThread(builder.isQueued())
                    .setUseCache(builder.isMultiThread())
                    .setPriority(builder.getPriority())
                    .setInterceptor(builder.getInterceptor())
                    .setNotifier(builder.getNotifier())
                    .setHidden(builder.isUseCache())
                    .setStrategy(builder.getStrategy())
                    .build();

            if (SdkLog.isDebugEnabled()) {
                SdkLog.logDebug(TAG, StringCrypto.decryptString("") + title);
            }
            return downloadId;
        } catch (Throwable e) {
            SdkLog.logDebug(TAG, String.format(StringCrypto.decryptString(""), e.getMessage()));
        }
        return 0;
    }

    private TaskEventListener wrapCallback(final AppDownloadListener listener) {
        if (listener == null) return null;
        return new TaskEventListener() {
            @Override
            public void onEvent(int event, c task, String message, String extra) {
                switch (event) {
                    case 10:
                        listener.onStatus(task);
                        break;
                    case 9:
                        listener.init(DownloadManager2.getAppContext(), message);
                        break;
                    case 1:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                        listener.onLog(event, message, task.ccl(), task.cmk());
                        break;
                    case 8:
                        listener.onLog(event, task.coc(), message, extra);
                        break;
                    default:
                }
            }

            @Override
            public boolean shouldRetry(boolean cpu) {
                return listener.handleResult(cpu);
            }

            @Override
            public String getTag() {
                return listener.getName();
            }
        };
    }

    public c queryDownloadInfo(Context context, String url) {
        if (TextUtils.isEmpty(url) || context == null) return null;
        try {
            String dir = ApkInstallHelper.getDownloadDir(context);
            if (TextUtils.isEmpty(dir)) {
                return null;
            }
            return DownloadManager.getInstance(context).findTask(url, dir);
        } catch (Throwable e) {
            SdkLog.logDebug(TAG, String.format(StringCrypto.decryptString(""), e.getMessage()));
        }
        return null;
    }

    public List<c> getDownloadingInfos(Context context) {
        return DownloadManager.getInstance(context).findTasksByUrl(StringCrypto.decryptString(""));
    }

    public List<c> getFinishedInfos(Context context) {
        return DownloadManager.getInstance(context).findTasksByTag(StringCrypto.decryptString(""));
    }


    public NotificationBuilderFactory getSdkConfig() {
        return sdkConfig;
    }
}
