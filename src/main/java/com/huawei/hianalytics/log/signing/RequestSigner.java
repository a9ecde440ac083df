/*
 * Builds a signed value for a request URL. signRequest trims a leading prefix and splits off the
 * query, which must contain one required parameter. It then joins constant parts, the path, the
 * key-sorted re-joined query, the JSON body and that parameter's value into one string, and
 * HmacSigner signs it with the secret. The parameter value and the signature are formatted into
 * the returned string, and null is returned when the parameter is absent or empty.
 */
package com.huawei.hianalytics.log.signing;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.text.MessageFormat;

import app.download.ipc.StringCrypto;
import com.huawei.hianalytics.h.Logger;

public final class RequestSigner {

    private static String stripPrefix(String originalUrl) {
        // 1. Strip prefix
        String url = originalUrl;
        // Only URLs that start with one of two constant prefixes are trimmed. Text up to and
        // including the first marker is dropped, then text before the next separator, keeping that
        // separator. Other URLs pass through unchanged.
        if (url.startsWith(StringCrypto.decryptString("")) || url.startsWith(StringCrypto.decryptString(""))) {
            url = url.substring(url.indexOf(StringCrypto.decryptString("")) + StringCrypto.decryptString("").length());
            url = url.substring(url.indexOf(StringCrypto.decryptString("")));
        }
        return url;
    }

    public static String signRequest(String url, String paramsJson, String secret) throws UnsupportedEncodingException {
        StringBuffer sb = new StringBuffer(512);

        // 1. Strip prefix
        String strippedUrl = stripPrefix(url);

        String urlWithoutQuery, urlQueryString;
        QueryParams urlQueryParams;
        // With a query, the text before the separator becomes the path and the text after it is
        // parsed. A bare trailing separator, where the query string has length 1, gives an empty
        // parameter map.
        if (strippedUrl.contains(StringCrypto.decryptString(""))) {
            // 2. Get URL query string
            urlWithoutQuery = strippedUrl.substring(0, strippedUrl.indexOf('?'));
            urlQueryString = strippedUrl.substring(strippedUrl.indexOf(StringCrypto.decryptString("")));
            if (urlQueryString.length() > 1) {
                urlQueryParams = new QueryParams(strippedUrl.substring(strippedUrl.indexOf(StringCrypto.decryptString("")) + 1));
            } else {
                urlQueryParams = new QueryParams(null);
            }
        } else {
            urlQueryParams = new QueryParams(null);
            urlWithoutQuery = strippedUrl;
        }

        // 3. Form string to sign
        sb.append(StringCrypto.decryptString(""))
                .append(StringCrypto.decryptString(""));

        // The key is looked up URL-encoded and the value comes back decoded; if it is missing or
        // empty, no signature is computed.
        String queryValue = urlQueryParams.getValue(StringCrypto.decryptString(""));

        if (TextUtils.isEmpty(queryValue)) {
            Logger.error(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        }
        // The path is cut again so it starts at a constant marker.
        urlWithoutQuery = urlWithoutQuery.substring(urlWithoutQuery.indexOf(StringCrypto.decryptString("")));
        // The order of parts and their separators fix the signed bytes, so changing either changes
        // every signature.
        sb.append(urlWithoutQuery).append(StringCrypto.decryptString("")).append(urlQueryParams.toQueryString())
                .append(StringCrypto.decryptString("")).append(paramsJson)
                .append(StringCrypto.decryptString("")).append(queryValue);

        // 4. Compute signature
        String signature = HmacSigner.signToBase64(sb.toString(), secret);

        // 5. Format result
        return MessageFormat.format(StringCrypto.decryptString(""), queryValue, signature);
    }
}
