/*
 * Turns an intent whose flags value is 4105 into a ResponseMessage. It reads six string extras,
 * decrypts each with CipherUtils and parses the first two as integers. Any other flags value
 * yields null, and any parsing failure is logged at debug level and also returns null, so callers
 * can treat null as not handled or unreadable.
 */
package app.download.ipc;

import android.content.Context;
import android.content.Intent;

public final class CommandMessageHandler extends BaseMessageHandler {

    @Override
    public final BaseMessage handleMessage(Context context, int flags, Intent intent) {

        BaseMessage message = null;

        // Only flags 4105 are parsed; every other value returns null.
        if (4105 == flags) {
            message = parseIntent(intent);
        }

        return message;
    }

    @Override
    public final BaseMessage parseIntent(Intent intent) {
        try {
            // 接收属性变量
            ResponseMessage response = new ResponseMessage();

            // A non-numeric decrypted value makes Integer.parseInt throw, which the catch below
            // turns into a null result.
            response.setResultCode(Integer.parseInt(CipherUtils.decrypt(intent.getStringExtra(
                StringDecoder.decryptString(""))
            )));
            response.setErrorCode(Integer.parseInt(CipherUtils.decrypt(intent.getStringExtra(
                StringDecoder.decryptString(""))
            )));
            response.setExtra(CipherUtils.decrypt(intent.getStringExtra(
                StringDecoder.decryptString(""))
            ));
            response.setRequestId(CipherUtils.decrypt(intent.getStringExtra(
                StringDecoder.decryptString(""))
            ));
            response.setUserAccount(CipherUtils.decrypt(intent.getStringExtra(
                StringDecoder.decryptString(""))
            ));
            response.setPayload(CipherUtils.decrypt(intent.getStringExtra(
                StringDecoder.decryptString(""))
            ));

            PushClientLog.debug(
                StringDecoder.decryptString("") + response.toString());
            return response;
        } catch (Exception e) {
            PushClientLog.debug(StringDecoder.decryptString("") + e.getMessage());
            return null;
        }
    }
}
