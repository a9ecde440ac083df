/*
 * Turns a push filter result into a receive-stage PushRecord, schedules its delayed upload, and
 * also records its usage map with the platform at once.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.log.TLog;

import java.util.Map;

public class UsageReporter {
    private static final String tag = "";

    public static void report(@NonNull FilterResult pushStatus, @Nullable FilterResult.FilterReason pushExtra, PushEvent pushAnalyzeInfo) {
        if (!Lamech.isInitialized()) {
            // will lose usage log
            return;
        }
        // A null filter reason becomes null status info, which PushRecord leaves out of the usage
        // map.
        PushRecord record = new PushRecord(PushStage.REC, pushStatus.getContent(), pushExtra == null ? null : pushExtra.getContent(), pushAnalyzeInfo);
        PushDelayQueue.getInstance().schedule(record);
        // still send push status log to usage.
        recordUsage2(record.toUsageMap());
    }

    public static void recordUsage2(Map<String, Object> usageMap) {
        // Any exception from logging or the platform call is logged and swallowed, so a failing
        // report does not reach the caller.
        try {
            TLog.d(tag, StringCrypto.decryptString("") + usageMap);
            Lamech.getPlatform().recordUsage(StringCrypto.decryptString(""), StringCrypto.decryptString(""), usageMap);
        } catch (Exception e) {
            TLog.e(tag, StringCrypto.decryptString("") + e.toString());
        }
    }
}
