/*
 * Listens for two broadcast actions whose names come from StringCrypto and pulls a package name
 * out of each matching intent's data string. It passes that name to the InstallReporter singleton,
 * tagged as AdScene.BROADCAST. register builds one IntentFilter holding both actions and a data
 * scheme, then registers a new receiver on the given context. onReceive handles either action the
 * same way through extractPayload.
 */
package com.daltedex.ads.naga.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.download.ipc.StringCrypto;

/**
 * A {@link BroadcastReceiver} that forwards the package named in matching broadcasts
 * to the install reporter.
 */
public final class AdActionReceiver2 extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // An action that matches neither decrypted name falls through both branches, and nothing is
    // reported.
    if (StringCrypto.decryptString("").equals(action)) {
      // packageName is null when extractPayload finds no matching prefix, and it is still passed
      // to reportInstall.
      String packageName = extractPayload(intent);
      InstallReporter.SingletonHolder.INSTANCE.reportInstall(context, packageName, AdScene.BROADCAST, true, null);
      String log = StringCrypto.decryptString("") + packageName;
    } else if (StringCrypto.decryptString("").equals(action)) {
      String packageName = extractPayload(intent);
      InstallReporter.SingletonHolder.INSTANCE.reportInstall(context, packageName, AdScene.BROADCAST, true, null);
      String log = StringCrypto.decryptString("") + packageName;
    }
  }

  public static String extractPayload(Intent intent) {
    // A null intent, a null data string, or data that lacks the decrypted prefix all give null.
    if (intent != null) {
      String data = intent.getDataString();
      if (data != null && data.startsWith(StringCrypto.decryptString(""))) {
        // drop the 8-character prefix of the data string
        return data.substring(8);
      }
    }
    return null;
  }

  public static void register(Context context) {
    // Only IllegalArgumentException is caught; when it is thrown, register returns normally and
    // leaves no receiver registered.
    try {
      AdActionReceiver2 receiver = new AdActionReceiver2();
      IntentFilter filter = new IntentFilter();
      filter.addAction(StringCrypto.decryptString(""));
      filter.addAction(StringCrypto.decryptString(""));
      // Once the filter has a data scheme, it only matches intents whose data URI uses that
      // scheme, so broadcasts with no data are not delivered.
      filter.addDataScheme(StringCrypto.decryptString(""));
      context.registerReceiver(receiver, filter);
    } catch (IllegalArgumentException e) {
      // ignore
    }
  }
}
