/*
 * Serves as the base for command handlers that must check a signed message before acting. It keeps
 * a callback that subclasses may read. verifySignature treats requestId as a Base64 signature over
 * the bytes of a message-id string and checks it with the given public key through SignatureUtil.
 * When the global signature check is disabled it returns true. A null key, empty input or any
 * exception makes it return false, so callers never see an exception from it.
 */
package com.vivo.push.command;

import android.text.TextUtils;
import android.util.Base64;

import com.vivo.push.BaseCommand;
import com.vivo.push.PushCommand;
import com.vivo.push.PushManager;
import com.vivo.push.sdk.PushMessageCallback;
import com.vivo.push.util.PushLog;
import com.vivo.push.util.SignatureUtil;

import java.security.PublicKey;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public abstract class SignatureVerifyHandler extends BaseCommand
{
    /**
     * Stays null until setCallback is called; subclasses that use it must allow for that.
     */
    protected PushMessageCallback callback;

    SignatureVerifyHandler(PushCommand command)
    {
        super(command);
    }

    public final void setCallback(PushMessageCallback callback)
    {
        this.callback = callback;
    }

    /**
     * The checks run in a fixed order: check flag, key, msgId, requestId. The first one that fails
     * logs and returns false without looking further.
     */
    public final boolean verifySignature(PublicKey key, String msgId, String requestId)
    {
        // With the check disabled every message counts as verified.
        if(!PushManager.getInstance().isSignatureCheckEnabled())
        {
            PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return true;
        }

        if(key == null)
        {
            PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }

        if(TextUtils.isEmpty(msgId))
        {
            PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }

        if(TextUtils.isEmpty(requestId))
        {
            PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }

        try
        {
            // Only the hash of msgId is logged here, next to the request id.
            PushLog.debug(StringCrypto.decryptString(""), msgId.hashCode() + StringCrypto.decryptString("") + requestId);

            // Malformed Base64 in requestId, or an unknown charset name for getBytes, throws and
            // lands in the catch below, so the result is false.
            if(SignatureUtil.verify(msgId.getBytes(StringCrypto.decryptString("")), key, Base64.decode(requestId, Base64.NO_WRAP)))
            {
                PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return true;
            }
            else
            {
                PushLog.debug(StringCrypto.decryptString(""), new StringBuilder(StringCrypto.decryptString("")).append(msgId).toString());
                PushLog.error(context, new StringBuilder(StringCrypto.decryptString("")).append(msgId).toString());
                return false;
            }
        }
        catch(Exception e)
        {
            // The failure is reported and treated as not verified rather than propagated.
            ErrorReporter2.report(e);
            PushLog.debug(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return false;
        }
    }
}
