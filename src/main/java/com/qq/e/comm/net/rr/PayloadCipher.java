/*
 * Packs data into a framed, compressed and encrypted form, and unpacks it again. encrypt writes a
 * four-byte prefix, made of two header bytes followed by 1 and 2, then the cipher output of
 * AdUtils.compress(data). decrypt checks that prefix, decrypts the rest and decompresses it. One
 * encrypting and one decrypting Cipher are created on first use and cached in static fields. Every
 * method touching them is static synchronized, so all calls share one class lock, and any failure
 * leaves encrypt or decrypt as a CryptoException.
 */
package com.qq.e.comm.net.rr;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.download.ipc.StringCrypto;

import com.qq.e.comm.AdUtils;

public final class PayloadCipher {
  private final static byte[] header = new byte[]{'[', (byte) 0xc2};
  /**
   * The transformation and the key both come from decoded strings; the key bytes are
   * Base64-decoded from one of them.
   */
  private static String transformation = String.format(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
  private static byte[] key = Base64.decode(StringCrypto.decryptString(""),
      Base64.DEFAULT);
  private static Cipher encryptCipher;
  private static Cipher decryptCipher;

  public final static class CryptoException extends Exception {

    public CryptoException(String message, Throwable cause) {
      super(message, cause);
    }

  }

  /**
   * Raised both for cipher setup and for doFinal failures; encrypt and decrypt wrap it in a
   * CryptoException.
   */
  static final class CipherInitException extends Exception {

    public CipherInitException(String message, Throwable cause) {
      super(message, cause);
    }

  }

  public static byte[] encrypt(byte[] data) throws CryptoException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    DataOutputStream os = new DataOutputStream(baos);
    try {
      os.write(header);
      os.writeByte(1);
      os.writeByte(2);
      // For example, a 32-byte cipher output gives a 36-byte result: the four-byte prefix plus
      // that output.
      os.write(doEncrypt(AdUtils.compress(data)));
      os.close();
      return baos.toByteArray();
    } catch (Exception e) {
      throw new CryptoException(StringCrypto.decryptString(""), e);
    }
  }

  @TargetApi(Build.VERSION_CODES.GINGERBREAD)
  public static byte[] decrypt(byte[] data) throws CryptoException {
    // Fewer than four bytes cannot hold the prefix.
    if (null == data || data.length < 4)
      throw new CryptoException(StringCrypto.decryptString(""), null);
    try {
      DataInputStream is = new DataInputStream(new ByteArrayInputStream(data));
      byte[] h = new byte[4];
      // With at least four bytes in a ByteArrayInputStream, this single read fills h.
      is.read(h);
      // 判断是否是包格式
      if (header[0] != h[0] || header[1] != h[1] || 1 != h[2] || 2 != h[3]) {
        // This exception is caught below and wrapped again, so the caller sees a CryptoException
        // whose cause is the mismatch exception.
        throw new CryptoException(StringCrypto.decryptString(""), null);
      }
      return AdUtils.decompress(doDecrypt(Arrays.copyOfRange(data, 4, data.length)));
    } catch (Exception e) {
      throw new CryptoException(StringCrypto.decryptString(""), e);
    }
  }

  @SuppressLint("TrulyRandom")
  private static synchronized Cipher getEncryptCipher() throws CipherInitException {
    // The cached cipher is reused; doFinal returns it to its initialised state, so each later call
    // starts fresh.
    if (encryptCipher != null)
      return encryptCipher;
    try {
      Cipher c = Cipher.getInstance(transformation);

      c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, StringCrypto.decryptString("")));
      encryptCipher = c;
    } catch (Exception e) {
      throw new CipherInitException(StringCrypto.decryptString(""), e);
    }
    return encryptCipher;
  }

  private static synchronized byte[] doEncrypt(byte[] data) throws CipherInitException {
    Cipher c = getEncryptCipher();
    byte[] encryptData = null;
    try {
      encryptData = c.doFinal(data);
    } catch (Exception e) {
      throw new CipherInitException(StringCrypto.decryptString(""), e);
    }
    return encryptData;
  }

  private synchronized static Cipher getDecryptCipher() throws CipherInitException {
    if (null != decryptCipher)
      return decryptCipher;
    try {
      Cipher c = Cipher.getInstance(transformation);
      c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, StringCrypto.decryptString("")));
      decryptCipher = c;
    } catch (Exception e) {
      throw new CipherInitException(StringCrypto.decryptString(""), e);
    }
    return decryptCipher;
  }

  private static synchronized byte[] doDecrypt(byte[] data) throws CipherInitException {
    Cipher c = getDecryptCipher();
    byte[] decryptData = null;
    try {
      decryptData = c.doFinal(data);
    } catch (Exception e) {
      throw new CipherInitException(StringCrypto.decryptString(""), e);
    }

    return decryptData;
  }

}
