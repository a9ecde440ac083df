/*
 * Handles intents whose flags value is 4103. It decrypts seven string extras into a NotifyMessage,
 * parsing the code as an integer, then reports that message back through
 * PushManager3.reportMessage before returning it. Other flags values return null without
 * reporting, and a parsing failure is logged at debug level and yields null.
 */
package app.download.ipc;

import android.content.Context;
import android.content.Intent;

public final class NotifyMessageHandler extends BaseMessageHandler {

    @Override
    public final BaseMessage handleMessage(Context context, int flags, Intent intent) {

        BaseMessage message = null;
        // reportMessage is called even when parsing returned null; its own catch then logs the
        // exception that the null message causes.
        if (4103 == flags) {

            NotifyMessage notify =
                (NotifyMessage) (message = parseIntent(intent));
            // The third argument travels in the report intent's EXTRA_CONTENT extra as the status
            // flag.
            PushManager3.reportMessage(context, notify, StringDecoder.decryptString(""));
        }
        return message;
    }

    @Override
    public final BaseMessage parseIntent(Intent intent) {
        // Fields are read, decrypted and set in turn; the first exception, such as a non-numeric
        // code, abandons the whole message, logs at debug level and yields null.
        try {
            NotifyMessage notify = new NotifyMessage();

            notify.setCode(
                Integer.parseInt(
                    CipherUtils.decrypt(
                        intent.getStringExtra(
                            StringDecoder.decryptString(""))
                    )
                )
            );

            notify.setMessageId(
                CipherUtils.decrypt(
                    intent.getStringExtra(
                        StringDecoder.decryptString(""))
                )
            );

            notify.setPayload(
                CipherUtils.decrypt(
                    intent.getStringExtra(
                        StringDecoder.decryptString(""))
                )
            );

            notify.setTargetUrl(
                CipherUtils.decrypt(
                    intent.getStringExtra(
                        StringDecoder.decryptString(""))
                )
            );

            notify.setContent(
                CipherUtils.decrypt(
                    intent.getStringExtra(
                        StringDecoder.decryptString(""))
                )
            );
            notify.setIconUrl(
                CipherUtils.decrypt(
                    intent.getStringExtra(
                        StringDecoder.decryptString(""))
                )
            );

            notify.setTitle(
                CipherUtils.decrypt(
                    intent.getStringExtra(
                        StringDecoder.decryptString(""))
                )
            );
            PushClientLog.debug(
                StringDecoder.decryptString("") + notify.toString());
            return notify;
        } catch (Exception e) {
            PushClientLog.debug(
                StringDecoder.decryptString("") + e.getMessage());
            return null;
        }
    }
}
