package app.download.ipc;

import java.util.List;

/**
 * Runs with the permissions a request granted or denied.
 */
public interface PermissionAction {
    void onAction(List<String> permissions);
}
