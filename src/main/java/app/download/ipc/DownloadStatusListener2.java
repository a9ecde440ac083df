package app.download.ipc;

import com.ss.android.socialbase.downloader.segment.c;

/**
 * The app's listener of the app downloads' install step (given to AppDownloadHelper.init): a task the
 * user deleted, an APK whose package is not the one expected, and whether it shows its own install
 * confirmation instead of the system installer.
 */
public interface DownloadStatusListener2 {
    /** the user confirmed deleting the task */
    void onStatus(c task);

    /** the downloaded APK cannot be installed as expected (errorType 8: its package differs) */
    void onError(int downloadId, int errorType, String expectedPackage, String apkPackage, String extra);

    /** true: the install of a mismatching APK is stopped */
    boolean isReady();

    /** true: the listener shows its own install confirmation, so no installer intent is started */
    boolean onConfirm(int downloadId, boolean confirm);
}
