/*
 * Package-private callback contract for reporting download events. It covers a status or result
 * tied to a context, a progress listener and a task; small typed values or a bare message keyed by
 * a channel string; and a detailed record carrying ad data.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;

interface DownloadEventListener2 {

    void notifyStatus(
        @NonNull Context context, int event, DownloadProgressListener downloadProgressListener,
        AdDownloadTask callerDelegate);

    void notifyIntValue(String channel, int value);

    void notifyLongValue(String channel, long value);

    void notifyFlag(String channel, boolean value);

    void notifyMessage(String channel);

    void notifyResult(@NonNull Context context, DownloadProgressListener downloadProgressListener,
        AdDownloadTask callerDelegate);

    void notifyDetailed(String channel, long value1, int value2,
        AdInfo adInfo, AdSettings adSettings);


}
