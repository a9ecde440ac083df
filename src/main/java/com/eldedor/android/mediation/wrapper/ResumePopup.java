/*
 * Popup driven by activity status changes. When the app comes from background to foreground it
 * shows cached material if the resumed activity matches the show trigger's class. While it stays
 * in the foreground it requests material instead.
 */
package com.eldedor.android.mediation.wrapper;

import android.support.annotation.NonNull;
import app.download.id.ipc.Resumable;
import app.download.ipc.StringCrypto;
import kotlin.jvm.internal.Intrinsics;

public final class ResumePopup extends ActivityPopup implements Resumable {
    private boolean mLastIsRunInBackground;

    /**
     * Compares the previous and current background flags. Going from true to false shows material,
     * and going from false to false requests it. Any status that is in the background does nothing
     * but still updates the flag. Because the flag starts false, the first foreground status
     * triggers a request, not a show.
     */
    @Override
    protected void dispatchShow(@NonNull PopupLifecycle.ActivityStatus status) {

        Intrinsics.checkNotNullParameter(status, StringCrypto.decryptString(""));
        // 从后台回到前台时展示物料；一直在前台时请求物料
        if (mLastIsRunInBackground && !status.isRunInBackground()) {
            // isAssignableFrom lets subclasses of the trigger class qualify as well.
            if (this.getShowTrigger().getClzz().isAssignableFrom(status.getActivity().getClass())) {
                checkAndShowMaterial();
            }
        } else if (!mLastIsRunInBackground && !status.isRunInBackground()) {
            checkAndRequestMaterial();
        }

        mLastIsRunInBackground = status.isRunInBackground();
    }

    /**
     * Builds a ResumePopup and fills it through putValues, so it takes the same settings as other
     * ActivityPopup builders.
     */
    public static class Builder extends ActivityPopup.Builder {
        @Override
        @NonNull
        public ResumePopup build() {
            ResumePopup popup = new ResumePopup();
            this.putValues(popup);
            return popup;
        }
    }
}
