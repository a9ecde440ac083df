// Stand-in for the Alibaba awcn network SDK type anet.channel.util.HttpHelper (not served here): only the members this tree calls. Real header helpers.
package anet.channel.util;

import anet.channel.request.Request;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HttpHelper {

    public static boolean checkRedirect(Request request, int code) {
        return request != null && request.isRedirectEnable() && code >= 300 && code < 400 && code != 304;
    }

    public static List<String> getHeaderFieldByKey(Map<String, List<String>> headers, String key) {
        if (headers == null || key == null) {
            return null;
        }
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (key.equalsIgnoreCase(e.getKey())) {
                return e.getValue();
            }
        }
        return null;
    }

    public static String getSingleHeaderFieldByKey(Map<String, List<String>> headers, String key) {
        List<String> values = getHeaderFieldByKey(headers, key);
        if (values == null || values.isEmpty()) {
            return null;
        }
        return values.get(0);
    }

    public static int parseContentLength(Map<String, List<String>> headers) {
        try {
            String v = getSingleHeaderFieldByKey(headers, "Content-Length");
            return v == null ? 0 : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void removeHeaderFiledByKey(Map<String, List<String>> headers, String key) {
        if (headers == null || key == null) {
            return;
        }
        for (Iterator<String> it = headers.keySet().iterator(); it.hasNext(); ) {
            String k = it.next();
            if (key.equalsIgnoreCase(k)) {
                it.remove();
            }
        }
    }
}
