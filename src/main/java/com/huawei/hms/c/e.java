/*
 * Closes streams without throwing: the InputStream and OutputStream overloads cast to Closeable
 * and share one method that ignores null and logs an IOException.
 */
package com.huawei.hms.c;

import com.huawei.hms.support.log.a_2;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.download.ipc.StringCrypto;

public final class e
{
  public static void a(InputStream is)
  {
    a((Closeable) is);
  }

  public static void a(OutputStream out)
  {
    a((Closeable) out);
  }

  public static void a(Closeable closeable)
  {
    if (closeable != null)
      try
      {
        closeable.close();
      }
      catch (IOException ex)
      {
        a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      }
  }
}
