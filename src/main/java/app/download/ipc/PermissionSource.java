package app.download.ipc;

import android.content.Context;

/**
 * Where a permission request comes from (an activity, a fragment, a context).
 */
public interface PermissionSource {
    Context getContext();
}
