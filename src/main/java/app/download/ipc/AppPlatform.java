/*
 * Adapts the app's global context to the IPlatform interface, so a library can read the token,
 * user id, package name, version code, region, channel, VIP state and remote-config values, and
 * can report usage events. Each method reads from AppContext or a helper at call time and keeps no
 * state of its own.
 */
package app.download.ipc;

import com.daltedex.lamech.common.Region;
import com.daltedex.lamech.common.platform.IPlatform;

import java.util.Map;

class AppPlatform implements IPlatform {

    @Override
    public String getToken() {
        return AppContext.getToken();
    }

    @Override
    public String getUserId() {
        return AppContext.getUserId();
    }

    @Override
    public String getAppName() {
        return AppContext.getConfig().getPkg();
    }

    @Override
    public String getAppVersion() {
        return String.valueOf(SystemUtils.getVersionCode(AppContext.getContext()));
    }

    @Override
    public Region getRegion() {
        // The global region is returned only when the user is logged in and the probe reports the
        // GLOBAL region; any other case falls back to the default region.
        if (LoginManager.getInstance().isLoggedIn() && RegionProbe.getRegion(true) == Region2.GLOBAL.getRegion()) {
            return RegionConfig.Resolver.getGlobalRegion();
        } else {
            return RegionConfig.Resolver.getDefaultRegion();
        }
    }

    @Override
    public String getEzAlterValue(String key, String currentValue) {
        String defaultValue = currentValue;
        // For one key, the fallback becomes the configured default. Every other key falls back to
        // the caller's current value.
        if (StringCrypto.decryptString("").equals(key)) {
            defaultValue = String.valueOf(AppContext.getConfig().getLamech().getDefaultValue());
        }
        return AppContext.getEzAlter().getValue(key, defaultValue);
    }

    @Override
    public String getExperimentMark() {
        return AppContext.getEzAlter().getExperimentMark();
    }

    @Override
    public String getChannelCode() {
        return AppContext.getChannelCode();
    }

    @Override
    public String getRecommendChannel() {
        return AppContext.getRecommendChannel();
    }

    @Override
    public boolean isVip() {
        return AppContext.getVipManager().isVip();
    }

    @Override
    public String getAdsVersion() {
        return null;
    }

    @Override
    public void recordUsage(String category, String action, Map<String, Object> nv) {
        // Events without a name-value map are dropped rather than recorded.
        if (nv == null) {
            return;
        }
        AppContext.getUsageRecorder().record(category, action, nv);
    }
}
