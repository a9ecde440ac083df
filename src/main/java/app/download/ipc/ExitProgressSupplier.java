/*
 * Adapts an ExitProgressFrg.Factory to FragmentProvider. The factory method of wraps the factory,
 * and each createFragment call asks it for a new instance cast to a support Fragment.
 */
package app.download.ipc;

import android.support.v4.app.Fragment;

import com.solberix.tracker.menstrual.cycle.cherry.fragment.ExitProgressFrg;

public final class ExitProgressSupplier implements FragmentProvider {

    private final ExitProgressFrg.Factory holder;
    private ExitProgressSupplier(ExitProgressFrg.Factory factory) {
        holder = factory;
    }

    public static FragmentProvider of(ExitProgressFrg.Factory factory) {
        return new ExitProgressSupplier(factory);
    }

    @Override
    public Fragment createFragment() {
        // The cast throws ClassCastException if the factory yields something other than a support
        // Fragment.
        return (Fragment) holder.newInstance();
    }
}
