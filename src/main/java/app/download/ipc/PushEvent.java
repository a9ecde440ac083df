/*
 * Push event record with six string fields, which Gson serializes under the snake_case names
 * given, built from a LamechEvent. The constructor copies each source value as text. equals and
 * hashCode compare the same six fields, and toUsageMap exports them under decrypted keys.
 */
package app.download.ipc;

import android.support.annotation.NonNull;

import com.daltedex.lamech.common.model.LamechPOJO;
import com.daltedex.lamech.push.model.LamechEvent;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class PushEvent extends LamechPOJO {
    private static final long serialVersionUID = 1L;

    @SerializedName("push_id")
    private String pushId;

    @SerializedName("data_type")
    private String dataType;

    @SerializedName("custom")
    private String custom;

    @SerializedName("push_source")
    private String pushSource;

    @SerializedName("push_channel")
    private String pushChannel;

    @SerializedName("batch_id")
    private String batchId;

    /**
     * String.valueOf turns a null source value into the text "null", so the five copied fields are
     * never null after this constructor; custom becomes an empty string instead.
     */
    public PushEvent(@NonNull LamechEvent push) {
        this.pushId = String.valueOf(push.getPushId());
        this.dataType = String.valueOf(push.getDataType());
        this.custom = push.getCustom() == null ? "" : push.getCustom();
        this.pushSource = String.valueOf(push.getPushSource());
        this.pushChannel = String.valueOf(push.getPushChannel());
        this.batchId = String.valueOf(push.getBatchId());
    }

    public String getPushId() {
        return pushId;
    }

    public String getDataType() {
        return dataType;
    }

    public String getCustom() {
        return custom;
    }

    public String getPushChannel() {
        return pushChannel;
    }

    public String getBatchId() {
        return batchId;
    }

    public String getPushSource() {
        return pushSource;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof PushEvent))
            return false;

        PushEvent that = (PushEvent) o;

        if (!pushId.equals(that.pushId)) return false;
        if (!dataType.equals(that.dataType)) return false;
        if (!custom.equals(that.custom)) return false;
        if (!pushChannel.equals(that.pushChannel)) return false;
        if (!batchId.equals(that.batchId)) return false;
        return pushSource.equals(that.pushSource);
    }

    @Override
    public int hashCode() {
        int result = pushId.hashCode();
        result = 31 * result + dataType.hashCode();
        result = 31 * result + custom.hashCode();
        result = 31 * result + pushChannel.hashCode();
        result = 31 * result + batchId.hashCode();
        result = 31 * result + pushSource.hashCode();
        return result;
    }

    @Override
    public Map<String, Object> toUsageMap() {
        Map<String, Object> usage = new HashMap<>();
        usage.put(StringCrypto.decryptString(""), pushId);
        usage.put(StringCrypto.decryptString(""), dataType);
        usage.put(StringCrypto.decryptString(""), custom);
        usage.put(StringCrypto.decryptString(""), pushChannel);
        usage.put(StringCrypto.decryptString(""), batchId);
        usage.put(StringCrypto.decryptString(""), pushSource);
        return usage;
    }

    /**
     * custom is left out of the check; the constructor sets it to an empty string when the source
     * has none.
     */
    public boolean isValid() {
        return pushId != null &&
                dataType != null &&
                pushChannel != null &&
                batchId != null &&
                pushSource != null;
    }
}
