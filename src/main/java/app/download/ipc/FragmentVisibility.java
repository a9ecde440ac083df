/*
 * Reports whether a fragment is really shown on screen: it must be added, not hidden, and have a
 * view whose visibility is VISIBLE, checked in that order.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Fragment可见性
 */
public class FragmentVisibility {
    public static boolean isVisible(@NonNull Fragment fragment) {
        //Fragment不是Added状态，或者被Hide了，证明不可见
        return fragment.isAdded() && !fragment.isHidden()
                //关联的View也需要判断下
                && fragment.getView() != null
                && fragment.getView().getVisibility() == View.VISIBLE;
    }

    /**
     * Repeats the support-library test for the platform android.app.Fragment, a separate type that
     * the first overload does not accept.
     */
    public static boolean isVisible(@NonNull android.app.Fragment fragment) {
        //Fragment不是Added状态，或者被Hide了，证明不可见
        return fragment.isAdded() && !fragment.isHidden()
                //关联的View也需要判断下
                && fragment.getView() != null
                && fragment.getView().getVisibility() == View.VISIBLE;
    }
}
