/*
 * Holds the process-wide ContextProvider behind a lazily created singleton. Until
 * setContextProvider is called through getInstance, the NullContextProvider default makes
 * getContext return null and hasContext return false.
 */
package app.download.ipc;

import android.content.Context;

public class ContextHolder {
    private ContextProvider contextProvider = new NullContextProvider();

    private ContextHolder() {
    }

    public static ContextHolder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ContextProvider getContextProvider() {
        return InstanceHolder.INSTANCE.contextProvider;
    }

    public static Context getContext() {
        return InstanceHolder.INSTANCE.contextProvider.getContext();
    }

    /**
     * Asks the provider again on every call, so a provider set later is seen at once.
     */
    public static boolean hasContext() {
        return InstanceHolder.INSTANCE.contextProvider.getContext() != null;
    }
    public void setContextProvider(ContextProvider provider) {
        this.contextProvider = provider;
    }

    /**
     * The JVM creates INSTANCE only on first use of this class, which any of the static accessors
     * triggers.
     */
    static class InstanceHolder {
        private static ContextHolder INSTANCE = new ContextHolder();

        private InstanceHolder() {
        }
    }
}
