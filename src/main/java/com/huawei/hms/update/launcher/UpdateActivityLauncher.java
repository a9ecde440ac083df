/*
 * Chooses the ordered stages an update goes through and starts the bridge activity on the first
 * one. startUpdate reads a service's status and version through ServiceChecker, builds the stage
 * list, stores it on the UpdateInfo, and passes that UpdateInfo as an intent extra to an activity
 * started for result with the caller's request code.
 */
package com.huawei.hms.update.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hms.activity.BridgeActivity;
import com.huawei.hms.support.log.Logger;
import com.huawei.hms.update.dialog.UpdateBridgeActivity;
import com.huawei.hms.update.dialog.UpdateInfo;
import com.huawei.hms.util.ServiceChecker;

import java.util.ArrayList;

import app.download.ipc.StringCrypto;

public class UpdateActivityLauncher
{
  public static void startUpdate(Activity activity, int requestCode, UpdateInfo updateInfo)
  {
    // With a null activity or info nothing is started, so no result comes back for requestCode.
    if ((activity != null) && (updateInfo != null))
    {
      ArrayList<Integer> stages = new ArrayList<>();
      ServiceChecker.Status status = getServiceStatus(activity);
      Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + status);
      // Without a download URL a single stage is used: 5 when the status is MISSING, 4 for any
      // other status.
      if (TextUtils.isEmpty(updateInfo.getDownloadUrl())) {
        if (ServiceChecker.Status.MISSING == status) {
          stages.add(Integer.valueOf(5));
        } else {
          stages.add(Integer.valueOf(4));
        }
      } else if ((ServiceChecker.Status.ENABLED != status) && (ServiceChecker.Status.DISABLED != status)) {
        if (isVersionSupported(activity))
        {
          stages.add(Integer.valueOf(0));
          stages.add(Integer.valueOf(6));
        }
        else
        {
          stages.add(Integer.valueOf(5));
          stages.add(Integer.valueOf(6));
        }
      } else {
        stages.add(Integer.valueOf(6));
      }
      updateInfo.setDelegateStages(stages);
      Intent intent = BridgeActivity.getIntentStartBridgeActivity(activity,
          UpdateBridgeActivity.getDelegateClassName(stages.get(0).intValue()));
      intent.putExtra(StringCrypto.decryptString(""), updateInfo);
      activity.startActivityForResult(intent, requestCode);
    }
  }
  
  private static ServiceChecker.Status getServiceStatus(Context context)
  {
    return new ServiceChecker(context).queryStatus(StringCrypto.decryptString(""));
  }
  
  private static boolean isVersionSupported(Context context)
  {
    int version = new ServiceChecker(context).getVersion(StringCrypto.decryptString(""));
    Logger.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + version);
    // The int is widened to long for the comparison; 70202999 gives false and 70203000 gives true.
    if (version >= 70203000L) {
      return true;
    }
    return false;
  }
}
