package com.daltedex.business.webview;

import android.content.Context;

/**
 * The object the app's web views expose to their pages (addJavascriptInterface); it holds the
 * app context for the page calls.
 */
public class BBaseJsInterface {
    private final Context context;

    public BBaseJsInterface(Context context) {
        this.context = context;
    }
}
