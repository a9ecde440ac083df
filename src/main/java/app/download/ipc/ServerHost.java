/*
 * Works out the server address for requests. A stored preference comes first, then the Davinci
 * domain from the app config unless it equals DEFAULT_DOMAIN, then RegionProbe's default host.
 * Each candidate gets the https prefix before parsing if it lacks both prefixes. The port, scheme
 * and base-URL helpers each call resolveUri again, so they reflect the preference as it is when
 * called.
 */
package app.download.ipc;

import android.net.Uri;
import android.text.TextUtils;

public class ServerHost {


    private static final String DEFAULT_DOMAIN = StringCrypto.decryptString("");
    private static final String HTTP_PREFIX = StringCrypto.decryptString("");
    private static final String HTTPS_PREFIX = StringCrypto.decryptString("");
    private static final String PLACEHOLDER_HOST = StringCrypto.decryptString("");

    private static final String HTTPS_SCHEME = StringCrypto.decryptString("");

    public static final String PREF_KEY_HOST = StringCrypto.decryptString("");
    private static final int HTTP_PORT = 80;
    private static final int HTTPS_PORT = 443;

    public static String getHost() {
        try {
            Uri baseUrl = resolveUri();
            return baseUrl.getHost();
        } catch (Exception e) {
            // Any exception during resolution falls back to RegionProbe's default host. That call
            // does not have the RegionConfig retry that getDefaultHost performs.
            return RegionProbe.getDefaultHost();
        }
    }

    private static Uri resolveUri() {
        String uri = PreferenceStore3.getInstance().getString(PREF_KEY_HOST, "");
        if (!TextUtils.isEmpty(uri)) {
            return Uri.parse(withScheme(uri));
        }

        // Computed before the Davinci check but used only when the Davinci domain is empty or
        // equals DEFAULT_DOMAIN.
        uri = getDefaultHost();
        AppConfig3.DavinciConfig daServer = AppContext.getConfig().getDavinci();
        if (daServer != null && !TextUtils.isEmpty(daServer.getDomain()) &&
                !DEFAULT_DOMAIN.equals(daServer.getDomain())) {
            return Uri.parse(withScheme(daServer.getDomain()));
        }

        return Uri.parse(withScheme(uri));
    }

    public static int getPort(boolean isSecure) {
        Uri uri = resolveUri();
        return uri.getPort() == -1 ? (isSecure ? HTTPS_PORT : HTTP_PORT) : uri.getPort();
    }

    public static boolean isSecure() {
        Uri uri = resolveUri();
        // A URI without a scheme counts as secure.
        if (TextUtils.isEmpty(uri.getScheme())) {
            return true;
        }
        return uri.getScheme().startsWith(HTTPS_SCHEME);
    }

    public static String getBaseUrl() {
        return isSecure() ? HTTPS_PREFIX : HTTP_PREFIX;
    }

    private static String withScheme(String uri) {
        // A value that already starts with either prefix is kept as it is. Anything else gets the
        // https prefix.
        if (!uri.startsWith(HTTP_PREFIX) && !uri.startsWith(HTTPS_PREFIX)) {
            return HTTPS_PREFIX + uri;
        }

        return uri;
    }

    public static String getSspstatHost() {
        String defaultHost = getDefaultHost();
        AppConfig3.DavinciConfig daServer = AppContext.getConfig().getDavinci();
        if (daServer != null && !TextUtils.isEmpty(daServer.getSspstatUrl()) &&
                !DEFAULT_DOMAIN.equals(daServer.getSspstatUrl())) {
            String host = Uri.parse(withScheme(daServer.getSspstatUrl())).getHost();
            // A stat URL that parses without a host falls back to the default host.
            if (TextUtils.isEmpty(host)) {
                return defaultHost;
            }
            return host;
        }

        return defaultHost;
    }

    private static String getDefaultHost() {
        String url = "";
        try {
            url = RegionProbe.getDefaultHost();
        } catch (IllegalArgumentException e) {
            // On IllegalArgumentException, a fresh RegionConfig is installed and the lookup is
            // tried once more. A second failure propagates to the caller.
            RegionProbe.setConfig(new RegionConfig());
            url = RegionProbe.getDefaultHost();
        }

        return url;
    }
}
