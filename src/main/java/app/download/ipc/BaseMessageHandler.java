package app.download.ipc;

import android.content.Context;
import android.content.Intent;

/**
 * Turns one kind of push service intent into its message; other kinds answer null.
 */
public abstract class BaseMessageHandler implements ActivityResultHandler {
    public abstract BaseMessage handleMessage(Context context, int flags, Intent intent);

    public abstract BaseMessage parseIntent(Intent intent);

    @Override
    public BaseMessage onActivityResult(Context context, int requestCode, Intent data) {
        return handleMessage(context, requestCode, data);
    }
}
