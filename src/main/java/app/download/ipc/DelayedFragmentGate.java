/*
 * A singleton BaseGate that shows itself after a delay through a shared Handler and supplies its
 * dialog config and report parameters. scheduleShow posts showRunnable, and both cancelScheduled
 * overloads withdraw it before the base class cancels. The runnable skips show when the gate is
 * already showing. The fragment comes from an injected FragmentProvider.
 */
package app.download.ipc;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import java.util.HashMap;

public class DelayedFragmentGate extends BaseGate {
    private static DelayedFragmentGate sInstance;
    private boolean enabled;

    private DelayedFragmentGate() {
    }

    public static DelayedFragmentGate getInstance() {
        if (sInstance == null) {
            synchronized (DelayedFragmentGate.class) {
                if (sInstance == null) {
                    sInstance = new DelayedFragmentGate();
                }
            }
        }
        return sInstance;
    }

    /**
     * new Handler() binds to the Looper of the thread that first loads this class, so showRunnable
     * runs on that thread.
     */
    private static Handler handler = new Handler();
    /**
     * A stored default of 1500 ms for callers; scheduleShow takes its own delay and does not read
     * this field.
     */
    private long delayMillis = 1500;
    private Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            if (!isShowing()) {
                show();
            }
        }
    };

    public static interface FragmentProvider {
        Fragment getFragment();
    }

    private FragmentProvider fragmentProvider;

    public void setFragmentProvider(@NonNull FragmentProvider provider) {
        this.fragmentProvider = provider;
    }

    @Nullable
    public Fragment getFragment() {
        // Returns null until setFragmentProvider has been called.
        if (fragmentProvider != null) {
            return fragmentProvider.getFragment();
        }
        return null;
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    public void setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
    }


    @NonNull
    @Override
    public 
    AppConfig3.DialogConfig getDialogConfig() {
        // Built once and cached: the exit config from the material settings when present,
        // otherwise a new config with only its type set.
        if (dialogConfig == null) {
            if (AppContext.getConfig().getMaterial() != null &&
                    AppContext.getConfig().getMaterial().getExit() != null) {
                dialogConfig = AppContext.getConfig().getMaterial().getExit();
            } else {
                dialogConfig = new AppConfig3.DialogConfig();
                dialogConfig.setType(StringCrypto.decryptString(""));
            }
        }
        return dialogConfig;
    }

    @NonNull
    @Override
    public HashMap<String, Object> getExtraParams() {
        // A new map is built on each call. Caller-supplied extraParams go in last, so they
        // override built-in entries that share a key.
        HashMap<String, Object> result = new HashMap<>();
        result.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        // The second entry depends on whether network is enabled in settings.
        if (AppContext.getSettings().getNetwork().isEnabled()) {
            result.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else {
            result.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        if (extraParams != null) {
            result.putAll(extraParams);
        }
        return result;
    }

    @Override
    public void cancelScheduled() {
        handler.removeCallbacks(showRunnable);
        super.cancelScheduled();
    }

    @Override
    public void cancelScheduled(int times) {
        handler.removeCallbacks(showRunnable);
        super.cancelScheduled(times);
    }

    public void scheduleShow(long delay) {
        handler.postDelayed(showRunnable, delay);
    }

    public void reportStatus() {
        int davinciId = getDialogConfig().getDavinciId();
        // This first report is sent on every call.
        AppContext.getTracker().report(davinciId, getExtraParams());

        String status = getStatus();
        // Hashing the app key together with the current time gives a different statusKey on each
        // call.
        String installId = AppContext.getAppKey() + StringCrypto.decryptString("") + System.currentTimeMillis();
        String statusKey = SystemUtils.md5(installId);

        // A second report carrying that key is sent only for one particular status.
        if (StringCrypto.decryptString("").equals(status)) {
            AppContext.getTracker().report(davinciId, getExtraParams(), statusKey);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
