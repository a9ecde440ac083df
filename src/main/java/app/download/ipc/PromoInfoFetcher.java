/*
 * Fetches a promotion value over HTTP and wraps it in a Banner. buildUrl fills a URL template with
 * the package name and the device language. httpGet sends a GET with a 30-second timeout and a
 * retry count. fetchInfo strips a marker from the body and parses what remains as an integer.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class PromoInfoFetcher {


    /**
     * The template takes two format arguments in this order: the package name, then the language
     * code of the default Locale. A result that is not a valid URL becomes an unchecked
     * RuntimeException.
     */
    private static URL buildUrl(Context context) {
        String urlTemplate = StringCrypto.decryptString("");
        String urlString = String.format(urlTemplate, AppInfoUtils.getPackageName(context),
                Locale.getDefault().getLanguage());
        try {
            return new URL(urlString);
        } catch (MalformedURLException e) {
            throw new RuntimeException(e);
        }
    }

    public static Banner fetchInfo(@NonNull Context context) {
        String responseBody = StringCrypto.decryptString("");
        URL promoUrl = buildUrl(context);
        try {
            String url = promoUrl.toString();
            // If the request throws, the catch only logs, so responseBody keeps its initial value.
            // The 7 is passed through as the retry count.
            responseBody = httpGet(url, StringCrypto.decryptString(""), 7);
            if (TextUtils.isEmpty(responseBody)) {
                Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        } catch (Exception e) {
            Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
        Log.e(StringCrypto.decryptString(""), responseBody);
        // Integer.valueOf sits outside the try block, so a remainder that is not a decimal integer
        // throws NumberFormatException to the caller.
        String cleanedResponse = responseBody.replace(StringCrypto.decryptString(""), "");
        return new Banner(responseBody, Integer.valueOf(cleanedResponse), "", promoUrl);
    }


    private static String httpGet(String url, String encoding, int retryCount) throws Exception {
        return HttpRequest.create(url)
                .timeout(30000)
                .header(StringCrypto.decryptString(""))
                .build()
                .param(encoding)
                .get(retryCount)
                .body();
    }


}
