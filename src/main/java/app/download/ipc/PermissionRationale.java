package app.download.ipc;

import android.content.Context;

import java.util.List;

/**
 * Explains to the user why the permissions are asked for before they are asked again.
 */
public interface PermissionRationale {
    void showRationale(Context context, List<String> permissions, PermissionRequestBuilder request);
}
