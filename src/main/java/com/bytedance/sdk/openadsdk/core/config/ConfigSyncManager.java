/*
 * Fetches remote SDK configuration on one background thread, at most once per ten minutes, and
 * hands the result to a ConfigUpdater. requestSync checks the app id and the throttle, records the
 * start time in a static AtomicLong and queues this object on its executor. run builds a device
 * description, wraps it with encryptRequest and posts it through the shared request queue. The
 * response listener decrypts the payload when its status is 1, then passes it to applyServerMode
 * and to the listener. In multi-process mode, broadcasts carry the fetch time and the fetched
 * config to the app's other processes, where the nested SyncReceiver applies them.
 */
package com.bytedance.sdk.openadsdk.core.config;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.CryptoUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.DeviceIdProvider;
import com.bytedance.sdk.openadsdk.common.DeviceIdInfo;
import com.bytedance.sdk.openadsdk.common.DeviceInfoUtils;
import com.bytedance.sdk.openadsdk.common.FileUtils;
import com.bytedance.sdk.openadsdk.common.LocationHelper;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.common.Md5Utils;
import com.bytedance.sdk.openadsdk.common.NetworkUtils2;
import com.bytedance.sdk.openadsdk.common.AppUtils;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.downloadnew.DownloadUtils;
import com.bytedance.sdk.openadsdk.net.NetworkClientFactory;
import com.bytedance.sdk.openadsdk.proxy.codec.KeyEncoder;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

import app.download.ipc.NetResponse;
import app.download.ipc.JsonRequest;
import app.download.ipc.StringCrypto;

/**
 * Implements Runnable so the instance itself can be queued on its own executor; calling run
 * directly skips the ten-minute throttle in requestSync.
 */
public class ConfigSyncManager implements Runnable {
  @SuppressLint("StaticFieldLeak")
  private static volatile ConfigSyncManager instance;

  /**
   * When false, encryptRequest returns the plain device JSON unchanged.
   */
  private static boolean encryptEnabled = true;
  /**
   * Shared by every caller: milliseconds of the last started fetch, also overwritten by timestamps
   * from other processes; starting at 0 lets the first request pass the throttle.
   */
  private static final AtomicLong lastFetchTime = new AtomicLong(0);

  private final ConfigUpdater listener;
  private final Context appContext;
  private final Executor executor;

  /**
   * Only the listener given on the first call is kept; later arguments are ignored once the
   * instance exists.
   */
  public static ConfigSyncManager getInstance(ConfigUpdater listener) {
    if (instance == null) {
      synchronized (ConfigSyncManager.class) {
        if (instance == null) {
          instance = new ConfigSyncManager(listener);
        }
      }
    }
    return instance;
  }

  private ConfigSyncManager(ConfigUpdater listener) {
    // A null listener falls back to the app-wide updater.
    this.listener = listener == null ? AppContextHolder.getConfigUpdater() : listener;
    appContext = AppContextHolder.getContext();
    // A single thread means queued fetches run one at a time, in submission order.
    executor = Executors.newSingleThreadExecutor();
    // The receiver is registered only in multi-process mode, the same condition under which the
    // broadcasts are sent.
    if (MultiProcessUtils.isMultiProcess()) {
      try {
        IntentFilter intentFilter = new IntentFilter(StringCrypto.decrypt(""));
        // On Android 13 and later the receiver is registered as not exported; the broadcasts are
        // addressed to this app's own package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
          appContext.registerReceiver(new SyncReceiver(), intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
          appContext.registerReceiver(new SyncReceiver(), intentFilter);
        }
      } catch (Throwable ignored) {
      }
    }
  }

