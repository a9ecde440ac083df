/*
 * Loads an ad container class from a signed jar file and hands out its IXAdContainerFactory. load
 * registers a callback, then either reuses the static container or runs ensureLoaded, which tries
 * the downloaded file at the container path first and falls back to a copy taken from the app's
 * assets. scheduleLoad then notifies listeners and posts a ScheduledLoadTask on the main looper;
 * AdParamsTask sends the update request for that task, and downloads started by startLoadTask
 * report to LoadResultHandler, which verifies and installs the new file. The container,
 * pendingContainer, paths and handlers are static, so all instances in a process share them, while
 * the listener list, callbackHandler, needsReload and adLoader belong to each instance. A version
 * tag and a saved version in SharedPreferences decide when a local file is discarded.
 */
package com.baidu.mobads.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.mobads.constants.XAdSDKProxyVersion;
import com.baidu.mobads.interfaces.IXAdContainerFactory;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.openad.network.HttpRequestTask;
import com.baidu.mobads.utils.LogUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.daltedex.business.utils.SPApplyPointCut;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.JarFile;

import app.download.ipc.ErrorReporter2;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.StringCrypto;

public class RemoteContainerLoader {
    final Context context;
    HttpRequestTask adLoader;
    DexInfo loadTask;
    IXAdLogger logger = XAdSDKFoundationFacade.getInstance().getAdLogger();
    /**
     * Set by scheduleLoad when there is no success and no local file; listeners are then answered
     * only by LoadResultHandler after the download, and the scheduled task runs with no delay.
     */
    boolean needsReload = false;
    /**
     * Receives notifyResult's boolean; load replaces it with the caller's handler.
     * LoadResultHandler compares it with defaultHandler to choose between installing a download
     * for later and building pendingContainer at once.
     */
    protected Handler callbackHandler = defaultHandler;
    /**
     * Callbacks waiting for a result; notifyListeners calls each once and removes it, and the
     * copy-on-write list allows that removal during iteration.
     */
    private CopyOnWriteArrayList<RemoteContainerLoader.LoadCallback> listeners = new CopyOnWriteArrayList();
    @SuppressLint({"HandlerLeak"})
    protected final Handler messageHandler = new LoadResultHandler(this, Looper.getMainLooper());
    /**
     * Container in use, shared by every instance; null until a load succeeds and again after
     * releaseContainer.
     */
    protected static volatile ContainerFactoryLoader container;
    /**
     * Built by createContainer from a freshly downloaded file when the caller supplied its own
     * handler; the live container is not replaced by it.
     */
    protected static volatile ContainerFactoryLoader pendingContainer;
    protected static volatile Class containerClass;
    /**
     * Root path for all container files, set once from the first Context; the path getters return
     * an empty string while it is unset.
     */
    protected static String baseDir;
    /**
     * Built once, by the first constructor, from a decrypted base URL, the major SDK version and a
     * decrypted suffix.
     */
    static String remoteUrl;
    protected static Thread.UncaughtExceptionHandler crashHandler;
    /**
     * Main-looper handler created in the static initializer; loadAsync passes it, which puts
     * LoadResultHandler on its install-only branch.
     */
    protected static final Handler defaultHandler;

