package com.daltedex.business.base;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

/** The root of the app's fragments. */
public class BBaseFragment extends Fragment {

    /** The activity this fragment is in, or null once detached. */
    public Activity getHostActivity() {
        return getActivity();
    }

    /** True while the fragment is added to a live activity. */
    public boolean isAlive() {
        Activity activity = getActivity();
        return isAdded() && !isDetached() && activity != null && !activity.isFinishing();
    }

    protected void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
