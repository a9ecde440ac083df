/*
 * Builds one DeviceInfo per process and caches it. getDeviceInfo returns the cached object or
 * calls createDeviceInfo. createDeviceInfo combines the id that UtdidManager.getValue returns with
 * the IMEI, the IMSI and the current time, then stamps an Adler-32 checksum over those fields. A
 * failed creation leaves the cache null, so the next call tries again.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.device3.DeviceIdUtil;
import com.ta.utdid2.common.util.StringUtils;

import java.util.zip.Adler32;

import app.download.ipc.StringCrypto;

public class UtdidGenerator
{
  /**
   * Set only by getDeviceInfo. Null means nothing has been created yet or the last attempt
   * returned null.
   */
  private static DeviceInfo cachedInfo;

  static String defaultText = StringCrypto.decryptString("");

  static final Object lock = new Object();

  static long computeChecksum(DeviceInfo paramDeviceInfo)
  {
    if (paramDeviceInfo != null)
    {
      // The checksum input is a formatted string of the utdid, device id, timestamp, stored value
      // and IMEI, so a change to any of these fields changes the checksum.
      String str = String.format(StringCrypto.decryptString(""), new Object[] { paramDeviceInfo.getUtdid(), paramDeviceInfo.getDeviceId(), Long.valueOf(paramDeviceInfo.getTimestamp()), paramDeviceInfo.getPrefsValue(), paramDeviceInfo.getImei() });
      if (!StringUtils.isEmpty(str))
      {
        Adler32 localAdler32 = new Adler32();
        localAdler32.reset();
        localAdler32.update(str.getBytes());
        return localAdler32.getValue();
      }
    }
    // Returns 0 for a null DeviceInfo or an empty formatted string.
    return 0L;
  }

  private static DeviceInfo createDeviceInfo(Context paramContext)
  {
    if (paramContext == null)
      return null;
    DeviceInfo localDeviceInfo = new DeviceInfo();
    synchronized (lock)
    {
      String str2 = UtdidManager.getInstance(paramContext).getValue();
      // With no stored id there is no DeviceInfo, and getUtdid then falls back to its constant.
      if (StringUtils.isEmpty(str2))
        return null;
      // Drops one trailing newline, the same way UtdidManager.isValid does before it checks the
      // length.
      if (str2.endsWith("\n"))
        str2 = str2.substring(0, -1 + str2.length());
      long l = System.currentTimeMillis();
      String str3 = DeviceIdUtil.getImei(paramContext);
      String str4 = DeviceIdUtil.getImsi(paramContext);
      localDeviceInfo.setImei(str3);
      // The device id and the IMEI are both set from the same getImei result.
      localDeviceInfo.setDeviceId(str3);
      localDeviceInfo.setTimestamp(l);
      localDeviceInfo.setImsi(str4);
      localDeviceInfo.setPrefsValue(str2);
      localDeviceInfo.setChecksum(computeChecksum(localDeviceInfo));
      return localDeviceInfo;
    }
  }

  public static synchronized DeviceInfo getDeviceInfo(Context paramContext)
  {
    if (cachedInfo != null)
      return cachedInfo;
    if (paramContext != null)
    {
      DeviceInfo localDeviceInfo = createDeviceInfo(paramContext);
      cachedInfo = localDeviceInfo;
      return localDeviceInfo;
    }
    return null;
  }
}
