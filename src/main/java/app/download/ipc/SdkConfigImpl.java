/*
 * Answers SdkConfig queries from AppContext, ServerHost, RegionProbe and SystemUtils, and sends
 * the SDK's event-recording calls to the usage recorder. Many methods return fixed values such as
 * false, null, 0 or true instead of reading any state. collectHeaders builds a map from integer id
 * to text using a bundled asset and the ad settings' material map.
 */
package app.download.ipc;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class SdkConfigImpl implements SdkConfig {
    public SdkConfigImpl() {

    }

    @Override
    public boolean isDebugMode() {
        return AppContext.isDebug();
    }

    @Override
    public boolean isTestMode() {
        return false;
    }

    @Override
    public String getRegion() {
        // The region code is compared with three Region2 constants in turn. Any other code returns
        // the final string.
        int region = RegionProbe.getRegion(true);
        if (region == Region2.CHINA.getRegion()) {
            return StringCrypto.decryptString("");
        } else if (region == Region2.EU.getRegion()) {
            return StringCrypto.decryptString("");
        } else if (region == Region2.AP.getRegion()) {
            return StringCrypto.decryptString("");
        }

        return StringCrypto.decryptString("");
    }

    @Override
    public String getHost() {
        return ServerHost.getHost();
    }

    @Override
    public String getSspstatHost() {
        return ServerHost.getSspstatHost();
    }

    @Override
    public boolean isFeatureEnabled() {
        // AppContext.getAdSettings() is expected to be non-null here, as it is in getDavinciIds.
        return AppContext.getAdSettings().isEnabled();
    }

    @Override
    public String getAppId() {
        return AppContext.getAppId();
    }

    @Override
    public String getPackageName() {
        return AppContext.getConfig().getPkg();
    }

    @Override
    public int getVersionCode() {
        return SystemUtils.getVersionCode(AppContext.getApplication());
    }

    @Override
    public String getChannel() {
        return AppContext.getChannel();
    }

    @Override
    public String getDeviceId() {
        return AppContext.getDeviceId();
    }

    @Override
    public boolean isPushEnabled() {
        return true;
    }

    @Override
    public String getExtraInfo() {
        return null;
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public boolean isSandbox() {
        return false;
    }

    @Override
    public int getErrorCount() {
        return 0;
    }

    @Override
    public String getCustomTag() {
        return null;
    }

    @Override
    public void init(Context context) {
        AppContext.getUsageRecorder().init();
    }

    @Override
    public void recordEvent(String eventName, String value) {
        // The recordValue overload is chosen by the type of value, so this method and the three
        // that follow differ only in argument type.
        AppContext.getUsageRecorder().recordValue(eventName, value);
    }

    @Override
    public void recordIntEvent(String s, int i) {
        AppContext.getUsageRecorder().recordValue(s, i);
    }

    @Override
    public void recordBoolEvent(String s, boolean b) {
        AppContext.getUsageRecorder().recordValue(s, b);
    }

    @Override
    public void recordEventParams(String eventName, Map<String, Object> params) {
        AppContext.getUsageRecorder().recordValue(eventName, params);
    }

    @Override
    public void recordStat(String name, Map<String, Object> value) {
        AppContext.getUsageRecorder().recordStat(name, value);
    }

    @Override
    public void recordDebugStat(String s, Map<String, Object> map) {

    }

    @Override
    public StatsReporter getStatsReporter() {
        return AppContext.getStatsManager().getReporter();
    }

    @Override
    public boolean isOffline() {
        return false;
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public NotificationChannel createNotificationChannel() {
        // The runtime check avoids constructing NotificationChannel below API 26, where this
        // returns null. @TargetApi only silences lint.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                new NotificationChannel(StringCrypto.decryptString(""),
                        StringCrypto.decryptString(""),
                        NotificationManager.IMPORTANCE_HIGH) : null;
    }

    @Override
    public ErrorLogger getLogger() {
        return null;
    }

    @Override
    public boolean isColdStart() {
        return false;
    }

    @Override
    public String getDeviceToken(Context context) {
        return SystemUtils.getChannelId(context);
    }

    @Override
    public HashMap<Integer, String> collectHeaders() {
        // The asset entry is written first. putAll below then overwrites any equal key, so if both
        // sources contain id 5, the material map's text is kept.
        HashMap<Integer, String> headers = new HashMap<>();
        String supportStr = StringCrypto.decryptString("");
        if (SystemUtils.hasAsset(supportStr)) {
            // The asset is read only if it exists and the config has material with an enter entry.
            // Otherwise a debug line is logged and no asset entry is added.
            if (AppContext.getConfig().getMaterial() != null && AppContext.getConfig().getMaterial().getEnter() != null) {
                headers.put(AppContext.getConfig().getMaterial().getEnter().getDavinciId(), SystemUtils.readAssetText(supportStr));
            } else {
                AppContext.logDebug(StringCrypto.decryptString(""));
            }
        }

        // If the ad settings are null, the second source is skipped entirely. If the material map
        // is null, only a warning is logged. Either way the map is still returned.
        if (AppContext.getAdSettings() != null) {
            HashMap<Integer, String> cmd = AppContext.getAdSettings().getMaterialMap();
            if (cmd != null) {
                headers.putAll(cmd);
                AppContext.logInfo(StringCrypto.decryptString("") + cmd.toString());
            } else {
                AppContext.logWarning(StringCrypto.decryptString(""));
            }
        }

        AppContext.logInfo(StringCrypto.decryptString("") + headers.toString());
        return headers;
    }

    @Override
    public HashMap<Integer, String> getDavinciIds() {
        return AppContext.getAdSettings().getDavinciIds();
    }
}
