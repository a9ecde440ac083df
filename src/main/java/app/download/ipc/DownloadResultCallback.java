/*
 * Single-method callback handed a downloader c value, an a value and an int.
 */
package app.download.ipc;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

public interface DownloadResultCallback {
    void onStatusChanged(c downloadInfo, a downloadException, int i);
}
