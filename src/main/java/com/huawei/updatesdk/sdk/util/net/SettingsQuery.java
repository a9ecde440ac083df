/*
 * Reads a configuration row holding a package name, a signature and a locale from a content
 * provider. It also reports whether the device counts as restricted, which
 * NetworkHelper.updateProxy uses when deciding on a proxy. queryConfig uses URI_PRIMARY normally.
 * When ModeDetector.isMultiMode is true, it instead tries the URIs in a fallback order set by
 * ModeDetector's mode. isRestricted then tests the lowercased locale for a marker substring.
 */
package com.huawei.updatesdk.sdk.util.net;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.Locale;

import app.download.ipc.StringCrypto;
import com.huawei.updatesdk.sdk.support.log.core.impl.HiAppLog;
import com.huawei.updatesdk.sdk.mode.ModeDetector;

public class SettingsQuery
{
    private static final Uri URI_PRIMARY = Uri.parse(StringCrypto.decrypt(""));
    private static final Uri URI_SECONDARY = Uri.parse(StringCrypto.decrypt(""));
    private static final Uri URI_TERTIARY = Uri.parse(StringCrypto.decrypt(""));

    public SettingsQuery()
    {
    }

    /**
     * The loop overwrites the fields for each row, so the last row wins. A SecurityException is
     * logged and rethrown, while any other exception is logged and swallowed. The finally block
     * closes the cursor unless it was already closed and set to null. A null locale value makes
     * toLowerCase throw inside the generic handler, which keeps the package name and signature
     * already set from that row. The result is null when no row set a package name.
     */
    public static ConfigInfo queryConfig(Context context)
        throws SecurityException
    {
        Cursor cursor = null;
        ConfigInfo configinfo = new ConfigInfo();
        try
        {
            Cursor cursor1;
            if(ModeDetector.isMultiMode())
                cursor1 = queryWithFallback(context);
            else
                cursor1 = queryPrimary(context);
            cursor = cursor1;
            if(cursor != null)
            {
                while(cursor.moveToNext())
                {
                    configinfo.setPackageName(cursor.getString(cursor.getColumnIndex(StringCrypto.decrypt(""))));
                    configinfo.setSignature(cursor.getString(cursor.getColumnIndex(StringCrypto.decrypt(""))));
                    configinfo.setLocale(cursor.getString(cursor.getColumnIndex(StringCrypto.decrypt(""))).toLowerCase(Locale.getDefault()));
                }
                cursor.close();
                cursor = null;
            }
        }catch(SecurityException securityexception) {
            HiAppLog.error(StringCrypto.decrypt(""), StringCrypto.decrypt(""), securityexception);
            throw securityexception;
        }catch(Exception exception) {
            HiAppLog.error(StringCrypto.decrypt(""), StringCrypto.decrypt(""), exception);
        }finally {
            if(cursor != null)
                cursor.close();
        }
        if(configinfo.getPackageName() == null)
            configinfo = null;
        return configinfo;
    }

    /**
     * No config gives true, and a SecurityException gives false. A config with a null locale gives
     * false. Otherwise the result is whether the lowercased locale contains the marker.
     */
    public static boolean isRestricted(Context context)
    {
        boolean flag;
        boolean flag1;
        try
        {
            ConfigInfo configinfo = queryConfig(context);
            if(configinfo != null)
            {
                flag1 = false;
                if(configinfo.getLocale() != null)
                {
                    flag = configinfo.getLocale().contains(StringCrypto.decrypt(""));
                    flag1 = flag;
                }
            } else
            {
                return true;
            }
        }
        catch(SecurityException securityexception)
        {
            HiAppLog.error(StringCrypto.decrypt(""), StringCrypto.decrypt(""), securityexception);
            return false;
        }
        return flag1;
    }

    private static Cursor queryPrimary(Context context)
    {
        return context.getContentResolver().query(URI_PRIMARY, null, null, null, null);
    }

    /**
     * A null cursor means the query gave no result, so the next URI is tried. With a non-zero mode
     * the order is URI_TERTIARY, then URI_SECONDARY. With mode 0 it is URI_SECONDARY, then
     * URI_TERTIARY. URI_PRIMARY is the last resort, and a null from it is returned as is.
     */
    private static Cursor queryWithFallback(Context context)
    {
        Cursor cursor = null;
        if(ModeDetector.getInstance().getMode() != 0)
        {
            cursor = querySecondary(context);
            if(cursor == null)
                cursor = queryTertiary(context);
        } else
        {
            cursor = queryTertiary(context);
            if(cursor == null)
                cursor = querySecondary(context);
        }
        if(cursor == null)
            cursor = queryPrimary(context);
        return cursor;
    }

    /**
     * Queries URI_TERTIARY, while queryTertiary queries URI_SECONDARY.
     */
    private static Cursor querySecondary(Context context)
    {
        return context.getContentResolver().query(URI_TERTIARY, null, null, null, null);
    }

    private static Cursor queryTertiary(Context context)
    {
        return context.getContentResolver().query(URI_SECONDARY, null, null, null, null);
    }

    /**
     * Holds the last row read by queryConfig. The signature is stored but has no getter in this
     * class.
     */
    public static class ConfigInfo
    {

        private String locale;
        private String packageName;
        private String signature;

        public ConfigInfo()
        {
        }

        public String getLocale()
        {
            return locale;
        }

        public String getPackageName()
        {
            return packageName;
        }

        public void setLocale(String s)
        {
            locale = s;
        }

        public void setPackageName(String s)
        {
            packageName = s;
        }

        public void setSignature(String s)
        {
            signature = s;
        }
    }
}
