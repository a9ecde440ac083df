/*
 * Queues text records onto one shared background thread that appends them to a size-capped file.
 * The Context-taking method returns early unless logFile is an existing regular file, deletes the
 * backup file the first time it passes that check, then builds a record and queues it for the
 * backup file through the other method, which wraps it in a c task.
 */
package com.huawei.hms.c;

import android.content.Context;

import com.huawei.hms.support.log.a_2;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.download.ipc.StringCrypto;

public abstract class b
{
  private static boolean a;
  /**
   * A single worker thread runs queued writes one at a time, in the order they were submitted.
   */
  private static ScheduledExecutorService b = Executors.newSingleThreadScheduledExecutor();

  public static void a(File file, String content, long maxLength)
  {
    b.execute(new c(file, maxLength, content));
  }

  public static void a(Context context, File logFile, File backupLogFile, String errorInfo, long tickTime, int level)
  {
    if ((logFile == null) || (!logFile.isFile()) || (!logFile.exists()))
      return;
    // The backup file is removed only on the first call
    if (!a)
    {
      if ((backupLogFile != null) && (backupLogFile.exists()) && (!backupLogFile.delete()))
        a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      a = true;
    }
    // The record is errorInfo, tickTime and level joined by decrypted separators, with a
    // 10240-byte cap passed on to c.
    a(backupLogFile, errorInfo + StringCrypto.decryptString("") + tickTime + StringCrypto.decryptString("") + level, 10240L);
  }
}
