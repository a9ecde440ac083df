package app.download.ipc;

import android.content.Context;

public interface EventHandler2 {

    void handleEvent(Context ctx, BaseMessage event, ResultListener2 listener);

}
