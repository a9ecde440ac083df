package app.download.ipc;

import android.app.Activity;
import android.support.v4.app.Fragment;

public interface PageLifecycleListener {
    void trackActivityEnter(@NonNull2 Activity activity);

    void trackFragmentEnter(@NonNull2 Fragment fragment);

    void trackActivityExit(@NonNull2 Activity activity);

    void onActivityPause(@NonNull2 Activity activity);

    void onFragmentPause(@NonNull2 Fragment fragment);

    void onActivityResume(@NonNull2 Activity activity);

    void onFragmentResume(@NonNull2 Fragment fragment);

    void onActivityStop(@NonNull2 Activity activity);

    void onFragmentStop(@NonNull2 Fragment fragment);

    void startTracking();
}