    public RemoteContainerLoader(Context context) {
        if(remoteUrl == null) {
            remoteUrl = XAdSDKFoundationFacade.getInstance().getURIUitls().replaceURLWithSupportProtocol(StringCrypto.decryptString("")) + XAdSDKProxyVersion.getMajorVersionNumber() + StringCrypto.decryptString("");
        }

        this.context = context;
        initBaseDir(this.context);
        // The first instance creates the crash reporter and registers its CrashListenerImpl;
        // notifyListeners removes that listener on the first result.
        if(crashHandler == null) {
            crashHandler = CrashReporter.getInstance(this.context);
            CrashReporter.getInstance(this.context).setListener(new CrashListenerImpl(this));
        }

        // Reinstalls the crash reporter whenever another handler has replaced the default
        // uncaught-exception handler.
        if(!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter)) {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }

    }

    /**
     * Static bridges into private methods for package classes such as LoadResultHandler.
     */
    static void accessCreateContainer(RemoteContainerLoader loader, SignedDexFile dexFile) {
        loader.createContainer(dexFile);
    }

    static void accessNotifyListeners(RemoteContainerLoader loader, boolean success, String reason) {
        loader.notifyListeners(success, reason);
    }

    static void accessStartLoadTask(RemoteContainerLoader loader, DexInfo info) {
        loader.startLoadTask(info);
    }

    static void accessNotifyResult(RemoteContainerLoader loader, boolean success) {
        loader.notifyResult(success);
    }

    static void accessScheduleLoad(RemoteContainerLoader loader, boolean success) {
        loader.scheduleLoad(success);
    }

    /**
     * Deletes files directly in the app's files directory whose path contains one decrypted marker
     * and ends with another; a null listing ends the loop at once and errors are only logged.
     */
    final void clearOldFiles() {
        try {
            File[] files = this.context.getFilesDir().listFiles();

            for(int index = 0; files != null && index < files.length; ++index) {
                if(files[index].getAbsolutePath().contains(StringCrypto.decryptString("")) && files[index].getAbsolutePath().endsWith(StringCrypto.decryptString(""))) {
                    files[index].delete();
                }
            }
        } catch (Exception e) {
            LogUtils.getInstance().e(e);
        }

    }

    /**
     * Constant tag that isVersionChanged compares with the tag stored in preferences.
     */
    public final String getVersionTag() {
        return StringCrypto.decryptString("");
    }

    /**
     * Sets baseDir only while empty, so the first Context fixes the directory for the whole
     * process; getDir with mode 0 creates the app-private directory if needed.
     */
    private static void initBaseDir(Context context) {
        if(TextUtils.isEmpty(baseDir)) {
            baseDir = context.getDir(StringCrypto.decryptString(""), 0).getAbsolutePath() + StringCrypto.decryptString("");
        }

    }

    /**
     * Private preferences that hold the version tag and the version saved after a failed factory
     * creation.
     */
    final SharedPreferences getPrefs() {
        return this.context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
    }

    protected void deleteContainerFile() {
        (new File(getContainerPath())).delete();
    }

    /**
     * Stores container.remoteVersion as a float, so tryLoadLocal can later reject a file of that
     * same version; does nothing while container is null.
     */
    @TargetApi(9)
    protected void saveVersion(String message) {
        if(container != null) {
            SharedPreferences.Editor editor = this.getPrefs().edit();
            editor.putFloat(StringCrypto.decryptString(""), (float)container.remoteVersion);
            // From API 9 the write uses apply(), wrapped in an AspectJ closure so
            // SPApplyPointCut.noWaitAnr controls how it runs; older platforms commit
            // synchronously.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                JoinPoint joinPoint = Factory.makeJP(applyJoinPoint, this, editor);
                try {
                    SPApplyPointCut.aspectOf().noWaitAnr((new ApplyEditorClosure(new Object[]{this, editor, joinPoint})).linkClosureAndJoinPoint(4112));
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            } else {
                editor.commit();
            }
        }

    }

    // noWaitAnr declares Throwable: whatever it throws goes on unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Body of the apply() call that is routed through SPApplyPointCut.
     */
    static final void applyEditor(RemoteContainerLoader loader, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    /**
     * True when no tag was ever stored or the stored tag differs from getVersionTag; tryLoadLocal
     * then discards the local file.
     */
    private boolean isVersionChanged() {
        String savedTag = this.getPrefs().getString(StringCrypto.decryptString(""), (String)null);
        String currentTag = this.getVersionTag();
        return savedTag == null || !savedTag.equals(currentTag);
    }

    /**
     * Sends a what=0 message with the boolean under a decrypted key; it is handled on
     * callbackHandler's looper.
     */
    private void notifyResult(boolean success) {
        Message message = this.callbackHandler.obtainMessage();
        Bundle data = new Bundle();
        data.putBoolean(StringCrypto.decryptString(""), success);
        message.setData(data);
        message.what = 0;
        this.callbackHandler.sendMessage(message);
    }

    /**
     * Location of the copy taken from assets; empty while baseDir is unset.
     */
    protected static String getDirPath() {
        return TextUtils.isEmpty(baseDir)?"":baseDir + StringCrypto.decryptString("");
    }

    /**
     * Second asset-copy location, used only by getMaxVersion.
     */
    protected static String getBackupPath() {
        return TextUtils.isEmpty(baseDir)?"":baseDir + StringCrypto.decryptString("");
    }

    /**
     * Refreshes the asset copy if the bundled version is newer, then loads it as the container; if
     * the file is still invalid after copying, AssetCopyException carries the path.
     */
    protected void loadFromAssets() throws RemoteContainerLoader.ContainerLoadException, RemoteContainerLoader.AssetCopyException {
        copyAssetIfNewer(this.context);
        String path = getDirPath();
        SignedDexFile dexFile = new SignedDexFile(path, this.context);
        if(com.baidu.mobads.utils.StorageUtils.isValid(dexFile)) {
            if(this.loadAndRecord(dexFile)) {
                // A successful load schedules the update check just as a local load does.
                this.scheduleLoad(true);
            }
        } else {
            throw new RemoteContainerLoader.AssetCopyException(StringCrypto.decryptString("") + path);
        }
    }

    /**
     * Synchronized on the class so two loaders cannot copy over the same file at once. A missing
     * or unreadable jar reads as 0.0, so any positive bundled version causes a copy: bundled 8.3
     * against 8.1 on disk deletes and recopies, against 8.3 keeps the file. Any error, including a
     * non-numeric bundled version, becomes AssetCopyException.
     */
    private static synchronized void copyAssetIfNewer(Context context) throws RemoteContainerLoader.AssetCopyException {
        try {
            String path = getDirPath();
            double version = readJarVersion(context, path);
            if(Double.valueOf(StringCrypto.decryptString("")).doubleValue() > version) {
                SignedDexFile dexFile = new SignedDexFile(path, context);
                if(dexFile.exists()) {
                    dexFile.delete();
                }

                XAdSDKFoundationFacade.getInstance().getIoUtils().copyFileFromAssetsTo(context, StringCrypto.decryptString(""), path);
            }

        } catch (Exception e) {
            throw new RemoteContainerLoader.AssetCopyException(StringCrypto.decryptString("") + e.toString());
        }
    }

    /**
     * The class is loaded outside the lock; only the assignment of pendingContainer is
     * synchronized.
     */
    private void createContainer(SignedDexFile dexFile) {
        Class loadedClass = dexFile.loadClass();
        synchronized(this) {
            pendingContainer = new ContainerFactoryLoader(loadedClass, this.context, XAdSDKProxyVersion.getVersion(), XAdSDKProxyVersion.DEBUG);
        }
    }

    /**
     * Copies source into the container directory and builds the static container from that copy,
     * but only while no container exists; otherwise it only logs the current version.
     */
    private void loadContainerFile(SignedDexFile source) throws RemoteContainerLoader.ContainerLoadException {
        Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + source.length() + StringCrypto.decryptString("") + source.getAbsolutePath());
        if(container == null) {
            String targetPath = resolveContainerDir(this.context);
            SignedDexFile target = new SignedDexFile(targetPath, this.context);
            // Removing the target first means the copy writes a fresh file.
            if(target.exists()) {
                target.delete();
            }

            try {
                FileInputStream stream = new FileInputStream(source);
                XAdSDKFoundationFacade.getInstance().getIoUtils().copyFileInputStream(stream, targetPath);
            } catch (Exception e) {
                this.logger.e(e);
            }

            Class loadedClass = target.loadClass();
            container = new ContainerFactoryLoader(loadedClass, this.context, XAdSDKProxyVersion.getVersion(), XAdSDKProxyVersion.DEBUG);

            // getFactory shows whether the class works; on failure the version is saved for
            // tryLoadLocal to reject and the exception goes to the caller, whose catch in
            // tryLoadLocal releases the container.
            try {
                IXAdContainerFactory factory = container.getFactory();
                this.logger.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + factory.getRemoteVersion());
            } catch (ContainerLoadException e) {
                this.logger.w(StringCrypto.decryptString(""), StringCrypto.decryptString("") + source.getAbsolutePath() + StringCrypto.decryptString("") + e.getMessage() + StringCrypto.decryptString("") + container.remoteVersion);
                this.saveVersion(e.getMessage());
                throw e;
            }
        } else {
            this.logger.w(StringCrypto.decryptString(""), StringCrypto.decryptString("") + container.remoteVersion);
        }

    }

    /**
     * Returns true whenever loadContainerFile does not throw; the instance lock keeps loads from
     * interleaving.
     */
    private boolean loadAndRecord(SignedDexFile dexFile) throws RemoteContainerLoader.ContainerLoadException {
        synchronized(this) {
            this.loadContainerFile(dexFile);
            this.logger.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + dexFile.getPath());
            return true;
        }
    }

    /**
     * True if either the asset copy or the downloaded container file exists; an exception counts
     * as false.
     */
    private boolean hasLocalFiles() {
        boolean exists = false;

        try {
            exists = com.baidu.mobads.utils.StorageUtils.exists(getDirPath()) || com.baidu.mobads.utils.StorageUtils.exists(getContainerPath());
        } catch (Exception e) {
            this.logger.d(e);
        }

        return exists;
    }

    /**
     * With success or any local file present, listeners are told now, with a reason chosen by
     * success, and the update check runs after 5000 ms. Otherwise listeners wait: needsReload is
     * set and the check runs at once, so LoadResultHandler answers them after the download.
     */
    private void scheduleLoad(boolean success) {
        if(success || this.hasLocalFiles()) {
            this.notifyListeners(success, StringCrypto.decryptString(success?"":""));
        } else {
            this.needsReload = true;
        }

        (new Handler(Looper.getMainLooper())).postDelayed(new ScheduledLoadTask(this, success), this.needsReload?0L:5000L);
    }

    /**
     * Listeners are detached before disposing so no late event reaches AdParamsTask's listener;
     * the field is nulled even when it was already null.
     */
    final synchronized void releaseAdLoader() {
        try {
            if(this.adLoader != null) {
                this.adLoader.removeAllListeners();
                this.adLoader.onDispose();
            }

            this.adLoader = null;
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

    }

    /**
     * First detaches the crash listener registered in the constructor, then calls each callback
     * once and removes it, so a second call finds an empty list.
     */
    private synchronized void notifyListeners(boolean success, String reason) {
        CrashReporter.getInstance(this.context).removeListener();
        Iterator iterator;
        RemoteContainerLoader.LoadCallback callback;
        if(this.listeners != null && this.listeners.size() > 0) {
            iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
                callback = (RemoteContainerLoader.LoadCallback)iterator.next();
                callback.onResult(success);
                this.listeners.remove(callback);
            }
        }

    }

    /**
     * Same lazy baseDir setup as initBaseDir, then returns the path loadContainerFile copies into,
     * computed from just a Context.
     */
    public static String resolveContainerDir(Context context) {
        if(TextUtils.isEmpty(baseDir)) {
            baseDir = context.getDir(StringCrypto.decryptString(""), 0).getAbsolutePath() + StringCrypto.decryptString("");
        }

        return TextUtils.isEmpty(baseDir)?"":baseDir + StringCrypto.decryptString("");
    }

    /**
     * Where a verified download is renamed to and where tryLoadLocal looks first.
     */
    protected static String getContainerPath() {
        return TextUtils.isEmpty(baseDir)?"":baseDir + StringCrypto.decryptString("");
    }

    /**
     * The downloaded file wins over the asset copy; only an AssetCopyException from the fallback
     * is converted, and a ContainerLoadException from loadFromAssets passes straight through.
     */
    protected void ensureLoaded() throws RemoteContainerLoader.ContainerLoadException {
        if(this.tryLoadLocal()) {
            this.scheduleLoad(true);
        } else {
            this.logger.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

            try {
                this.loadFromAssets();
            } catch (RemoteContainerLoader.AssetCopyException e) {
                this.logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString());
                throw new RemoteContainerLoader.ContainerLoadException(StringCrypto.decryptString("") + e.toString());
            }
        }
    }

    /**
     * Returns true only if the file at the container path is valid, the stored tag matches,
     * loading succeeds and the file's version differs from the version saved after a failure. Any
     * rejection deletes the file and releases the container, so a later load falls back to assets.
     * Example: a file of version 8.2 with 8.2 saved is rejected; with nothing saved the default is
     * -1.0 and it loads.
     */
    final boolean tryLoadLocal() {
        String path = getContainerPath();
        SignedDexFile dexFile = new SignedDexFile(path, this.context);
        if(com.baidu.mobads.utils.StorageUtils.isValid(dexFile)) {
            try {
                if(this.isVersionChanged()) {
                    StringCrypto.decryptString("");
                    throw new RemoteContainerLoader.ContainerLoadException(StringCrypto.decryptString(""));
                }

                synchronized(this) {
                    Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString("") + dexFile.length() + StringCrypto.decryptString("") + dexFile.getAbsolutePath());
                    this.loadContainerFile(dexFile);

                    double savedVersion = (double)this.getPrefs().getFloat(StringCrypto.decryptString(""), -1.0F);
                    this.logger.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + dexFile.getVersion() + StringCrypto.decryptString("") + savedVersion);
                    if(dexFile.getVersion() == savedVersion) {
                        throw new RemoteContainerLoader.ContainerLoadException(StringCrypto.decryptString(""));
                    }

                    this.logger.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + dexFile.getPath());
                    return true;
                }
            } catch (RemoteContainerLoader.ContainerLoadException e) {
                this.logger.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString() + StringCrypto.decryptString(""));
                if(dexFile != null && dexFile.exists()) {
                    dexFile.delete();
                }

                this.releaseContainer();
            }
        }

        return false;
    }

    /**
     * Does nothing when info is disabled. A thread already running is given the new URL instead,
     * since a Thread can be started only once.
     */
    private void startLoadTask(DexInfo info) {
        if(info.isEnabled()) {
            AdDownloadThread thread = AdDownloadThread.getInstance(this.context, info, baseDir, this.messageHandler);
            if(!thread.isAlive()) {
                this.logger.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                thread.start();
            } else {
                this.logger.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                thread.setUrl(info.getUrl());
            }
        }

    }

    /**
     * Adds the callback only once and replaces callbackHandler, which also changes how
     * LoadResultHandler treats the next download. With a container already loaded it goes straight
     * to scheduleLoad(true); otherwise ensureLoaded may throw to the caller.
     */
    final void load(RemoteContainerLoader.LoadCallback callback, Handler handler) throws RemoteContainerLoader.ContainerLoadException {
        if(this.listeners != null && !this.listeners.contains(callback)) {
            this.listeners.add(callback);
        }

        this.callbackHandler = handler;
        if(container == null) {
            this.ensureLoaded();
        } else {
            this.scheduleLoad(true);
        }

    }

    /**
     * Starts a new thread running a PrefsSaveTask with the callback and handler; nothing else runs
     * on the caller's thread.
     */
    @TargetApi(9)
    public void loadAsyncWithHandler(RemoteContainerLoader.LoadCallback callback, Handler handler) {
        (new Thread(new PrefsSaveTask(this, callback, handler))).start();
    }

    public void loadAsync(RemoteContainerLoader.LoadCallback callback) {
        this.loadAsyncWithHandler(callback, defaultHandler);
    }

    /**
     * Returns null when no container is loaded or getFactory fails, since createFactory swallows
     * the failure.
     */
    public IXAdContainerFactory getContainerFactory() {
        return this.createFactory(container);
    }

    private IXAdContainerFactory createFactory(ContainerFactoryLoader loader) {
        IXAdContainerFactory factory = null;

        try {
            if(loader != null) {
                factory = loader.getFactory();
            }
        } catch (Exception e) {
            ;
        }

        return factory;
    }

    /**
     * Clears the factory before dropping the shared reference; every instance sees container as
     * null afterwards.
     */
    protected void releaseContainer() {
        if(container != null) {
            container.clearFactory();
            container = null;
        }

    }

    /**
     * Highest version among the container file and the backup asset copy, refreshing the backup
     * from assets first if the bundled version is newer; any error gives 0.0. Example: container
     * 8.2, no backup and bundled 8.1 copies the asset and returns max(8.2, 8.1) = 8.2.
     */
    public static double getMaxVersion(Context context) {
        try {
            initBaseDir(context);
            double containerVersion = readJarVersion(context, getContainerPath());
            String backupPath = getBackupPath();
            double backupVersion = readJarVersion(context, backupPath);
            if(Double.valueOf(StringCrypto.decryptString("")).doubleValue() > backupVersion) {
                SignedDexFile dexFile = new SignedDexFile(backupPath, context);
                if(dexFile.exists()) {
                    dexFile.delete();
                }

                XAdSDKFoundationFacade.getInstance().getIoUtils().copyFileFromAssetsTo(context, StringCrypto.decryptString(""), backupPath);
            }

            // Reads the backup again because the copy above may have changed it.
            return Math.max(containerVersion, readJarVersion(context, getBackupPath()));
        } catch (Exception e) {
            return 0.0D;
        }
    }

    /**
     * Parses a manifest main attribute as a double; an invalid path, missing manifest or
     * attribute, non-numeric value or value not above zero all give 0.0.
     */
    public static double readJarVersion(Context context, String path) {
        try {
            File file = new File(path);
            if(com.baidu.mobads.utils.StorageUtils.isValid(file)) {
                JarFile jarFile = new JarFile(file);
                double version = Double.parseDouble(jarFile.getManifest().getMainAttributes().getValue(StringCrypto.decryptString("")));
                jarFile.close();
                if(version > 0.0D) {
                    return version;
                }
            }
        } catch (Exception e) {
            ;
        }

        return 0.0D;
    }

    /**
     * Called once per registration with the load outcome, after which the callback is removed.
     */
    public interface LoadCallback {
        void onResult(boolean success);
    }

    /**
     * Logs the message when constructed; the message is not passed to Exception, so getMessage()
     * returns null.
     */
    public static final class ContainerLoadException extends Exception {
        public ContainerLoadException(String message) {
            XAdSDKFoundationFacade.getInstance().getAdLogger().e(message);
        }
    }

    /**
     * Logs the message when constructed; as with ContainerLoadException, getMessage() returns
     * null.
     */
    public static final class AssetCopyException extends Exception {
        public AssetCopyException(String message) {
            XAdSDKFoundationFacade.getInstance().getAdLogger().e(message);
        }
    }

    /**
     * Static part of the Editor.apply() call join point; saveVersion builds each runtime JoinPoint
     * from it.
     */
    private static JoinPoint.StaticPart applyJoinPoint;

    static {
        // Join points are set up before defaultHandler, and both exist before any instance can
        // call saveVersion or load.
        initJoinPoints();
        defaultHandler = new MainLooperHandler(Looper.getMainLooper());
    }

    /**
     * Builds the static part for a method-call join point on SharedPreferences.Editor.apply()
     * returning void.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SourceFile", RemoteContainerLoader.class);
        applyJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 272);
    }
}
