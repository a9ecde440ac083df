/*
 * Broadcast receiver that forwards three kinds of broadcast to a Handler. For each recognised
 * action the intent's extras Bundle is posted as a Message with what set to 101, 102 or 103.
 * Unknown actions, missing extras and intents whose extras cannot be read are dropped, and the
 * receiver does no other work itself.
 */
package com.huawei.hms.update.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.huawei.hms.support.log.Logger;

import app.download.ipc.StringCrypto;

public class UpdateReceiver
  extends BroadcastReceiver
{
  /**
   * Set only by the constructor and used without a null check, so it must be non-null before a
   * matching broadcast arrives.
   */
  private Handler handler;
  
  public UpdateReceiver(Handler handler)
  {
    this.handler = handler;
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    if (intent == null) {
      return;
    }
    try
    {
      // Reading an extra unparcels the extras, so a malformed intent is rejected here.
      intent.getStringExtra(StringCrypto.decryptString(""));
    }
    catch (Exception e)
    {
      Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.getMessage());
      return;
    }
    String action = intent.getAction();
    // Compared with equals on the constant's side, so a null action matches no branch and is
    // ignored.
    if (StringCrypto.decryptString("").equals(action))
    {
      Bundle extras = intent.getExtras();
      if (extras == null) {
        return;
      }
      Message message = new Message();
      message.what = 101;
      // The whole extras Bundle is handed over; the handler's thread does the actual processing.
      message.obj = extras;
      this.handler.sendMessage(message);
    }
    else if (StringCrypto.decryptString("").equals(action))
    {
      Bundle extras = intent.getExtras();
      if (extras == null) {
        return;
      }
      Message message = new Message();
      message.what = 102;
      message.obj = extras;
      this.handler.sendMessage(message);
    }
    else if (StringCrypto.decryptString("").equals(action))
    {
      Bundle extras = intent.getExtras();
      if (extras == null) {
        return;
      }
      Message message = new Message();
      message.what = 103;
      message.obj = extras;
      this.handler.sendMessage(message);
    }
  }
}
