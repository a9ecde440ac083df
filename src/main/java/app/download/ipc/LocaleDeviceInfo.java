/*
 * Reads the default Locale's language and country and the android.os.Build model and release
 * string.
 */
package app.download.ipc;

import android.os.Build;

import java.util.Locale;

public class LocaleDeviceInfo {

    /**
     * 获取首选语言
     * 
     * @return (ISO 639 语言代码，小写) 比如：zh
     */
    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取所处地区
     * 
     * @return (ISO 3166 国家/地区代码,大写) 比如：CN
     */
    public static String getCountry() {
        return Locale.getDefault().getCountry();
    }

    /**
     * 获取首选语言与所处地区的组合
     */
    public static String getLocaleTag() {
        // Joins language and country with the decrypted separator string; an empty country leaves
        // nothing after the separator.
        return getLanguage() + StringCrypto.decryptString("") + getCountry();
    }

    /**
     * 获取机型型号
     */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /**
     * 获取操作系统版本
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

}
