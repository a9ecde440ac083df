package app.download.ipc;

import android.content.Context;

public class AppHolder2 {
    private ContextProvider contextProvider = new NullContextProvider();

    private AppHolder2() {
    }

    public static AppHolder2 getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ContextProvider getContextProvider() {
        return InstanceHolder.INSTANCE.contextProvider;
    }

    public static Context getContext() {
        return InstanceHolder.INSTANCE.contextProvider.getContext();
    }

    public static boolean hasContext() {
        return InstanceHolder.INSTANCE.contextProvider.getContext() != null;
    }
    public void setContextProvider(ContextProvider provider) {
        this.contextProvider = provider;
    }

    static class InstanceHolder {
        private static AppHolder2 INSTANCE = new AppHolder2();

        private InstanceHolder() {
        }
    }
}
