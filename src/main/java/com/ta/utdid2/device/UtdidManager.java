/*
 * Finds, restores or creates the device id and copies it into three stores. These are a
 * file-backed KeyValueStore, a prefs KeyValueStore holding the encrypted form, and Settings.System
 * entries, which are written only after a permission check passes. loadUtdid tries the sources in
 * this order: the plain settings entry, the encrypted settings entry (in both cipher formats), the
 * file store and then prefs. On the first valid hit it writes the id back to the other stores, and
 * when no source is valid it generates a new id. getInstance builds the single instance and runs
 * the legacy migration once, right after construction.
 */
package com.ta.utdid2.device;

import android.content.Context;
import android.provider.Settings;

import com.ta.utdid2.storage.prefs.KeyValueStore;
import com.ta.utdid2.common.util.Base64Util;
import com.ta.utdid2.common.util.ByteUtil;
import com.ta.utdid2.device3.DeviceIdUtil;
import com.ta.utdid2.common.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Random;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class UtdidManager
{
  /**
   * Created lazily by getInstance under lock, with a second null check inside the lock so only one
   * instance is built.
   */
  private static UtdidManager instance;
  private static final Object lock = new Object();
  private static final String storageDir = new StringBuilder(StringCrypto.decryptString("")).append(File.separator).append(StringCrypto.decryptString("")).toString();
  private Context mContext = null;
  /**
   * The last resolved id. getValue returns it without reloading, and loadUtdid always reads the
   * stores again.
   */
  private String utdid = null;
  private UtdidCipher cipher = null;
  /**
   * The initial decrypted name is replaced in the constructor by a formatted hash of itself, and
   * that result is the real prefs key.
   */
  private String prefsKey = StringCrypto.decryptString("");
  private String fallbackKey = StringCrypto.decryptString("");
  private KeyValueStore prefs = null;
  private KeyValueStore fileStore = null;
  /**
   * isValid rejects any id in which this pattern finds a match.
   */
  private Pattern invalidPattern = Pattern.compile(StringCrypto.decryptString(""));

  public UtdidManager(Context paramContext)
  {
    this.mContext = paramContext;
    this.fileStore = new KeyValueStore(paramContext, storageDir, StringCrypto.decryptString(""), false, true);
    this.prefs = new KeyValueStore(paramContext, StringCrypto.decryptString(""), StringCrypto.decryptString(""), false, true);
    this.cipher = new UtdidCipher();
    this.prefsKey = String.format(StringCrypto.decryptString(""), new Object[] { Integer.valueOf(StringUtils.hash(this.prefsKey)) });
    this.fallbackKey = String.format(StringCrypto.decryptString(""), new Object[] { Integer.valueOf(StringUtils.hash(this.fallbackKey)) });
  }

  // Copies an older stored value into the current key and removes obsolete entries.
  private void migrateLegacy()
  {
    boolean bool = false;
    if (this.fileStore != null)
    {
      // A legacy value is copied only when the current key is empty, and saveToFile still requires
      // it to pass isValid.
      if (StringUtils.isEmpty(this.fileStore.getString(StringCrypto.decryptString(""))))
      {
        String str = this.fileStore.getString(StringCrypto.decryptString(""));
        if (!StringUtils.isEmpty(str))
          saveToFile(str);
      }
      if (!StringUtils.isEmpty(this.fileStore.getString(StringCrypto.decryptString("")))){
        this.fileStore.remove(StringCrypto.decryptString(""));
        bool = true;
      }

      if (!StringUtils.isEmpty(this.fileStore.getString(StringCrypto.decryptString("")))){
        this.fileStore.remove(StringCrypto.decryptString(""));
        bool = true;
      }

      if (!StringUtils.isEmpty(this.fileStore.getString(StringCrypto.decryptString("")))){
        this.fileStore.remove(StringCrypto.decryptString(""));
        bool = true;
      }

      // A single commit covers all removals. saveToFile commits on its own.
      if (bool)
        this.fileStore.commit();
    }
  }

  public static UtdidManager getInstance(Context paramContext)
  {
    // The unlocked check skips locking once the instance exists. A null context returns the
    // current instance, which may be null.
    if ((paramContext != null) && (instance == null))
    {
      synchronized (lock)
      {
        if (instance == null)
        {
          instance = new UtdidManager(paramContext);
          instance.migrateLegacy();
        }
      }
    }
    return instance;
  }

  private void saveToFile(String paramString)
  {
    if (isValid(paramString))
    {
      if (paramString.endsWith("\n"))
        paramString = paramString.substring(0, -1 + paramString.length());
      if (24 == paramString.length())
      {
        if (this.fileStore != null)
        {
          this.fileStore.putString(StringCrypto.decryptString(""), paramString);
          this.fileStore.commit();
        }
      }
    }
  }

  private void savePrefs(String paramString)
  {
    // An unchanged value causes no write and no commit.
    if ((paramString != null) && (this.prefs != null) && (!paramString.equals(this.prefs.getString(this.prefsKey))))
    {
      this.prefs.putString(this.prefsKey, paramString);
      this.prefs.commit();
    }
  }

  private void saveToSettings(String paramString)
  {
    // A result of 0 is PackageManager.PERMISSION_GRANTED.
    if (this.mContext.checkCallingOrSelfPermission(StringCrypto.decryptString("")) == 0){
      if (isValid(paramString)){
        if (paramString.endsWith("\n"))
          paramString = paramString.substring(0, -1 + paramString.length());
        if (24 == paramString.length()){
          String str = null;
          try
          {
            str = Settings.System.getString(this.mContext.getContentResolver(), StringCrypto.decryptString(""));
          }
          catch (Exception localException1)
          {
          }
          // The plain setting is written only when its current value is invalid, so an existing
          // valid id is never replaced. If the read throws, str stays null and the write goes
          // ahead.
          if (!isValid(str))
          {
            try
            {
              Settings.System.putString(this.mContext.getContentResolver(), StringCrypto.decryptString(""), paramString);
            }
            catch (Exception localException2)
            {
            }
          }
        }
      }
    }
  }

  private void writeSettings(String paramString)
  {
    String str = null;
    try
    {
      str = Settings.System.getString(this.mContext.getContentResolver(), StringCrypto.decryptString(""));
    }
    catch (Exception localException1)
    {
    }

    // Unlike saveToSettings, this overwrites the encrypted setting whenever the new value differs.
    // Exceptions on both the read and the write are ignored.
    if (!paramString.equals(str))
    {
      try{
        Settings.System.putString(this.mContext.getContentResolver(), StringCrypto.decryptString(""), paramString);
      }
      catch (Exception localException2)
      {
      }
    }
  }

  private void writeSettingsIfPermitted(String paramString)
  {
    if (this.mContext.checkCallingOrSelfPermission(StringCrypto.decryptString("")) == 0)
      if (paramString != null)
        writeSettings(paramString);
  }

  private String readFromFile()
  {
    if (this.fileStore != null)
    {
      String str = this.fileStore.getString(StringCrypto.decryptString(""));
      if (StringUtils.isEmpty(str))
        return null;
      // The encryption result is only used to confirm that the stored text can be encrypted. The
      // plaintext is what gets returned.
      if (this.cipher.encrypt(str) == null)
        return null;
      return str;
    }
    return null;
  }

  // A valid id has 24 characters (ignoring a trailing newline) and no match of the invalid pattern.
  private boolean isValid(String s)
  {
    if (s == null) {
        return false;
    }
    if (s.endsWith("\n")) {
        s = s.substring(0, -1 + s.length());
    }
    // An 18-byte array Base64-encodes to exactly 24 characters with no padding, the length a
    // generated id has.
    if (24 != s.length()) return false;
    if (this.invalidPattern.matcher(s).find()) return false;

    return true;
  }


  // Layout: time (4 bytes), random (4), version bytes 3 and 0, IMEI hash (4), signature hash.
  private final byte[] generateBytes() throws Exception {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

    // Seconds since the epoch, cast to int.
    int i = (int)(System.currentTimeMillis() / 1000L);
    int j = new Random().nextInt();

    byte[] arrayOfByte1 = ByteUtil.getBytes(i);
    byte[] arrayOfByte2 = ByteUtil.getBytes(j);


    byteArrayOutputStream.write(arrayOfByte1, 0, 4);
    byteArrayOutputStream.write(arrayOfByte2, 0, 4);
    byteArrayOutputStream.write(3);
    byteArrayOutputStream.write(0);

    String str;
    try {
        str = DeviceIdUtil.getImei(this.mContext);
    } catch (Exception localException) {
        // If the IMEI lookup throws, a random number string is hashed in its place.
        str = "" + new Random().nextInt();
    }

    byteArrayOutputStream.write(ByteUtil.getBytes(StringUtils.hash(str)), 0, 4);

    // The signature covers the 14 bytes written so far. Its Base64 string is hashed, and the hash
    // bytes are appended. If ByteUtil.getBytes gives 4 bytes per int, the total is 18 bytes.
    byteArrayOutputStream.write(ByteUtil.getBytes(StringUtils.hash(sign(byteArrayOutputStream.toByteArray()))));

    return byteArrayOutputStream.toByteArray();
  }

  private static String sign(byte[] paramArrayOfByte)
    throws Exception
  {
    String str = StringCrypto.decryptString("");
    Mac localMac = Mac.getInstance(StringCrypto.decryptString(""));
    // Both the key bytes and the MAC algorithm name come from decrypted constants. The MAC output
    // is returned as Base64 with flag 2.
    SecretKeySpec localSecretKeySpec = new SecretKeySpec(str.getBytes(), localMac.getAlgorithm());
    localMac.init(localSecretKeySpec);
    return Base64Util.encodeToString(localMac.doFinal(paramArrayOfByte), 2);
  }

  public synchronized String getValue()
  {
    if (this.utdid != null)
      return this.utdid;
    return loadUtdid();
  }

  public synchronized String loadUtdid()
  {
    String s = null;
    try {
        // Step 1 reads the plain settings entry. A valid value is returned as it is, without being
        // cached in utdid or copied to the other stores.
        s = Settings.System.getString(this.mContext.getContentResolver(), StringCrypto.decryptString(""));
    } catch (Exception localException2) {
    }

    if (isValid(s))
        return s;
    // Stays true only if the encrypted settings entry is empty. Only then do the later branches
    // write that entry, so a non-empty one is never overwritten with a file or prefs value.
    boolean bool = true;
    UtdidDecoder localUtdidDecoder = new UtdidDecoder();


    try {
        s = Settings.System.getString(this.mContext.getContentResolver(), StringCrypto.decryptString(""));
    } catch (Exception localException3) {
        s = null;
    }

    if (!StringUtils.isEmpty(s)) {
        bool = false;
        // First tries the decoder format with Base64. On success the plaintext is copied to the
        // plain setting and returned.
        String s1 = localUtdidDecoder.decryptAndDecode(s);
        if (isValid(s1)) {
            saveToSettings(s1);
            return s1;
        }
        // If only the decoder decryption works, the id is re-encrypted with cipher and written
        // back, then the entry is read again so that s holds the new ciphertext.
        s1 = localUtdidDecoder.decrypt(s);
        if (isValid(s1)) {
            String s2 = this.cipher.encrypt(s1);
            if (!StringUtils.isEmpty(s2)) {
                writeSettingsIfPermitted(s2);
                try {
                    s = Settings.System.getString(this.mContext.getContentResolver(), StringCrypto.decryptString(""));
                } catch (Exception localException1) {
                }
            }
        }
        // If s decrypts with cipher, the id is copied to the file, to prefs (still encrypted) and
        // to the plain setting. Otherwise control falls through to the file store.
        String s2 = this.cipher.decrypt(s);
        if (isValid(s2)) {
            this.utdid = s2;
            saveToFile(this.utdid);
            savePrefs(s);
            saveToSettings(this.utdid);
            return this.utdid;
        }
    }

    String s3 = readFromFile();
    if (isValid(s3)) {
        // The prefs copy is always refreshed here. The encrypted setting is written only when it
        // was empty.
        String s4 = this.cipher.encrypt(s3);
        if (bool) {
            writeSettingsIfPermitted(s4);
        }
        saveToSettings(s3);
        savePrefs(s4);

        this.utdid = s3;
        return this.utdid;
    }

    // Prefs may hold either format, so the decoder is tried first and cipher second. The prefs
    // entry itself is not rewritten.
    s = this.prefs.getString(this.prefsKey);
    if (!StringUtils.isEmpty(s)) {
        String s5 = localUtdidDecoder.decrypt(s);
        if (!isValid(s5)) {
            s5 = this.cipher.decrypt(s);
        }
        if (isValid(s5)) {
            String s6 = this.cipher.encrypt(s5);
            if (!StringUtils.isEmpty(s5)) {
                this.utdid = s5;
                if (bool) {
                    writeSettingsIfPermitted(s6);
                }
                saveToFile(this.utdid);
                return this.utdid;
            }
        }
    }

    // Last resort: build new bytes. The id is their Base64 form (flag 2), and the stored
    // ciphertext comes from encryptBytes on the same bytes. This path does not write the plain
    // setting.
    try {
        byte[] bytes = generateBytes();
        if (bytes != null) {
            this.utdid = Base64Util.encodeToString(bytes, 2);
            saveToFile(this.utdid);
            String s7 = this.cipher.encryptBytes(bytes);
            if (s7 != null) {
                if (bool) {
                    writeSettingsIfPermitted(s7);
                }
                savePrefs(s7);
            }
            return this.utdid;
        }
    } catch (Exception localException) {
        ErrorReporter2.report(localException);
    }
    // Reached only when generation throws. utdid then stays null, so the next getValue tries
    // loading again.
    return null;
  }
}
