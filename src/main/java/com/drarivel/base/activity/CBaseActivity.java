/*
 * Activity base reporting whether it is finishing or destroyed, with a Glide request manager bound
 * to it.
 */
package com.drarivel.base.activity;

import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.daltedex.business.base.BBaseActivity;

public abstract class CBaseActivity extends BBaseActivity {

    public boolean isFinishedOrDestroyed() {
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        return isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());
    }

    public RequestManager getRequestManager() {
        return Glide.with(this);
    }
}
