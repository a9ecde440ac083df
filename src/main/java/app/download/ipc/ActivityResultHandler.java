package app.download.ipc;

import android.content.Context;
import android.content.Intent;

public interface ActivityResultHandler {
    /*
     * handle the activity result.
     * */
    BaseMessage onActivityResult(Context context, int requestCode, Intent data);
}
