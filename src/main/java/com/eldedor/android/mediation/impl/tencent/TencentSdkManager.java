package com.eldedor.android.mediation.impl.tencent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.eldedor.android.mediation.impl.MediationInitializer;

/**
 * GDT builds its ads on an Activity: the callback gets the one handed in or the one in front.
 * Without any, the callback is not called and the loader's time-out or the caller goes on.
 */
public final class TencentSdkManager {
    public interface SdkInitCallback {
        /** Called by init. */
        default void onSdkReady(Activity activity) {
        }

        /** Called by requestActivity. */
        default void onReady(Activity activity) {
        }
    }

    private static final TencentSdkManager INSTANCE = new TencentSdkManager();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TencentSdkManager() {
    }

    public static TencentSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, final SdkInitCallback callback) {
        post(context, callback, true);
    }

    public void requestActivity(Context context, final SdkInitCallback callback) {
        post(context, callback, false);
    }

    /** Hands the activity to onSdkReady (init) or onReady on the main thread. */
    private void post(Context context, final SdkInitCallback callback, final boolean init) {
        final Activity activity = activityOf(context);
        if (activity == null || callback == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (init) {
                    callback.onSdkReady(activity);
                } else {
                    callback.onReady(activity);
                }
            }
        });
    }

    private static Activity activityOf(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (MediationInitializer.mRecentActivity != null) {
            return MediationInitializer.mRecentActivity.get();
        }
        return null;
    }
}
