package app.download.ipc;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebView;

/**
 * Decides where a link of a web page opens: web links stay in the page, other links (mail, phone,
 * market, app schemes) go to the app that handles them.
 */
public class UrlInterceptor {

    /** True when the link was handed to another app (the page does not load it). */
    public boolean intercept(WebView view, String url, Context context) {
        if (url == null || URLUtil.isNetworkUrl(url)) {
            return false;
        }
        try {
            Intent intent = url.startsWith("intent:")
                    ? Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException | java.net.URISyntaxException e) {
            ErrorReporter2.report(e);
        }
        return true;
    }
}
