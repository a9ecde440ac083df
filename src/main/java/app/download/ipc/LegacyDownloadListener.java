/*
 * Declares one deprecated callback that receives a c, an a and an int status.
 */
package app.download.ipc;

import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;

@Deprecated
public interface LegacyDownloadListener {
    void onStatusChanged(c task, a exception, int status);
}
