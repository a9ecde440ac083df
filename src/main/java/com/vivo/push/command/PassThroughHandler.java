/*
 * Handles a pass-through message command that is delivered to the app as data rather than shown as
 * a notification. An arrival acknowledgement is always sent first. After that, a push-disabled
 * client config replies with ExtrasCommand 1020, and a failed signature check replies with 1021.
 * Each reply carries the request id and, when present, the app token. An accepted message is
 * logged and passed to PassThroughTask on TaskExecutor. A missing message is only logged.
 */
package com.vivo.push.command;

import android.text.TextUtils;

import com.vivo.push.PushCommand;
import com.vivo.push.PushManager;
import com.vivo.push.TaskExecutor;
import com.vivo.push.cache.ClientConfigManagerImpl;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.protocol.ArrivedCommand;
import com.vivo.push.protocol.ExtrasCommand;
import com.vivo.push.protocol.PassThroughCommand;
import com.vivo.push.util.AppUtil;
import com.vivo.push.util.PushLog;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

final class PassThroughHandler extends SignatureVerifyHandler {

    PassThroughHandler(PushCommand pushCommand) {
        super(pushCommand);
    }

    @Override
    protected final void handle(PushCommand pushCommand) {
        PassThroughCommand passThroughCommand = (PassThroughCommand) pushCommand;
        ArrivedCommand arrivedCommand = new ArrivedCommand(String.valueOf(passThroughCommand.getRequestId()));
        // The acknowledgement is sent before any check, so the server sees arrival even for
        // messages that are then refused.
        PushManager.getInstance().sendCommand(arrivedCommand);
        if (!ClientConfigManagerImpl.getInstance(this.context).isEnablePush()) {
            String str = StringCrypto.decryptString("");
            StringBuilder stringBuilder = new StringBuilder(StringCrypto.decryptString(""));
            // The whole command is appended to the log line through its toString.
            stringBuilder.append(pushCommand);
            stringBuilder.append(StringCrypto.decryptString(""));
            PushLog.d(str, stringBuilder.toString());
            ExtrasCommand extrasCommand = new ExtrasCommand(1020L);
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put(StringCrypto.decryptString(""), String.valueOf(passThroughCommand.getRequestId()));
            String appToken = AppUtil.getAppToken(this.context, this.context.getPackageName());
            if (!TextUtils.isEmpty(appToken)) {
                hashMap.put(StringCrypto.decryptString(""), appToken);
            }
            extrasCommand.setExtras(hashMap);
            PushManager.getInstance().sendCommand(extrasCommand);
            return;
        }
        // The signature is verified only when PushManager reports push support. Here the signed
        // content is the package name, whereas NotificationHandler signs the message id.
        if (!PushManager.getInstance().isSupportPush() || verifySignature(AppUtil.getPublicKey(this.context), passThroughCommand.getPackageName(), passThroughCommand.getSignature())) {
            UnvarnishedMessage message = passThroughCommand.getMessage();
            if (message != null) {
                int targetType = message.getTargetType();
                String tragetContent = message.getTragetContent();
                String str = StringCrypto.decryptString("");
                StringBuilder stringBuilder = new StringBuilder(StringCrypto.decryptString(""));
                stringBuilder.append(targetType);
                stringBuilder.append(StringCrypto.decryptString(""));
                stringBuilder.append(tragetContent);
                PushLog.d(str, stringBuilder.toString());
                // Delivering the message to the app happens on TaskExecutor, not on the thread
                // that handles the command.
                TaskExecutor.execute(new PassThroughTask(this, message));
            } else {
                // A missing message is only logged, and the server gets no reply command beyond
                // the earlier acknowledgement.
                PushLog.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        } else {
            // Code 1021 is sent when the signature check fails. The message is not delivered.
            ExtrasCommand extrasCommand2 = new ExtrasCommand(1021L);
            HashMap<String, String> hashMap2 = new HashMap<>();
            hashMap2.put(StringCrypto.decryptString(""), String.valueOf(passThroughCommand.getRequestId()));
            String appToken2 = AppUtil.getAppToken(this.context, this.context.getPackageName());
            if (!TextUtils.isEmpty(appToken2)) {
                hashMap2.put(StringCrypto.decryptString(""), appToken2);
            }
            extrasCommand2.setExtras(hashMap2);
            PushManager.getInstance().sendCommand(extrasCommand2);
        }
    }
}
