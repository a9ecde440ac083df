package app.download.ipc;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.model.LamechPOJO;
import com.daltedex.lamech.common.platform.IPlatform;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The app a push record is sent from, as the push platform describes it: name, version, channel and user.
 */
public final class PushAppInfo extends LamechPOJO {
    private static final long serialVersionUID = 1L;

    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("channel")
    private String channel;
    @SerializedName("user_id")
    private String userId;

    public PushAppInfo() {
        if (Lamech.isInitialized()) {
            IPlatform platform = Lamech.getPlatform();
            appName = platform.getAppName();
            appVersion = platform.getAppVersion();
            channel = platform.getChannelCode();
            userId = platform.getUserId();
        }
    }

    @Override
    public Map<String, Object> toUsageMap() {
        Map<String, Object> map = super.toUsageMap();
        map.put("app_name", appName);
        map.put("app_version", appVersion);
        map.put("channel", channel);
        map.put("user_id", userId);
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PushAppInfo)) {
            return false;
        }
        PushAppInfo that = (PushAppInfo) o;
        return eq(appName, that.appName) && eq(appVersion, that.appVersion)
                && eq(channel, that.channel) && eq(userId, that.userId);
    }

    @Override
    public int hashCode() {
        int result = appName != null ? appName.hashCode() : 0;
        result = 31 * result + (appVersion != null ? appVersion.hashCode() : 0);
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        return result;
    }

    private static boolean eq(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
