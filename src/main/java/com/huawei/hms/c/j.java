/*
 * Static helpers for device and app environment checks. One group reads system properties by
 * reflection and falls back to the default locale's country. Another reads this app's manifest
 * metadata through PackageManager, turning a missing package manager, package or key into an empty
 * string, zero or false after logging. The rest pick a live Activity, test its window for full
 * screen, fetch an app label and unbind a service while swallowing errors. No state is kept
 * between calls.
 */
package com.huawei.hms.c;

import android.app.Activity;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.WindowManager;

import com.huawei.hms.support.log.a_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.download.ipc.StringCrypto;

public class j
{
  /**
   * Consults three sources in order and decides on the first non-empty one: the property from b()
   * must equal a fixed value ignoring case; otherwise the property from c() must contain a fixed
   * text after US-locale lowercasing; otherwise the locale country must equal a fixed value
   * ignoring case. A non-empty earlier source means the later ones are never read.
   */
  public static boolean a()
  {
    String str = b();
    if (TextUtils.isEmpty(str))
    {
      str = c();
      if (TextUtils.isEmpty(str))
      {
        str = d();
        return (!TextUtils.isEmpty(str)) && (StringCrypto.decryptString("").equalsIgnoreCase(str));
      }
      return str.toLowerCase(Locale.US).contains(StringCrypto.decryptString(""));
    }
    return StringCrypto.decryptString("").equalsIgnoreCase(str);
  }

  private static String b()
  {
    return a(StringCrypto.decryptString(""), "");
  }

