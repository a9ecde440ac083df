/*
 * Gives callers two static ways to read the device id. getUtdid goes through the DeviceInfo that
 * UtdidGenerator caches, while getUtdidForUpdate calls UtdidManager.loadUtdid directly and skips
 * that cache. Both return a decrypted constant when no id is found.
 */
package com.ta.utdid2.device;

import android.content.Context;

import com.ta.utdid2.common.util.StringUtils;

import app.download.ipc.StringCrypto;

public class UTDevice {
  
  public static String getUtdid(Context paramContext)
  {
    DeviceInfo localDeviceInfo = UtdidGenerator.getDeviceInfo(paramContext);
    if ((localDeviceInfo != null) && (!StringUtils.isEmpty(localDeviceInfo.getUtdid())))
      return localDeviceInfo.getUtdid();
    return StringCrypto.decryptString("");
  }

  public static String getUtdidForUpdate(Context paramContext)
  {
    // loadUtdid reads the stores again and may write to them, so each call can repair a store that
    // has lost its entry.
    String str = UtdidManager.getInstance(paramContext).loadUtdid();
    if ((str == null) || (StringUtils.isEmpty(str)))
      str = StringCrypto.decryptString("");
    return str;
  }
}
