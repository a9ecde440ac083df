package app.download.ipc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The web component's session: the signed-in user's token and page callbacks the web pages use,
 * the screens that reload when the token changes, and the page a custom tab opens.
 */
public final class WebSession {

    /** A web page screen that reloads its page with new parameters (e.g. a new token). */
    public interface SessionListener {
        void reloadWithParam(String params);
    }

    /** What the web pages know of the session: the token and who hears the pages' life. */
    public static final class SessionInfo {
        private final String token;
        private final WebPageCallbacks pageCallbacks;

        public SessionInfo(String token, WebPageCallbacks pageCallbacks) {
            this.token = token;
            this.pageCallbacks = pageCallbacks;
        }

        public String getToken() {
            return token;
        }

        public WebPageCallbacks getPageCallbacks() {
            return pageCallbacks;
        }
    }

    private static final WebSession INSTANCE = new WebSession();

    private final List<SessionListener> listeners = new CopyOnWriteArrayList<>();
    private SessionInfo sessionInfo;
    private Uri uri;

    private WebSession() {
    }

    public static WebSession getInstance() {
        return INSTANCE;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public void registerListener(SessionListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unregisterListener(SessionListener listener) {
        listeners.remove(listener);
    }

    /** The page the next custom tab opens. */
    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public CustomTabsIntent buildIntent() {
        return new CustomTabsIntent.Builder().setShowTitle(true).build();
    }

    /** Opens the page in a custom tab, or in any browser when no custom tab app is there. */
    public void launch(Activity activity, CustomTabsIntent intent, Uri uri, String title, Bundle headers) {
        if (headers != null) {
            intent.intent.putExtra(android.provider.Browser.EXTRA_HEADERS, headers);
        }
        try {
            intent.launchUrl(activity, uri);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e2) {
                ErrorReporter2.report(e2);
            }
        }
    }
}
