package app.download.ipc;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PermissionRequest implements PermissionRequestBuilder {
    private static final PermissionChecker PROVIDER_CHECKER = new StandardPermissionChecker();
    private PermissionSource source;
    private String[] permissions;
    private PermissionAction deniedListener;
    private PermissionAction grantedListener;

    PermissionRequest(PermissionSource source) {
        this.source = source;
    }

    @NonNull
    @Override
    public PermissionRequestBuilder permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    @NonNull
    @Override
    public PermissionRequestBuilder permissionGroups(String[]... permissions) {
        List<String> permissionList = new ArrayList<>();
        for (String[] permissionArray : permissions) {
            permissionList.addAll(Arrays.asList(permissionArray));
        }
        this.permissions = permissionList.toArray(new String[permissionList.size()]);
        return this;
    }

    @NonNull
    @Override
    public PermissionRequestBuilder onGranted(PermissionAction listener) {
        this.grantedListener = listener;
        return this;
    }

    @NonNull
    @Override
    public PermissionRequestBuilder onDenied(PermissionAction listener) {
        this.deniedListener = listener;
        return this;
    }

    @Override
    public void start() {
        List<String> requestedPermissions
                = Arrays.asList(permissions);
        PermissionTracker.trackRequested(requestedPermissions);

        List<String> propertyDeniedPermission = deniedPermissions(source, permissions);
        if (propertyDeniedPermission.isEmpty())
            notifyGranted();
        else
            notifyDenied(propertyDeniedPermission);
    }

    @NonNull
    @Override
    public PermissionRequestBuilder rationale(PermissionRationale listener) {
        return this;
    }

    private void notifyGranted() {
        List<String> permissions = Arrays.asList(this.permissions);
        try {
            if (grantedListener != null) {
                grantedListener.onAction(permissions);
            }
            PermissionTracker.trackGranted(permissions);
        } catch (Exception exception) {
            if (deniedListener != null)
                deniedListener.onAction(permissions);
        }
    }

    private void notifyDenied(@NonNull List<String> permissions) {
        if (deniedListener != null)
            deniedListener.onAction(permissions);

        PermissionTracker.trackDenied(permissions);
    }

    // Returns the permissions the checker reports as not granted.
    private static List<String> deniedPermissions(@NonNull PermissionSource source, @NonNull String... permission) {
        List<String> deniedList = new ArrayList<>(1);
        for (String p : permission) {
            if (!PROVIDER_CHECKER.hasPermission(source.getContext(), p)) {
                deniedList.add(p);
            }
        }
        return deniedList;
    }
}
