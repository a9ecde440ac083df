/*
 * Forwards each wall query and action to whatever listener is held in WallSdk.listener, through
 * one lazily created shared instance. When no listener is set, app id and token fall back to an
 * empty string, user and session ids fall back to null, and the two actions do nothing.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class DefaultWallApi implements WallApi {

    private static DefaultWallApi instance;

    /**
     * The second null check inside the class lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static DefaultWallApi getInstance() {
        if (instance == null) {
            synchronized (DefaultWallApi.class) {
                if (instance == null) {
                    instance = new DefaultWallApi();
                }
            }
        }
        return instance;
    }

    private DefaultWallApi() {
    }

    @NonNull
    @Override
    public String getAppId() {
        return WallSdk.listener == null ? "" : WallSdk.listener.getAppId();
    }

    @NonNull
    @Override
    public String getToken() {
        return WallSdk.listener == null ? "" : WallSdk.listener.getToken();
    }

    @Nullable
    @Override
    public String getUserId() {
        return WallSdk.listener == null ? null : WallSdk.listener.getUserId();
    }

    @Nullable
    @Override
    public String getSessionId() {
        return WallSdk.listener == null ? null : WallSdk.listener.getSessionId();
    }

    @Override
    public void bindWebView(@NonNull WebView webView) {
        if (WallSdk.listener != null)
            WallSdk.listener.bindWebView(webView);
    }

    @Override
    public void showWall(@NonNull Context context, @NonNull FrameLayout sdkContainer) {
        if (WallSdk.listener != null)
            WallSdk.listener.showWall(context, sdkContainer);
    }
}
