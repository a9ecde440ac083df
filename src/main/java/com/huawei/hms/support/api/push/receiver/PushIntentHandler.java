/*
 * Checks incoming push broadcast intents and dispatches them. handleIntent filters by action and
 * required byte-array extras and reads an optional message type and notification id.
 * dispatchMessage then builds a PushMessageConfig from the message and signature and drops it if
 * it is invalid. Messages without a type run now or are rescheduled after a delay. Messages with a
 * type cancel pending work, and one type also dispatches the click action.
 */
package com.huawei.hms.support.api.push.receiver;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.api.push.clickaction.PushActionHandler;
import com.huawei.hms.support.api.push.message.PushMessageConfig;
import com.huawei.hms.support.api.push.notification.PushTask;
import com.huawei.hms.support.api.push.util.PackageUtils;
import com.huawei.hms.support.log.a_2;

import org.json.JSONArray;

import app.download.ipc.StringCrypto;

public class PushIntentHandler {

    /**
     * Handles push message intents that are received by the receiver
     *
     * @param context the current Context
     * @param intent the received Intent
     */
    public void handleIntent(Context context, Intent intent) {
        // Both catch blocks end processing quietly, so a malformed intent cannot throw an
        // exception out to the caller.
        try {
            if (context == null || intent == null) {
                a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return;
            }
            String intentType = intent.getAction();

            // Only three specific actions are handled; any other action returns without logging.
            if (!StringCrypto.decryptString("").equals(intentType)
                    && !StringCrypto.decryptString("").equals(intentType)
                    && !StringCrypto.decryptString("").equals(intentType)) {
                return;
            }
            // The message and signature extras must both be present and non-null before any
            // parsing starts.
            if (!intent.hasExtra(StringCrypto.decryptString(""))
                    || !intent.hasExtra(StringCrypto.decryptString(""))) {
                a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return;
            }

            byte[] message = intent.getByteArrayExtra(StringCrypto.decryptString(""));
            byte[] sign = intent.getByteArrayExtra(StringCrypto.decryptString(""));
            if (null == message || null == sign) {
                a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return;
            }

            // A null message type later selects routeMessage; a present type selects
            // handleAppMessage.
            String msgType = null;
            if (intent.hasExtra(StringCrypto.decryptString(""))) {
                msgType = intent.getStringExtra(StringCrypto.decryptString(""));
            }

            // Stays 0 when the extra is absent; getIntExtra also returns the default 0 if the
            // stored value is not an int.
            int notificationId = 0;
            if (intent.hasExtra(StringCrypto.decryptString(""))) {
                notificationId = intent.getIntExtra(StringCrypto.decryptString(""), 0);
                a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + notificationId);
            }

            dispatchMessage(context, intent, message, sign, msgType, notificationId);

        } catch (RuntimeException e) {
            a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (Exception e) {
            a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }

    private void dispatchMessage(Context context, Intent intent, byte[] message, byte[] sign, String msgType, int notificationId) {
        PushMessageConfig msg = new PushMessageConfig(message, sign);
        // An invalid message stops here, before any action, scheduling or cancellation.
        if (!msg.isValid()) {
            a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return;
        }
        a_2.b(StringCrypto.decryptString(""),
                StringCrypto.decryptString("") + msg.getId() + StringCrypto.decryptString("") + msg.getAction() + StringCrypto.decryptString("") + msgType);

        if (null == msgType) {
            routeMessage(context, intent, msg);
        } else {
            handleAppMessage(context, intent, msgType, msg, notificationId);
        }
    }

    private void routeMessage(Context context, Intent intent, PushMessageConfig msg) {
        a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + msg.getAction());
        // A message whose action is not allowed is dropped with no further handling.
        if (PushActionHandler.isAllowedAction(msg.getAction())) {
            // No delay: handle now; otherwise re-deliver the intent later
            long delayMills = PackageUtils.getDelayMillis(msg.getDelay());
            // For example, a delay that maps to 0 ms starts a PushTask at once with the intent's
            // request id. A delay that maps to 5000 ms re-sends this same intent after 5000 ms
            // instead.
            if (0 == delayMills) {
                String requestId = intent.getStringExtra(StringCrypto.decryptString(""));
                new PushTask(context, msg, requestId).start();
            } else {
                a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                // Setting the package restricts the rescheduled broadcast to this app's own
                // components.
                intent.setPackage(context.getPackageName());
                PackageUtils.scheduleBroadcast(context, intent, delayMills);
            }
        }
    }

    private void handleAppMessage(Context context, Intent intent, String msgType, PushMessageConfig msg, int notificationId) {
        a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

        // Any type other than this constant cancels the scheduled broadcast that matches this
        // intent. The constant type instead cancels the notification with the given id and then
        // runs the click handling below.
        if (!StringCrypto.decryptString("").equals(msgType)) {
            PackageUtils.cancelScheduledBroadcast(context, intent);
        } else {
            PackageUtils.cancelNotification(context, notificationId);
        }
        if (StringCrypto.decryptString("").equals(msgType)) {
            PushActionHandler clickAction = new PushActionHandler(context, msg);
            clickAction.dispatch();

            // The extras must parse as a JSON array; a parse failure is caught, and the click
            // dispatch above has already run.
            if (null != msg.getExtras()) {
                try {
                    JSONArray jsonArray = new JSONArray(msg.getExtras());
                    Intent ext = new Intent(StringCrypto.decryptString(""));
                    // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach the message's package
                    // even if that app is in the stopped state.
                    ext.putExtra(StringCrypto.decryptString(""), jsonArray.toString()).setPackage(msg.getPackageName()).setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);

                    context.sendBroadcast(ext);
                } catch (Exception e) {
                    a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString());
                }
            }
        }
    }

}
