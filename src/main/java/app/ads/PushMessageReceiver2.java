package app.ads;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hms.support.api.push.PushReceiver;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.StringCrypto;

public class PushMessageReceiver2 extends BroadcastReceiver  {
    public static final String ACTION_PUSH_EVENT = StringCrypto.decryptString("");
    public static final String ACTION_PUSH_TOKEN = StringCrypto.decryptString("");
    public static final String ACTION_PUSH_STATE = StringCrypto.decryptString("");
    private static final String EMPTY_VALUE = "";

    private static List<PushListener> listeners = new ArrayList<>();
    private static final Object lock = new Object();

    private static PushReceiver pushReceiver;

    static {
        try {
            pushReceiver = new PushReceiver() {
                @Override
                public void onToken(Context context, String token, Bundle extras) {
                    Intent intent = new Intent();
                    intent.setAction(StringCrypto.decryptString(""));
                    intent.putExtra(StringCrypto.decryptString(""), token);
                    notifyListeners(intent);
                }

                @Override
                public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
                    try {
                        String content = new String(msg, StringCrypto.decryptString(""));
                        Intent intent = new Intent();
                        intent.setAction(StringCrypto.decryptString(""));
                        intent.putExtra(StringCrypto.decryptString(""), content);
                        notifyListeners(intent);
                    } catch (Exception e) {
                    }
                    return false;
                }

                @Override
                public void onEvent(Context context, PushReceiver.Event event, Bundle extras) {
                    Intent intent = new Intent();
                    intent.setAction(StringCrypto.decryptString(""));
                    int notificationId = 0;
                    if (PushReceiver.Event.NOTIFICATION_OPENED.equals(event) || PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
                        notificationId = extras.getInt(StringCrypto.decryptString(""), 0);
                        if (notificationId != 0) {
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringCrypto.decryptString(""));
                            notificationManager.cancel(notificationId);
                        }
                    }
                    String customContent = extras.getString(StringCrypto.decryptString(""));
                    String resultContent = StringCrypto.decryptString("") + notificationId +
                            StringCrypto.decryptString("") + customContent;
                    intent.putExtra(StringCrypto.decryptString(""), resultContent);
                    notifyListeners(intent);
                    super.onEvent(context, event, extras);
                }

                @Override
                public void onPushState(Context context, boolean pushState) {
                    Intent intent = new Intent();
                    intent.setAction(StringCrypto.decryptString(""));
                    intent.putExtra(StringCrypto.decryptString(""), StringCrypto.decryptString("") + pushState);
                    notifyListeners(intent);
                }
            };
        } catch (Throwable t) {
        }
    }

    public static void addListener(PushListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    public static void removeListener(PushListener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }

    private static void notifyListeners(Intent intent) {
        synchronized (lock) {
            for (PushListener listener : listeners) {
                if (listener != null) {
                    listener.onMessage(intent);
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (pushReceiver != null) {
            pushReceiver.onReceive(context, intent);
        }
    }

    public interface PushListener {
        void onMessage(Intent intent);
    }
}
