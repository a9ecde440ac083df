/*
 * Supplies the values and actions that the WallApi contract asks for, drawing each one from static
 * helpers: ServerHost for the app id, AppContext for token, user and context, and TelephonyInfo
 * for the session id.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.daltedex.business.webview.BBaseJsInterface;

public class AppServiceProvider implements WallApi {

    private BBaseJsInterface webInterface;

    @NonNull
    @Override
    public String getAppId() {
        return ServerHost.getHost();
    }

    @NonNull
    @Override
    public String getToken() {
        return AppContext.getToken();
    }

    @Nullable
    @Override
    public String getUserId() {
        return AppContext.getUserId();
    }

    @Nullable
    @Override
    public String getSessionId() {
        // The session id is whatever TelephonyInfo.getMcc returns for the application context;
        // this class keeps no id of its own.
        return TelephonyInfo.getMcc(AppContext.getContext());
    }

    @Override
    public void bindWebView(@NonNull WebView webView) {
        // Each call creates a new BBaseJsInterface for the given WebView, built on the application
        // context rather than on the WebView's own context.
        webView.addJavascriptInterface(new BBaseJsInterface(AppContext.getContext()), StringCrypto.decryptString(""));
    }

    @Override
    public void showWall(@NonNull Context context, @NonNull FrameLayout container) {
        SdkModule.Callback callback = AppContext.getSdkModule().getCallback();
        // If no callback is set on the SDK module, the wall is not shown and the caller gets no
        // signal.
        if (callback == null) {
            return;
        }
        callback.show(context, container);
    }
}
