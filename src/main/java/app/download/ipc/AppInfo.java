package app.download.ipc;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {

    private static String VERSION_CODE_KEY = StringCrypto.decryptString("");
    private static String VERSION_NAME_KEY = StringCrypto.decryptString("");

    private AppInfo() {}

    public final int getVersionCode() {
        try {
            int versionCode = SettingsStore.COMPANION.getStore().getIntOrDefault(VERSION_CODE_KEY, -1);
            if (versionCode == -1) {
                Context context = ContextHolder.getContext();
                Intrinsics.checkNotNull(context, StringCrypto.decryptString(""));
                PackageManager packageManager = context.getPackageManager();
                Context appContext = ContextHolder.getContext();
                Intrinsics.checkNotNull(appContext, StringCrypto.decryptString(""));
                versionCode = packageManager.getPackageInfo(appContext.getPackageName(), 0).versionCode;
                if (versionCode >= 0) {
                    SettingsStore.COMPANION.getStore().putInt(VERSION_CODE_KEY, versionCode);
                }
            }
            return versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    @Nullable
    public final String getVersionName() {
        try {
            String versionName = SettingsStore.COMPANION.getStore().getString(VERSION_NAME_KEY);
            if (versionName.length() == 0) {
                Context context = ContextHolder.getContext();
                Intrinsics.checkNotNull(context, StringCrypto.decryptString(""));
                PackageManager packageManager = context.getPackageManager();
                Context appContext = ContextHolder.getContext();
                Intrinsics.checkNotNull(appContext, StringCrypto.decryptString(""));
                versionName = packageManager.getPackageInfo(appContext.getPackageName(), 0).versionName;
                if (versionName != null) {
                    SettingsStore.COMPANION.getStore().putString(VERSION_NAME_KEY, versionName);
                }
                if (versionName == null) {
                    versionName = StringCrypto.decryptString("");
                }
            }
            return versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return StringCrypto.decryptString("");
        } catch (RuntimeException e) {
            return StringCrypto.decryptString("");
        }
    }

    @NonNull
    public final String getLocaleCode() {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNull(locale, StringCrypto.decryptString(""));
        return locale.getLanguage() + StringCrypto.decryptString("") + locale.getCountry();
    }

    public static final AppInfo INSTANCE = new AppInfo();
}
