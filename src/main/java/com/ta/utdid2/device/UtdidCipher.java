/*
 * Wraps HexAesCipher with one fixed key so UtdidManager can store ids as encrypted hex and read
 * them back. Every instance derives the same key from the same constant, so a value encrypted by
 * one instance decrypts with any other.
 */
package com.ta.utdid2.device;

import java.util.Random;

import com.ta.utdid2.common.util.Base64Util;
import com.ta.utdid2.device3.HexAesCipher;

import app.download.ipc.StringCrypto;

public class UtdidCipher
{
  private static Random random = new Random();
  private String key = StringCrypto.decryptString("PRVhRQg0ew4HC1dmDREUBBwnYVh8JE4CNzQzUXMiKFodIXpRW1B0Xys8NUJ+CQsDBzFbY2omUmAVXxd3UA8oQQIVfEFBOX9mXTctWn8rV11TL2psWjQPZxQfE297L1cHUQ9JWmUIAmUqKiVMQwkTVh8tbQBhC25RECMrXQxSEAEuU3NEfSZvRgEjMH9zDBIDMBBJX11RRAIPATFTejxVWigXcV9xLmVEIDcNQHhRJ1cKE294eixAUQ0FLVZpMA1XNFpoeUoiVFcuDwVMWwsWWhMseU15GnxkFQQ7WVoiC3wmAW1DQyluQBwcJHQAMDR7BCpTfHEpAQQJFiAGfCNSeg==");

  public UtdidCipher()
  {
    // The cipher uses the Base64 form (flag 2) of the constant's bytes as its key, not the raw
    // decrypted text.
    this.key = Base64Util.encodeToString(this.key.getBytes(), 2);
  }

  public String encryptBytes(byte[] paramArrayOfByte)
  {
    // The bytes are Base64-encoded with flag 2 before encryption. UtdidManager builds the id
    // itself that way, so encryptBytes(bytes) gives the same ciphertext as encrypt on the id
    // string.
    String str = Base64Util.encodeToString(paramArrayOfByte, 2);
    return HexAesCipher.encryptToHex(this.key, str);
  }

  public String encrypt(String paramString)
  {
    return HexAesCipher.encryptToHex(this.key, paramString);
  }

  public String decrypt(String paramString)
  {
    return HexAesCipher.decryptFromHex(this.key, paramString);
  }
}
