/*
 * Handles a repeal command by removing a shown notification. The command is read as a
 * MessageIdCommand, and its msgId2 serves as both the notification id and the signed text. When
 * the repeal check is off, or verifySignature accepts that text against the app's public key and
 * the request id, the notification with that id is removed and the outcome is logged, with stats
 * reported on success. When verification fails, nothing is removed; an ExtrasCommand carrying
 * 1021, the message id and, where resolvable, the package name is sent through PushManager
 * instead.
 */
package com.vivo.push.command;

import android.text.TextUtils;

import com.vivo.push.PushCommand;
import com.vivo.push.PushManager;
import com.vivo.push.protocol.ExtrasCommand;
import com.vivo.push.protocol.MessageIdCommand;
import com.vivo.push.util.AppUtil;
import com.vivo.push.util.NotifyAdapterUtil;
import com.vivo.push.util.PushLog;
import com.vivo.push.util.StatsUtil;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

final class RepealNotifyHandler extends SignatureVerifyHandler
{
    RepealNotifyHandler(PushCommand pushCommand)
    {
        super(pushCommand);
    }

    @Override
    protected final void handle(PushCommand pushCommand)
    {
        // The cast throws ClassCastException if any other command type reaches this handler. Two
        // separate flags apply: isRepealCheckEnabled here, and isSignatureCheckEnabled inside
        // verifySignature, which returns true when that flag is off.
        MessageIdCommand command = (MessageIdCommand)pushCommand;
        // When the check is on, a repeal with a bad signature is rejected and reported.
        if(!PushManager.getInstance().isRepealCheckEnabled()
                || verifySignature(AppUtil.getPublicKey(context),
                    command.getMsgIdString(), command.getRequestId()))
        {
            // The long id is narrowed to int, so values outside int range wrap; for example
            // 4294967297 becomes 1.
            boolean repealed = NotifyAdapterUtil.repealNotifyById(context, (int)command.getMsgId2());
            PushLog.debug(StringCrypto.decryptString(""),
                    new StringBuilder(StringCrypto.decryptString(""))
                            .append(command.getMsgId2())
                            .append(StringCrypto.decryptString(""))
                            .append(repealed).toString());
            if(repealed)
            {
                PushLog.info(context, new StringBuilder(StringCrypto.decryptString("")).append(command.getMsgId2()).toString());
                // Event 1031 is reported only when the repeal succeeded; the failure path below
                // only logs.
                StatsUtil.reportEvent(context, command.getMsgId2(), 1031L);
                return;
            }

            PushLog.debug(StringCrypto.decryptString(""), new StringBuilder(StringCrypto.decryptString("")).append(command.getMsgId2()).toString());
            PushLog.error(context, new StringBuilder(StringCrypto.decryptString("")).append(command.getMsgId2()).toString());
            return;
        }

        PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        // The report carries getMsgId from MessageCommand, which is -1 when absent, not the msgId2
        // used for the repeal.
        ExtrasCommand report = new ExtrasCommand(1021L);
        HashMap<String, String> extras = new HashMap<String, String>();
        extras.put(StringCrypto.decryptString(""), String.valueOf(command.getMsgId()));
        // The package name is added only when it resolves to a non-empty string, so the map may
        // hold the id alone.
        String packageName = AppUtil.resolvePackageName(context, context.getPackageName());
        if(!TextUtils.isEmpty(packageName))
        {
            extras.put(StringCrypto.decryptString(""), packageName);
        }
        report.setExtras(extras);
        PushManager.getInstance().sendCommand(report);
    }
}
