/*
 * Keeps a process-wide Context and its package name, and resolves resource ids and strings by name
 * against that package.
 */
package com.huawei.hms.c;

import android.content.Context;

import app.download.ipc.StringCrypto;

public abstract class h
{
  private static Context a;
  private static String b;

  public static Context a()
  {
    return a;
  }

  /**
   * Must run before the other methods, which all dereference the stored Context; a null context
   * throws at getPackageName.
   */
  public static void a(Context context)
  {
    a = context;
    b = context.getPackageName();
  }

  /**
   * getIdentifier returns 0 when no resource of that name and type exists.
   */
  public static int a(String resourceName)
  {
    return a.getResources().getIdentifier(resourceName, StringCrypto.decryptString(""), b);
  }

  public static int b(String resourceName)
  {
    return a.getResources().getIdentifier(resourceName, StringCrypto.decryptString(""), b);
  }

  public static int c(String resourceName)
  {
    return a.getResources().getIdentifier(resourceName, StringCrypto.decryptString(""), b);
  }

  public static String d(String resourceName)
  {
    // An unknown name gives id 0, and getString then throws Resources.NotFoundException instead of
    // reaching the empty-string fallback.
    String value = a.getResources().getString(c(resourceName));
    return value == null ? "" : value;
  }

  public static String a(String resourceName, Object... formatArgs)
  {
    String value = a.getResources().getString(c(resourceName), formatArgs);
    return value == null ? "" : value;
  }
}
