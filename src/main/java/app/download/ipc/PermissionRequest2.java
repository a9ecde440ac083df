package app.download.ipc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions: those already held are granted at once; the others are asked of the user
 * (through a small headless fragment of the hosting FragmentActivity), then onGranted or onDenied runs.
 */
public final class PermissionRequest2 {

    public interface Action {
        void onAction(List<String> permissions);
    }

    private static final String FRAGMENT_TAG = "permission_request";
    private static final int REQUEST_CODE = 0x5e;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private Action granted;
    private Action denied;

    private PermissionRequest2(Context context) {
        this.context = context;
    }

    public static PermissionRequest2 with(Context context) {
        return new PermissionRequest2(context);
    }

    public static PermissionRequest2 from(Context context) {
        return new PermissionRequest2(context);
    }

    public PermissionRequest2 permission(String... names) {
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public PermissionRequest2 permissions(String[] names) {
        return permission(names);
    }

    public PermissionRequest2 onGranted(Action action) {
        this.granted = action;
        return this;
    }

    public PermissionRequest2 onDenied(Action action) {
        this.denied = action;
        return this;
    }

    public void request() {
        start();
    }

    public void start() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            deliver(granted, permissions);
        } else if (context instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
            RequestFragment fragment = new RequestFragment();
            fragment.request = this;
            fragment.missing = missing;
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        } else {
            deliver(denied, missing);
        }
    }

    private static void deliver(Action action, List<String> list) {
        if (action != null) {
            action.onAction(list);
        }
    }

    /** Asks the user once it is added, and hands the answer back. */
    public static class RequestFragment extends Fragment {
        PermissionRequest2 request;
        List<String> missing;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                remove();
                return;
            }
            requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            if (requestCode != REQUEST_CODE || request == null) {
                return;
            }
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < names.length && i < results.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(names[i]);
                }
            }
            if (refused.isEmpty() && names.length > 0) {
                deliver(request.granted, request.permissions);
            } else {
                deliver(request.denied, refused.isEmpty() ? missing : refused);
            }
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
