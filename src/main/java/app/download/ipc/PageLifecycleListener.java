/*
 * Declares the callbacks a page tracker receives as activities and fragments enter, pause, resume
 * or stop and as activities exit, plus startTracking to begin; every callback takes a non-null
 * page object.
 */
package app.download.ipc;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.annotation.NonNull;

public interface PageLifecycleListener {
    void trackActivityEnter(@NonNull Activity activity);

    void trackFragmentEnter(@NonNull Fragment fragment);

    void trackActivityExit(@NonNull Activity activity);

    void onActivityPause(@NonNull Activity activity);

    void onFragmentPause(@NonNull Fragment fragment);

    void onActivityResume(@NonNull Activity activity);

    void onFragmentResume(@NonNull Fragment fragment);

    void onActivityStop(@NonNull Activity activity);

    void onFragmentStop(@NonNull Fragment fragment);

    void startTracking();
}
