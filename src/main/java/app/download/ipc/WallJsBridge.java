/*
 * Gives a WebView's script three calls: open a store link, record a usage event, and read the wall
 * data string. setWallData can be called only from Java and must run before the page asks, or
 * getWallData returns null.
 */
package app.download.ipc;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.HashMap;

public class WallJsBridge {

    private static final String googlePlayPackage = StringCrypto.decryptString("");

    private Context context;

    private String wallData;

    public WallJsBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void starToGooglePlay(String pkg) {
        // The pkg argument becomes the intent's data URI. The store package is pinned only when it
        // is installed; otherwise any app that matches may handle the intent.
        Intent intent = new Intent(StringCrypto.decryptString(""));
        intent.setData(Uri.parse(pkg));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (WallUtils.isPackageInstalled(context, googlePlayPackage))
            intent.setPackage(googlePlayPackage);
        PackageManager packageManager = context.getPackageManager();
        // The activity is started only after resolveActivity finds a handler. With no handler, the
        // error is logged when the SDK is enabled and always sent to ErrorReporter.
        if (packageManager != null && intent.resolveActivity(packageManager) != null) {
            context.startActivity(intent);
        } else {
            String err = StringCrypto.decryptString("") + pkg
                    + StringCrypto.decryptString("");
            if (WallSdk.getInstance().getEnabled())
                Log.d(StringCrypto.decryptString(""), err);
            ErrorReporter.getInstance().report(new RuntimeException(err));
        }
    }

    @JavascriptInterface
    public void usageRecord(String event, String key, String value) {
        if (WallSdk.reporter != null) {
            // Each call records one key-value pair under the event name; nothing is recorded when
            // there is no reporter.
            HashMap<String, Object> properties = new HashMap<>();
            properties.put(key, value);
            WallSdk.reporter.recordUsage(event, properties);
        }
    }

    @JavascriptInterface
    public String getWallData() {
        return wallData;
    }

    public void setWallData(String wallData) {
        this.wallData = wallData;
    }
}
