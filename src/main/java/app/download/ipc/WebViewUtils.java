/*
 * Calls JavaScript functions in a WebView through loadUrl on the main thread and adds query
 * parameters to URLs, including a parameter nested inside another parameter's value. Also clears
 * the caching interceptor's cache, applies a fixed set of WebSettings and tags a URL with a server
 * parameter chosen from a network type code. addServerParams and addSecondaryParams both go
 * through addParams.
 */
package app.download.ipc;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Set;

import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;

public class WebViewUtils {

    public static final String PARAM_AP = StringCrypto.decryptString("");
    public static final String PARAM_USA = StringCrypto.decryptString("");
    public static final String PARAM_EU = StringCrypto.decryptString("");
    public static final String PARAM_CN = StringCrypto.decryptString("");
    public static final String KEY_SERVER = StringCrypto.decryptString("");

    public static void callJs(final WebView wv, final String jsPrefix, final Object data) {
        // WebView must be touched on the main thread, so the whole call is posted there.
        MainThreadRunner.getInstance().runOnMainThread(() -> {
            if (wv != null && !TextUtils.isEmpty(jsPrefix)) {
                // The function name is jsPrefix with a StringCrypto marker removed. One of three
                // format strings is chosen by whether data is a String, an Integer or another
                // type; null data uses a name-only format. A null view or empty prefix does
                // nothing.
                String fnName = jsPrefix.replace(StringCrypto.decryptString(""), "");
                if (data != null) {
                    if (data instanceof String) {
                        wv.loadUrl(String.format(StringCrypto.decryptString(""), fnName, data));
                    } else if (data instanceof Integer) {
                        wv.loadUrl(String.format(StringCrypto.decryptString(""), fnName, data));
                    } else {
                        wv.loadUrl(String.format(StringCrypto.decryptString(""), fnName, data));
                    }
                } else {
                    wv.loadUrl(String.format(StringCrypto.decryptString(""), fnName));
                }
            }
        });
    }

    public static void callJs(final WebView wv, final String jsPrefix, final String data, final boolean bData) {
        MainThreadRunner.getInstance().runOnMainThread(() -> {
            if (wv != null && !TextUtils.isEmpty(jsPrefix)) {
                String fnName = jsPrefix.replace(StringCrypto.decryptString(""), "");
                // Unlike the other overload, null data sends nothing; bData picks between two
                // format strings.
                if (data != null) {
                    if (bData) {
                        wv.loadUrl(String.format(StringCrypto.decryptString(""), fnName, data));
                    } else {
                        wv.loadUrl(String.format(StringCrypto.decryptString(""), fnName, data));
                    }
                }
            }
        });
    }

    public static String addParams(String webUrl, String key, String value) {
        // Any empty argument returns webUrl unchanged.
        if (TextUtils.isEmpty(webUrl) || TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return webUrl;
        }
        // One of two separators is used, depending on whether webUrl already contains a
        // StringCrypto marker, and the formatted key and value are appended after it.
        String url = (webUrl.contains(StringCrypto.decryptString(""))
                ? webUrl + StringCrypto.decryptString("")
                : webUrl + StringCrypto.decryptString(""))
                + TextFormatter.formatSafe(key + StringCrypto.decryptString(""), new Object[]{value});
        return url;
    }

    /**
     * Treats the value of firstParam as a URL of its own, appends secondKey and secondValue to it
     * through addParams, then rebuilds the outer query with that new value. On any exception the
     * original URL is returned.
     */
    public static String addSecondaryParams(String originUrl, String firstParam, String secondKey, String secondValue) {
        String newUrl = originUrl;
        try {
            String firstParamValue = Uri.parse(originUrl).getQueryParameter(firstParam);
            firstParamValue = addParams(firstParamValue, secondKey, secondValue);

            Uri u = Uri.parse(originUrl);
            Set<String> keys = u.getQueryParameterNames();
            Uri.Builder b = u.buildUpon().clearQuery();

            for (String key : keys) {
                // getQueryParameter gives the first value, so a repeated key collapses to one
                // entry.
                String v = key.equals(firstParam) ? firstParamValue : u.getQueryParameter(key);
                b.appendQueryParameter(key, v);
            }
            // Decoding the built string leaves the nested value unescaped in the result, including
            // any reserved characters in it.
            newUrl = Uri.decode(b.toString());
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
        return newUrl;
    }

    public static void clearWebViewCache() {
        WebViewCacheInterceptorInst.getInstance().clearCache();
    }

    public static void configWebViewSettings(WebView wv) {
        if (wv == null) {
            return;
        }
        final WebSettings websetting = wv.getSettings();
        websetting.setBlockNetworkImage(false);
        websetting.setUseWideViewPort(true);
        websetting.setLoadWithOverviewMode(true);
        websetting.setDomStorageEnabled(true);
        websetting.setDefaultTextEncodingName(StringCrypto.decryptString(""));
        websetting.setAllowContentAccess(true);
        websetting.setAllowFileAccess(true);
        websetting.setJavaScriptEnabled(true);
        websetting.setSupportZoom(true);
        // LOAD_NO_CACHE makes the WebView skip its own HTTP cache and always load from the
        // network.
        websetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        websetting.setDatabaseEnabled(true);
        websetting.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    public static String addServerParams(String url) {
        if (url == null) {
            return null;
        }

        int country = SystemInfoUtil.getNetworkTypeCode();

        String param;
        // Codes 0 and any unlisted code give PARAM_USA, 3 gives PARAM_EU and 4 gives PARAM_AP; for
        // example, code 3 adds the KEY_SERVER parameter with PARAM_EU.
        switch (country) {
            case 0:
                param = PARAM_USA;
                break;
            case 3:
                param = PARAM_EU;
                break;
            case 4:
                param = PARAM_AP;
                break;
            default:
                param = PARAM_USA;
                break;
        }
        return WebViewUtils.addParams(url, KEY_SERVER, param);
    }
}
