/*
 * Computes a message digest of a byte array or of a file's contents, using an algorithm named by a
 * decrypted string, and returns an empty array whenever no digest can be produced.
 */
package com.huawei.hms.c;

import com.huawei.hms.support.log.a_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.download.ipc.StringCrypto;

public abstract class i
{
  public static byte[] a(byte[] data)
  {
    try
    {
      return MessageDigest.getInstance(StringCrypto.decryptString("")).digest(data);
    }
    catch (NoSuchAlgorithmException e)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.getMessage());
    }
    return new byte[0];
  }

  public static byte[] a(File file)
  {
    InputStream is = null;
    try
    {
      MessageDigest messageDigest = MessageDigest.getInstance(StringCrypto.decryptString(""));
      is = new BufferedInputStream(new FileInputStream(file));
      // Reads in 4096-byte chunks and keeps a running byte count, so an empty file can be told
      // apart from one with content.
      byte[] bytes = new byte[4096];
      int ct = 0;
      int read;
      while ((read = is.read(bytes)) != -1)
      {
        ct += read;
        messageDigest.update(bytes, 0, read);
      }
      // An empty file yields an empty result
      if (ct > 0)
        return messageDigest.digest();
    }
    catch (NoSuchAlgorithmException | IOException e)
    {
      a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }
    finally
    {
      // Runs on every path, including a FileInputStream failure where is is still null, which e.a
      // ignores.
      e.a(is);
    }
    return new byte[0];
  }
}
