/*
 * Push status record sent for usage analysis and stored by the delay queue, combining stage,
 * status, optional status info, a PushEvent and a PushAppInfo built at construction. The
 * serialized names give its JSON fields, and equality, hash and the usage map all include the
 * superclass's own state. toSimpleKey gives the storage key, and isValid decides whether a
 * restored record is kept.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.common.model.SimpleRequest;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

public final class PushRecord extends SimpleRequest {
    private static final long serialVersionUID = 1;
    @SerializedName("push_stage")
    private String pushStage;
    @SerializedName("push_status")
    private String pushStatus;
    @SerializedName("status_info")
    private String statusInfo;
    @SerializedName("task")
    private PushEvent pushAnalyzeInfo;
    @SerializedName("app")
    private PushAppInfo app;

    public PushRecord(@NonNull PushStage pushStage, @NonNull String pushStatus, String pushStatusInfo, @NonNull PushEvent pushAnalyzeInfo) {
        // Only the stage's enum name is kept, so the stored JSON holds a plain string.
        this.pushStage = pushStage.name();
        this.pushStatus = pushStatus;
        this.statusInfo = pushStatusInfo;

        this.pushAnalyzeInfo = pushAnalyzeInfo;
        this.app = new PushAppInfo();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PushRecord))
            return false;
        if (!super.equals(o))
            return false;

        PushRecord that = (PushRecord) o;

        // statusInfo is the only field compared null-safely; the others rely on being non-null, as
        // the constructor annotations require.
        if (!pushStage.equals(that.pushStage))
            return false;
        if (!pushStatus.equals(that.pushStatus))
            return false;
        if (statusInfo != null ? !statusInfo.equals(that.statusInfo) : that.statusInfo != null)
            return false;
        if (!pushAnalyzeInfo.equals(that.pushAnalyzeInfo))
            return false;
        return app.equals(that.app);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + pushStage.hashCode();
        result = 31 * result + pushStatus.hashCode();
        // A null statusInfo contributes 0, matching the null handling in equals.
        result = 31 * result + (statusInfo != null ? statusInfo.hashCode() : 0);
        result = 31 * result + pushAnalyzeInfo.hashCode();
        result = 31 * result + app.hashCode();
        return result;
    }

    @Override
    public Map<String, Object> toUsageMap() {
        Map<String, Object> map = super.toUsageMap();
        map.put(StringCrypto.decryptString(""), this.pushStage);
        map.put(StringCrypto.decryptString(""), this.pushStatus);
        // A null statusInfo is left out of the map rather than stored as null.
        if (statusInfo != null) {
            map.put(StringCrypto.decryptString(""), this.statusInfo);
        }
        map.putAll(pushAnalyzeInfo.toUsageMap());
        map.putAll(app.toUsageMap());
        TLog.d(PushRecord.class.getSimpleName(), StringCrypto.decryptString("") + map);
        return map;
    }

    public String toSimpleKey() {
        // ts comes from the superclass, so two records with the same ts and the same push id hash
        // share one key.
        return ts + StringCrypto.decryptString("") + pushAnalyzeInfo.getPushId().hashCode();
    }

    /**
     * Checked after JSON restore, where Gson can leave any field null despite the constructor
     * annotations.
     */
    public boolean isValid() {
        return this.pushStage != null &&
            this.pushStatus != null &&
            this.pushAnalyzeInfo != null &&
            this.pushAnalyzeInfo.isValid();
    }
}
