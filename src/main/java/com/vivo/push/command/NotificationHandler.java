/*
 * Handles an incoming notification command through a chain of gates, and stops at the first one
 * that fails. Each failed gate sends an ExtrasCommand with its own code, the request id and, when
 * present, the app token. The gates are whether this package supports push (2101), whether push is
 * enabled in the client config (1020), the signature check (1021) and, on Android N and later,
 * whether the user allows notifications (2104). An arrival acknowledgement is sent only after the
 * first gate passes. When every gate passes, the item goes to NotificationImageLoader on
 * TaskExecutor, which does the callback and display work off this thread.
 */
package com.vivo.push.command;

import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.push.PushCommand;
import com.vivo.push.PushManager;
import com.vivo.push.TaskExecutor;
import com.vivo.push.cache.ClientConfigManagerImpl;
import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.protocol.ArrivedCommand;
import com.vivo.push.protocol.ExtrasCommand;
import com.vivo.push.protocol.NotificationItemCommand;
import com.vivo.push.util.AppUtil;
import com.vivo.push.util.ClientUtil;
import com.vivo.push.util.PushLog;
import com.vivo.push.util.StatsUtil;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

final class NotificationHandler extends SignatureVerifyHandler {

    NotificationHandler(PushCommand pushCommand) {
        super(pushCommand);
    }

    @Override
    protected final void handle(PushCommand pushCommand) {
        String str;
        StringBuilder stringBuilder;
        // The config flag is read up front but only used after the support check and the arrival
        // acknowledgement.
        boolean isEnablePush = ClientConfigManagerImpl.getInstance(this.context).isEnablePush();
        NotificationItemCommand notificationItemCommand = (NotificationItemCommand) pushCommand;
        if (ClientUtil.isPushSupported(this.context, this.context.getPackageName())) {
            // The request id is echoed back so that the server can match this arrival to the
            // message it sent.
            ArrivedCommand arrivedCommand = new ArrivedCommand(String.valueOf(notificationItemCommand.getRequestId()));
            PushManager.getInstance().sendCommand(arrivedCommand);
            str = StringCrypto.decryptString("");
            stringBuilder = new StringBuilder(StringCrypto.decryptString(""));
            stringBuilder.append(this.context.getPackageName());
            stringBuilder.append(StringCrypto.decryptString(""));
            stringBuilder.append(isEnablePush);
            PushLog.d(str, stringBuilder.toString());
            if (isEnablePush) {
                String str2;
                // Verification happens only when PushManager reports push support; otherwise the
                // signature is not checked. The signed content is the message id as a decimal
                // string, checked against this app's public key.
                if (!PushManager.getInstance().isSupportPush() || verifySignature(AppUtil.getPublicKey(this.context), String.valueOf(notificationItemCommand.getMsgId()), notificationItemCommand.getSignature())) {
                    // NotificationManager.areNotificationsEnabled exists only from API 24 (N), so
                    // older devices skip this gate and go straight to display.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        str = StringCrypto.decryptString("");
                        NotificationManager notificationManager = (NotificationManager) this.context.getSystemService(str);

                        // A null manager is treated as notifications enabled, so display goes
                        // ahead.
                        if (notificationManager != null && !notificationManager.areNotificationsEnabled()) {
                            str2 = StringCrypto.decryptString("");
                            stringBuilder = new StringBuilder(StringCrypto.decryptString(""));
                            stringBuilder.append(this.context.getPackageName());
                            stringBuilder.append(StringCrypto.decryptString(""));
                            PushLog.w(str2, stringBuilder.toString());
                            PushLog.reportLog(this.context, StringCrypto.decryptString(""));
                            // Code 2104 tells the server that the message arrived but that the
                            // user has blocked notifications for this app.
                            ExtrasCommand extrasCommand = new ExtrasCommand(2104L);
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put(StringCrypto.decryptString(""), String.valueOf(notificationItemCommand.getRequestId()));
                            // str is reused here to hold the app token. The token is added to the
                            // map only when it is non-empty.
                            str = AppUtil.getAppToken(this.context, this.context.getPackageName());
                            if (!TextUtils.isEmpty(str)) {
                                hashMap.put(StringCrypto.decryptString(""), str);
                            }
                            extrasCommand.setExtras(hashMap);
                            PushManager.getInstance().sendCommand(extrasCommand);
                            return;
                        }
                    }
                    InsideNotificationItem notificationItem = notificationItemCommand.getNotificationItem();
                    if (notificationItem != null) {
                        int targetType = notificationItem.getTargetType();
                        str2 = notificationItem.getTragetContent();
                        String str3 = StringCrypto.decryptString("");
                        StringBuilder stringBuilder2 = new StringBuilder(StringCrypto.decryptString(""));
                        stringBuilder2.append(targetType);
                        stringBuilder2.append(StringCrypto.decryptString(""));
                        stringBuilder2.append(str2);
                        PushLog.d(str3, stringBuilder2.toString());
                        // The app callback and any image download run on TaskExecutor, not on the
                        // thread that handles the command.
                        TaskExecutor.execute(new NotificationImageLoader(this, notificationItem, notificationItemCommand));
                        return;
                    }
                    // A verified command with no notification item is logged, uploaded with its
                    // request id and reported as stat 1027, and no reply command is sent.
                    PushLog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    PushLog.uploadLog(this.context, new StringBuilder(StringCrypto.decryptString("")).append(notificationItemCommand.getRequestId()).toString());
                    StatsUtil.report(this.context, notificationItemCommand.getRequestId(), 1027L);
                    return;
                }
                // Code 1021 is sent when the signature check fails.
                ExtrasCommand extrasCommand2 = new ExtrasCommand(1021L);
                HashMap<String, String> hashMap2 = new HashMap<>();
                hashMap2.put(StringCrypto.decryptString(""), String.valueOf(notificationItemCommand.getRequestId()));
                String appToken2 = AppUtil.getAppToken(this.context, this.context.getPackageName());
                if (!TextUtils.isEmpty(appToken2)) {
                    hashMap2.put(StringCrypto.decryptString(""), appToken2);
                }
                extrasCommand2.setExtras(hashMap2);
                PushManager.getInstance().sendCommand(extrasCommand2);
                return;
            }
            // Code 1020 is sent when push is disabled in the client config. The arrival
            // acknowledgement has already gone out by this point.
            ExtrasCommand extrasCommand3 = new ExtrasCommand(1020L);
            HashMap<String, String> hashMap3 = new HashMap<>();
            hashMap3.put(StringCrypto.decryptString(""), String.valueOf(notificationItemCommand.getRequestId()));
            String appToken3 = AppUtil.getAppToken(this.context, this.context.getPackageName());
            if (!TextUtils.isEmpty(appToken3)) {
                hashMap3.put(StringCrypto.decryptString(""), appToken3);
            }
            extrasCommand3.setExtras(hashMap3);
            PushManager.getInstance().sendCommand(extrasCommand3);
            return;
        }
        // Code 2101 is sent when this package does not support push. No arrival acknowledgement
        // was sent on this path.
        ExtrasCommand extrasCommand4 = new ExtrasCommand(2101L);
        HashMap<String, String> hashMap4 = new HashMap<>();
        hashMap4.put(StringCrypto.decryptString(""), String.valueOf(notificationItemCommand.getRequestId()));
        String appToken4 = AppUtil.getAppToken(this.context, this.context.getPackageName());
        if (!TextUtils.isEmpty(appToken4)) {
            hashMap4.put(StringCrypto.decryptString(""), appToken4);
        }
        extrasCommand4.setExtras(hashMap4);
        PushManager.getInstance().sendCommand(extrasCommand4);
    }
}
