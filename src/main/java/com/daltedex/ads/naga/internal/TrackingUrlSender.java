/*
 * Fires tracking URLs after filling in size macros. setDimensions records width and height values
 * under EventKeys entries in the macros map. sendTrackingUrls replaces each stored macro's
 * placeholder in every network URL and schedules a FetchRequest for each result that is still a
 * network URL. Only macros present at send time are substituted, so setDimensions must come first.
 */
package com.daltedex.ads.naga.internal;

import android.webkit.URLUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.download.ipc.StringCrypto;

public class TrackingUrlSender {

    public List<String> urls;
    public Map<EventKeys, String> macros;

    public TrackingUrlSender(List<String> urls) {
        AdUtils.checkNotNull(urls, StringCrypto.decode(""));
        this.urls = urls;
        this.macros = new HashMap<>();
    }

    public void sendTrackingUrls() {
        // Any exception reaching this outer catch ends the loop, so the URLs after the failing one
        // are not sent.
        try {
            for (String url : urls) {
                if (URLUtil.isNetworkUrl(url)) {
                    // Substitute every known macro; a failing substitution is skipped.
                    for (EventKeys key : EventKeys.values()) {
                        try {
                            String value = macros.get(key);
                            if (value != null) {
                                // replaceAll treats the placeholder as a regular expression and
                                // the value as a replacement in which $ and \ are special; when
                                // either is invalid it throws, and only that macro is skipped.
                                url = url.replaceAll(StringCrypto.decode("") + key.name() + StringCrypto.decode(""), value);
                            }
                        } catch (Exception ignore) { }
                    }
                    new StringBuilder().append(StringCrypto.decode("")).append(url).toString();
                    // Checked again because substitution can change the URL.
                    if (URLUtil.isNetworkUrl(url)) {
                        FetchRequest request = new FetchRequest();
                        request.enabled = true;
                        request.url = AdUtils.appendQueryParams(url, null);
                        request.path = null;
                        AdUtils.scheduleRequest(request);
                    }
                }
            }
        } catch (Exception ignore) { }
    }

    public TrackingUrlSender setDimensions(List<Integer> dimensions) {

        // Expects three width and height pairs. For example, [320, 480, 0, 0, -1, -1] sets a=320
        // and b=480, sets c and d to 0, and leaves e and f unset.
        if (dimensions == null || dimensions.size() < 6) {
            return this;
        }

        final int vc = dimensions.get(0);
        final int vh = dimensions.get(1);

        try {
            // The first pair must be strictly positive, while the later pairs only need to be
            // non-negative.
            if (vc > 0 && vh > 0) {
                macros.put(EventKeys.a, String.valueOf(vc));
                macros.put(EventKeys.b, String.valueOf(vh));
            }
        } catch (Exception ignore) { }

        final int mc = dimensions.get(2);
        final int mh = dimensions.get(3);
        final int ec = dimensions.get(4);
        final int eh = dimensions.get(5);

        try {
            if (mc >= 0 && mh >= 0) {
                macros.put(EventKeys.c, String.valueOf(mc));
                macros.put(EventKeys.d, String.valueOf(mh));
            }
            if (ec >= 0 && eh >= 0) {
                macros.put(EventKeys.e, String.valueOf(ec));
                macros.put(EventKeys.f, String.valueOf(eh));
            }
        } catch (Exception ignore) { }

        return this;
    }
}
