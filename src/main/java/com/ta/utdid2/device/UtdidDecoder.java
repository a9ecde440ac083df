/*
 * Decrypts hex values with a key taken from the same constant as UtdidCipher but Base64-encoded
 * with flag 0 instead of 2. loadUtdid uses it to read stored values that were written in this
 * other format before it re-encrypts them with UtdidCipher. decryptAndDecode also Base64-decodes
 * the plaintext and returns null when that fails.
 */
package com.ta.utdid2.device;

import com.ta.utdid2.common.util.Base64Util;
import com.ta.utdid2.device3.HexAesCipher;
import com.ta.utdid2.common.util.StringUtils;

import app.download.ipc.StringCrypto;

public class UtdidDecoder
{
  private String key = StringCrypto.decryptString("PRVhRQg0ew4HC1dmDREUBBwnYVh8JE4CNzQzUXMiKFodIXpRW1B0Xys8NUJ+CQsDBzFbY2omUmAVXxd3UA8oQQIVfEFBOX9mXTctWn8rV11TL2psWjQPZxQfE297L1cHUQ9JWmUIAmUqKiVMQwkTVh8tbQBhC25RECMrXQxSEAEuU3NEfSZvRgEjMH9zDBIDMBBJX11RRAIPATFTejxVWigXcV9xLmVEIDcNQHhRJ1cKE294eixAUQ0FLVZpMA1XNFpoeUoiVFcuDwVMWwsWWhMseU15GnxkFQQ7WVoiC3wmAW1DQyluQBwcJHQAMDR7BCpTfHEpAQQJFiAGfCNSeg==");

  public UtdidDecoder()
  {
    // Flag 0 here differs from UtdidCipher's flag 2, and this flag is the only difference between
    // the two key derivations.
    this.key = Base64Util.encodeToString(this.key.getBytes(), 0);
  }

  public String decrypt(String paramString)
  {
    return HexAesCipher.decryptFromHex(this.key, paramString);
  }

  public String decryptAndDecode(String paramString)
  {
    String str = HexAesCipher.decryptFromHex(this.key, paramString);
    // An empty or null decryption result skips decoding and gives null.
    if (!StringUtils.isEmpty(str))
      try
      {
        // Malformed Base64 throws IllegalArgumentException, which is turned into a null result, so
        // loadUtdid can move on to its next format.
        byte[] arrayOfByte = Base64Util.decode(str, 0);
        return new String(arrayOfByte);
      }
      catch (IllegalArgumentException localIllegalArgumentException)
      {
        return null;
      }
    return null;
  }
}
