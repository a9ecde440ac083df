package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * The interface the host app implements to provide what the wall needs
 */
public interface WallApi {
    /**
     * @return the app id of the host app
     */
    @NonNull
    String getAppId();

    /**
     * @return the token of the host app, could be empty
     */
    @NonNull
    String getToken();

    /**
     * @return the account user id of the user, could be null
     */
    @Nullable
    String getUserId();

    /**
     * @return the session id of the user, could be null
     */
    @Nullable
    String getSessionId();

    /**
     * Bind the WebView
     * @param webView the webView
     */
    void bindWebView(@NonNull WebView webView);

    /**
     * Show the wall in the given container
     * @param context the context
     * @param sdkContainer the container
     */
    void showWall(@NonNull Context context, @NonNull FrameLayout sdkContainer);
}
