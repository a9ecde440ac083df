package app.download.ipc;

import java.security.Provider;
import java.security.Security;

/**
 * The installed security providers, as written into crash reports.
 */
public final class ProviderNames {

    private ProviderNames() {
    }

    /** The names of the installed security providers, comma separated. */
    public static String joinProviderNames() {
        StringBuilder sb = new StringBuilder();
        for (Provider provider : Security.getProviders()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(provider.getName());
        }
        return sb.toString();
    }
}