  // Reads a system property through reflection
  public static String a(String key, String defaultValue)
  {
    try
    {
      // The class and a static method taking two Strings are looked up by decrypted names; invoke
      // ignores the receiver for a static method, and any lookup, access or cast failure falls
      // back to defaultValue.
      Class<?> cl = Class.forName(StringCrypto.decryptString(""));
      Method m =  cl.getDeclaredMethod(StringCrypto.decryptString(""), new Class[]{String.class, String.class});
      return (String)m.invoke(cl, key, defaultValue);
    }
    catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | IllegalArgumentException | InvocationTargetException | ClassCastException e)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + key);
    }
    return defaultValue;
  }

  private static String c()
  {
    return a(StringCrypto.decryptString(""), "");
  }

  private static String d()
  {
    Locale locale = Locale.getDefault();
    // getCountry may itself return an empty string when the locale has no country.
    return locale == null ? "" : locale.getCountry();
  }

  public static String a(Context context)
  {
    PackageManager packageManager = context.getPackageManager();
    if (packageManager == null)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      return "";
    }
    try
    {
      ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      if ((appInfo != null) && (appInfo.metaData != null))
      {
        // String.valueOf turns non-string metadata, such as a number, into text; a known prefix is
        // stripped when present, and otherwise the value is returned whole.
        Object data = appInfo.metaData.get(StringCrypto.decryptString(""));
        if (data != null)
        {
          String strData = String.valueOf(data);
          if (strData.startsWith(StringCrypto.decryptString("")))
            return strData.substring(StringCrypto.decryptString("").length());
          return strData;
        }
      }
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      return "";
    }
    catch (PackageManager.NameNotFoundException e)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }
    return "";
  }

  public static int b(Context context)
  {
    PackageManager packageManager = context.getPackageManager();
    if (packageManager == null)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      return 0;
    }
    try
    {
      ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      if ((appInfo != null) && (appInfo.metaData != null))
      {
        Object data = appInfo.metaData.get(StringCrypto.decryptString(""));
        if (data != null)
        {
          String strData = String.valueOf(data);
          // Non-empty metadata text is converted by b(String), which gives 0 when the format check
          // fails.
          if (!TextUtils.isEmpty(strData))
            return b(strData);
        }
      }
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      return 0;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }
    return 0;
  }

  private static boolean a(String version)
  {
    Pattern p = Pattern.compile(StringCrypto.decryptString(""));
    Matcher m = p.matcher(version);
    // find accepts a match anywhere in the text, not only one covering the whole string.
    if (m.find())
      return true;
    return false;
  }

  // Packs three or four version parts into a single integer
  private static int b(String strData)
  {
    if (a(strData))
    {
      String[] split = strData.split(StringCrypto.decryptString(""));
      int versionCode1 = 0;
      // Fewer than three parts yields 0; with five or more parts only the first three count, since
      // the fourth is added only when there are exactly four.
      if (split.length < 3)
        return versionCode1;
      // Parts p0 to p3 are weighted 10,000,000, 100,000, 1,000 and 1, so parts 2, 6, 3 and 301
      // give 20,000,000 + 600,000 + 3,000 + 301 = 20,603,301. A first part of 215 or more exceeds
      // the int range and wraps.
      versionCode1 = Integer.parseInt(split[0]) * 10000 * 1000;
      int versionCode2 = versionCode1;
      versionCode2 += 100 * Integer.parseInt(split[1]) * 1000;
      versionCode2 += Integer.parseInt(split[2]) * 1000;
      if (split.length == 4)
        versionCode2 += Integer.parseInt(split[3]);
      return versionCode2;
    }
    return 0;
  }

  public static String c(Context context)
  {
    PackageManager packageManager = context.getPackageManager();
    if (packageManager == null)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      return "";
    }
    try
    {
      ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      if ((appInfo != null) && (appInfo.metaData != null))
      {
        // Unlike a(Context), a value without the prefix is not returned; it is logged and gives an
        // empty string.
        String value = appInfo.metaData.getString(StringCrypto.decryptString(""), "");
        if (value.startsWith(StringCrypto.decryptString("")))
          return value.substring(StringCrypto.decryptString("").length());
      }
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      return "";
    }
    catch (PackageManager.NameNotFoundException e)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }
    return "";
  }

  public static boolean d(Context context)
  {
    if (context == null)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      return false;
    }
    PackageManager packageManager = context.getPackageManager();
    if (packageManager == null)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      return false;
    }
    try
    {
      ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
      if ((appInfo != null) && (appInfo.metaData != null))
        return appInfo.metaData.getBoolean(StringCrypto.decryptString(""));
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      return false;
    }
    catch (PackageManager.NameNotFoundException e)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }
    return false;
  }

  public static String a(Context context, String pkgName)
  {
    if (context == null)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      return "";
    }
    PackageManager packageManager = context.getPackageManager();
    if (packageManager == null)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      return "";
    }
    try
    {
      // An empty or null pkgName means the calling app's own label is fetched.
      if (TextUtils.isEmpty(pkgName))
        pkgName = context.getPackageName();
      CharSequence seq = packageManager.getApplicationLabel(packageManager.getApplicationInfo(pkgName, 0));
      if (seq == null)
        return "";
      return seq.toString();
    }
    catch (PackageManager.NameNotFoundException | Resources.NotFoundException e)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }
    return "";
  }

  public static void a(Context context, ServiceConnection conn)
  {
    try
    {
      context.unbindService(conn);
    }
    catch (Exception e)
    {
      // unbindService throws IllegalArgumentException for a connection that is not bound; that and
      // any other exception is logged and swallowed.
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.getMessage());
    }
  }

  public static Activity a(Activity activity1, Activity activity2)
  {
    Activity result = null;
    // Prefers the first activity when it is present and not finishing, then the second under the
    // same test, and otherwise returns null.
    if (activity1 != null && !activity1.isFinishing())
      result = activity1;
    else
    {
      result = !(activity2 == null || activity2.isFinishing()) ? activity2 : result;
     };
    return result;
  }

  public static boolean a(Activity activity)
  {
    // activity must be non-null with an attached window; the result is true only when the window
    // attributes carry FLAG_FULLSCREEN.
    return ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }
}
