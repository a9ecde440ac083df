/*
 * Runnable that appends one text record to a file, creating parent directories first and
 * restarting the file once it has grown past a byte limit.
 */
package com.huawei.hms.c;

import com.huawei.hms.support.log.a_2;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.download.ipc.StringCrypto;

final class c
implements Runnable
{
  final long b;
  final String c;
  final File a;

  c(File file, long maxLength, String content)
  {
    this.a = file;
    this.b = maxLength;
    this.c = content;
  }

  public void run()
  {
    if (a == null)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      return;
    }
    File parentFile = this.a.getParentFile();
    // mkdirs returns false when the directory already exists, so isDirectory separates that case
    // from a real failure.
    if ((parentFile == null) || ((!parentFile.mkdirs()) && (!parentFile.isDirectory())))
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
      return;
    }
    RandomAccessFile raf = null;
    try
    {
      // The limit is checked before writing, so a file can pass it by one record: with a 10240
      // limit and 10000 bytes present, a 500-byte record makes 10500, and the next run deletes the
      // file.
      long fileLength = a.length();
      // A file over the size limit is deleted and started anew
      if (fileLength > b)
      {
        String canonicalPath = a.getCanonicalPath();
        if (!a.delete())
          a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        raf = new RandomAccessFile(new File(canonicalPath), StringCrypto.decryptString(""));
      }
      else
      {
        raf = new RandomAccessFile(a, StringCrypto.decryptString(""));
        raf.seek(fileLength);
      }
      // writeBytes keeps only the low eight bits of each char, so characters outside that range
      // are altered.
      raf.writeBytes(c + System.getProperty(StringCrypto.decryptString("")));
    }
    catch (IOException ioException)
    {
      a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""), ioException);
    }
    finally
    {
      e.a(raf);
    }
  }
}
