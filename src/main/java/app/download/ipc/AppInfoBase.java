/*
 * Supplies app and device details to callers, deriving package name, version values, channel code
 * and device identity from the Context a subclass provides, while subclasses also supply key,
 * secret, channel and server URL. installId keeps a generated id in private SharedPreferences so
 * later calls return the same value.
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public abstract class AppInfoBase {
    private static final String prefsName = StringCrypto.decryptString("");
    private static final String idKey = StringCrypto.decryptString("");

    public abstract Context getContext();

    public String packageName() {
        return getContext().getPackageName();
    }

    public String appSignature() {
        return PackageInfoCache.getVersionCode(getContext(), packageName());
    }

    /**
     * The first call generates an id and commits it synchronously, so later calls on this Context
     * read the stored value instead of generating a new one.
     */
    public String installId() {
        SharedPreferences prefs = getContext().getSharedPreferences(AppInfoBase.prefsName, Context.MODE_PRIVATE);
        String id = null;
        if (prefs.contains(idKey)) {
            id = prefs.getString(idKey, null);
        } else {
            // install id is not found.
            id = DeviceInfoHelper.generateInstallId();
            prefs.edit().putString(idKey, id).commit();
        }
        return id;
    }

    public String channelCode() {
        return DeviceInfoHelper.getChannelCode(getContext());
    }

    public abstract String getAppKey();

    public abstract String getAppSecret();

    public abstract String getChannel();

    public abstract String getServerUrl();

    public String appSignatureHash() {
        return PackageInfoCache.getVersionName(getContext(), packageName());
    }

    public String appSignatureAlt() {
        return appSignatureHash();
    }

    public String userId() {
        return null;
    }

    public String deviceIdentity() {
        return PermanentIdentifier.getIdentifier(getContext());
    }

    /**
     * An empty or null value from the helper becomes "", so callers never receive null here.
     */
    public String extraInfo() {
        String info = DeviceInfoHelper.getExtraInfo(getContext());
        if (TextUtils.isEmpty(info)) {
            return "";
        } else {
            return info;
        }
    }
}