  // Removes an old shared preferences file if it is still present
  public static void deleteLegacyStorage() {
    // On Android N and later the data directory is read directly; earlier versions derive it as
    // the parent of the databases directory, two getParentFile steps above a database path.
    try {
      Context context = AppContextHolder.getContext();
      File file;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        file = new File(context.getDataDir(), StringCrypto.decrypt(""));
      } else {
        File dbPath = context.getDatabasePath(StringCrypto.decrypt(""));
        file = new File(dbPath.getParentFile().getParentFile(), StringCrypto.decrypt(""));
      }
      File spFile = new File(file, StringCrypto.decrypt(""));
      if (!spFile.exists() || !spFile.isFile()) {
        return;
      }
      // Strips the file suffix to get the name that the SharedPreferences calls expect.
      String spName = spFile.getName().replace(StringCrypto.decrypt(""), "");
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.deleteSharedPreferences(spName);
      } else {
        // Before N there is no deleteSharedPreferences, so the contents are cleared and then the
        // file itself is deleted.
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        sp.edit().clear().apply();
        FileUtils.delete(spFile);
      }
    } catch (Throwable ignored) {
    }
  }

  /**
   * Forwards the fetched config JSON string to the app's other processes; empty strings are
   * dropped.
   */
  public static void sendConfigBroadcast(String extra) {
    if (TextUtils.isEmpty(extra)) {
      return;
    }
    if (AppContextHolder.getContext() != null) {
      try {
        Intent intent = new Intent();
        intent.setAction(StringCrypto.decrypt(""));
        intent.setPackage(AppContextHolder.getContext().getPackageName());
        intent.putExtra(StringCrypto.decrypt(""), MSG_CONFIG_UPDATE);
        intent.putExtra(StringCrypto.decrypt(""), extra);
        AppContextHolder.getContext().sendBroadcast(intent);
      } catch (Throwable ignored) {
      }
    }
  }

  /**
   * Tells other processes when a fetch started so their throttle waits too; non-positive values
   * are ignored.
   */
  public static void sendTimestampBroadcast(long timestamp) {
    if (timestamp <= 0) {
      return;
    }
    if (AppContextHolder.getContext() != null) {
      try {
        Intent intent = new Intent();
        intent.setAction(StringCrypto.decrypt(""));
        intent.setPackage(AppContextHolder.getContext().getPackageName());
        intent.putExtra(StringCrypto.decrypt(""), MSG_CONFIG_GET);
        intent.putExtra(StringCrypto.decrypt(""), timestamp);
        AppContextHolder.getContext().sendBroadcast(intent);
      } catch (Throwable ignored) {
      }
    }
  }

  public void requestSync() {
    try {
      // Without an app id nothing is fetched and the timestamp is left alone, so a later call made
      // once an id exists proceeds at once.
      if (isIdMissing()) return;
      long now = System.currentTimeMillis();
      // at most one fetch every 10 minutes
      if (now - lastFetchTime.get() < 600000) {
        return;
      }
      // The time is stored before the fetch runs, so a failed fetch still blocks retries: a fetch
      // started at 1,000,000 blocks a call at 1,300,000, because 300,000 < 600,000.
      lastFetchTime.set(now);
      if (MultiProcessUtils.isMultiProcess()) {
        sendTimestampBroadcast(now);
      }
      executor.execute(this);
    } catch (Throwable e) {
      Logger.error(StringCrypto.decrypt(""), StringCrypto.decrypt(""), e);
    }
  }

  private boolean isIdMissing() {
    return TextUtils.isEmpty(AdSdkManager.getInstance().getAppId());
  }

  @Override
  public void run() {
    // When offline, failure is reported without a request; listener exceptions are swallowed so
    // they cannot escape the executor task.
    if (!NetworkUtils2.isConnected(appContext)) {
      try {
        listener.onFetchFailed();
      } catch (Throwable ignored) {
      }
      return;
    }
    // The id is checked again because it may have been cleared between queueing and running.
    if (isIdMissing()) return;

    JSONObject deviceInfo = buildDeviceInfo();

    JsonRequest request = new JsonRequest(
        1,
        StringCrypto.decrypt(""),
        encryptRequest(deviceInfo),
        new NetResponse.Listener<JSONObject>() {
          @Override
          public void onResponse(NetResponse<JSONObject> response) {
            if (response != null && response.result != null) {
              // A missing status field reads as -1; only status 1 triggers decryption, otherwise
              // the raw response object is passed on as the config.
              int status = response.result.optInt(StringCrypto.decrypt(""), -1);
              JSONObject configResult = response.result;
              String plainPayload = null;
              if (status == 1) {
                String encrypted = response.result.optString(StringCrypto.decrypt(""));
                plainPayload = CryptoUtils.decrypt(encrypted, StringCrypto.decrypt(""));
                if (!TextUtils.isEmpty(plainPayload)) {
                  try {
                    Logger.debug(StringCrypto.decrypt(""), StringCrypto.decrypt("") + plainPayload.toString());
                    // If parsing fails, configResult stays the raw response, but plainPayload
                    // keeps the decrypted text, which applyServerMode still uses.
                    configResult = new JSONObject(plainPayload);
                  } catch (Throwable t) {
                    Logger.error(StringCrypto.decrypt(""), StringCrypto.decrypt(""), t);
                  }
                }
              }

              try {
                // 模式控制
                Map<String, String> headers = response.cacheEntry != null ? response.cacheEntry.headers : null;
                // plainPayload is null unless the status is 1, and then applyServerMode falls back
                // to mode 1.
                applyServerMode(plainPayload, headers);
              } catch (Throwable ignored) {
              }

              try {
                listener.onConfigFetched(configResult);
              } catch (Throwable ignored) {
              }
              if (MultiProcessUtils.isMultiProcess()) {
                // Other processes receive the same JSON through SyncReceiver.
                sendConfigBroadcast(configResult.toString());
              }
              return;
            }

            // A null response or null result counts as a failed fetch.
            try {
              listener.onFetchFailed();
            } catch (Throwable ignored) {
            }
          }

          @Override
          public void onErrorResponse(NetResponse<JSONObject> vAdError) {
            try {
              listener.onFetchFailed();
            } catch (Throwable ignored) {
            }
          }
        });
    // Caching is disabled so every fetch reaches the server.
    request.setShouldCache(false).build(
        NetworkClientFactory.getInstance(appContext)
            .getRequestQueue());
  }

  // The server mode is taken only when the signature in the headers matches
  private void applyServerMode(String payload, Map<String, String> headers) {
    // Mode 1 is applied whenever the payload or headers are missing, a header is absent or
    // non-numeric (valueOf throws), or the signature differs. The signed text is the payload
    // followed by the decimal mode and timestamp, so payload "{}" with mode 2 and timestamp 1700
    // gives "{}21700", compared case-insensitively.
    int mode = 1;
    try {
      if (!TextUtils.isEmpty(payload) && headers != null) {
        int srvMode = Integer.valueOf(
            headers.get(StringCrypto.decrypt("")));
        long ts = Long.valueOf(headers.get(StringCrypto.decrypt("")));
        String sign = headers.get(StringCrypto.decrypt(""));
        String localSign = KeyEncoder.encode(payload + srvMode + ts);
        if (localSign != null && localSign.equalsIgnoreCase(sign)) {
          mode = srvMode;
        }
      }
    } catch (Throwable ignored) {
    }
    // Called on every response, even an unchanged one; setMode does nothing when the value is the
    // same.
    SdkModeManager.setMode(mode);
  }

  @NonNull
  private JSONObject buildDeviceInfo() {
    JSONObject object = new JSONObject();
    try {
      DeviceIdInfo loc = LocationHelper.getLocation(appContext);
      if (loc != null) {
        object.put(StringCrypto.decrypt(""), loc.latitude);
        object.put(StringCrypto.decrypt(""), loc.longitude);
      }
    } catch (Exception ignored) {
    }
    try {
      object.put(StringCrypto.decrypt(""), DeviceInfoUtils.getIpAddress(true));
      object.put(StringCrypto.decrypt(""), DeviceIdProvider.getDeviceId(appContext));
      object.put(StringCrypto.decrypt(""), Build.MODEL);
      object.put(StringCrypto.decrypt(""), NetworkUtils2.getNetworkType(appContext));
      object.put(StringCrypto.decrypt(""), 1);
      object.put(StringCrypto.decrypt(""), String.valueOf(Build.VERSION.RELEASE));
      object.put(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
      object.put(StringCrypto.decrypt(""), DownloadUtils.getSdkVersion());
      object.put(StringCrypto.decrypt(""), AppUtils.getPackageName2());
      final boolean isDownloadUnavailable =
          AppUtils.isDownloadUnavailable(appContext, AppUtils.getPackageName2());
      // Encoded as 2 when the download check reports available and 1 when it reports unavailable.
      object.put(StringCrypto.decrypt(""), !isDownloadUnavailable ? 2 : 1);
      object.put(StringCrypto.decrypt(""), AppUtils.getVersionName());
      object.put(StringCrypto.decrypt(""), Build.MANUFACTURER);
      object.put(StringCrypto.decrypt(""), AdSdkManager.getInstance().getAppId());
      // The timestamp is in seconds, not milliseconds.
      long ts = System.currentTimeMillis() / 1000;
      object.put(StringCrypto.decrypt(""), ts);
      // The signature is the MD5 of the app id, the seconds timestamp and a fixed suffix; with a
      // null app id the hash input is the empty string.
      String unsign = AdSdkManager.getInstance().getAppId() != null ? AdSdkManager.getInstance().getAppId() + ts + StringCrypto.decrypt("") : "";
      object.put(StringCrypto.decrypt(""), Md5Utils.md5(unsign));
      Logger.info(StringCrypto.decrypt(""), StringCrypto.decrypt("") + AppUtils.getVersionName() + StringCrypto.decrypt("") + Build.MANUFACTURER);
    } catch (Exception ignored) {
    }
    return object;
  }

  /**
   * With encryption on, the body is encrypted under a key derived from a random key, and the
   * random key is prefixed to the ciphertext, tagged 2. An empty result or an exception falls back
   * to the plain JSON, tagged 0.
   */
  private JSONObject encryptRequest(JSONObject requestBody) {
    JSONObject result = new JSONObject();
    if (requestBody == null) {
      return result;
    }

    try {
      if (encryptEnabled) {
        String randomKey = CryptoUtils.generateKey();
        String signKey = CryptoUtils.deriveKey(randomKey);
        String combined = "" + randomKey + CryptoUtils.encrypt(requestBody.toString(), signKey);
        if (!TextUtils.isEmpty(combined)) {
          result.put(StringCrypto.decrypt(""), combined);
          result.put(StringCrypto.decrypt(""), 2);
        } else {
          result.put(StringCrypto.decrypt(""), requestBody.toString());
          result.put(StringCrypto.decrypt(""), 0);
        }
      }
    } catch (Exception e) {
      try {
        result.put(StringCrypto.decrypt(""), requestBody.toString());
        result.put(StringCrypto.decrypt(""), 0);
      } catch (Exception ignored) {
      }
    }
    // When encryption is off, the empty wrapper is discarded and the raw body is sent.
    return encryptEnabled ? result : requestBody;
  }

  /**
   * An inner, non-static class so it can reach the enclosing instance's listener.
   */
  class SyncReceiver extends BroadcastReceiver {

    private SyncReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent == null) {
        return;
      }
      // A missing type reads as -1, matches neither constant and is ignored.
      int type = intent.getIntExtra(StringCrypto.decrypt(""), -1);
      if (type == MSG_CONFIG_GET) {
        long newTimestamp = intent.getLongExtra(StringCrypto.decrypt(""), -1);
        if (newTimestamp > 0) {
          // Adopts the other process's fetch time so this process also waits ten minutes; the
          // value overwrites the local one without comparison.
          lastFetchTime.set(newTimestamp);
        }
      } else if (type == MSG_CONFIG_UPDATE) {
        String extra = intent.getStringExtra(StringCrypto.decrypt(""));
        if (!TextUtils.isEmpty(extra)) {
          try {
            JSONObject obj = new JSONObject(extra);
            if (listener != null) {
              // Config from another process goes straight to this process's listener without being
              // broadcast again, so messages do not bounce between processes.
              listener.onConfigFetched(obj);
            }
          } catch (Throwable ignored) {
          }
        }
      }
    }
  }

  /**
   * Message types carried in the broadcast extra, shared by the senders and SyncReceiver.
   */
  private static final int MSG_CONFIG_UPDATE = 2;
  private static final int MSG_CONFIG_GET = 1;
}
