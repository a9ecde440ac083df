/*
 * Fetches one ad response in FetchTask, parses it into a ViewState, removes unusable ads with
 * filterAds and posts what is left to the inherited mainHandler. FetchTask.run works in two
 * stages. The first does only the network fetch through AdUtils.fetchUrlContent. The second parses
 * the status field and the nested ad object. Elapsed-realtime stamps are written into the
 * inherited deviceInfo before the fetch, after it, before parsing and after parsing. Each caught
 * failure ends in dispatchResult with an AdErrorCode.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.util.Iterator;

import org.json.JSONObject;

import app.download.ipc.StringCrypto;

public class AdLoader extends BaseAdRequest {
    /**
     * Removes in place every ad that can't be shown, then returns whether any are left; a null
     * state, info or list, or an empty list, returns false with nothing changed. To stay, an ad
     * must be non-null, match adType and have both a button and an image, and it must also pass
     * the rule for its button type. Example: a type-1 ad with an empty title and a type-4 ad with
     * an https link leave one item, so the result is true.
     */
    public final boolean filterAds(ViewState viewState) {
        if (viewState == null || viewState.adInfo == null || viewState.adInfo.ads == null || viewState.adInfo.ads.isEmpty()) {
            return false;
        }
        // Removing through the iterator lets entries be dropped while the same list is walked;
        // removing through the list itself would throw ConcurrentModificationException.
        Iterator<AdItem> itemIterator = viewState.adInfo.ads.iterator();
        while (itemIterator.hasNext()) {
            AdItem item = itemIterator.next();
            if (item != null && item.type == adType && item.button != null && item.image != null) {
                // Type 1 needs only a non-empty title.
                if (item.button.type == 1) {
                    if (TextUtils.isEmpty(item.button.title)) {
                        itemIterator.remove();
                    }
                } else if (item.button.type == 3) {
                    // Type 3 is dropped only when every one of these is missing: package name,
                    // scheme URL, http(s) download URL, http(s) landing URL and impression URLs.
                    // Any one of them keeps the ad.
                    if (TextUtils.isEmpty(item.button.packageName)
                            && TextUtils.isEmpty(item.button.schemeUrl)
                            && !URLUtil.isNetworkUrl(item.button.downloadUrl)
                            && !URLUtil.isNetworkUrl(item.button.landingUrl)
                            && (item.button.impressionUrls == null || item.button.impressionUrls.isEmpty())) {
                        itemIterator.remove();
                    }
                } else if (item.button.type == 4) {
                    // Type 4 needs a link object whose url is http or https.
                    if (item.button.link == null || !URLUtil.isNetworkUrl(item.button.link.url)) {
                        itemIterator.remove();
                    }
                } else {
                    // Any other button type is removed.
                    itemIterator.remove();
                }
            } else {
                itemIterator.remove();
            }
        }
        // A false result is turned into NO_AD by the caller below.
        return !viewState.adInfo.ads.isEmpty();
    }

    public class FetchTask implements Runnable {
        public FetchTask() {
        }

        @Override
        public void run() {
            long elapsedRealtime;
            ViewState viewState;
            // Only the fetch runs in this stage, so its failures report and return before any
            // parsing.
            try {
                elapsedRealtime = SystemClock.elapsedRealtime();
                new StringBuilder().append(StringCrypto.decryptString("")).append(elapsedRealtime).toString();
                // Stores the fetch start time in deviceInfo as a string.
                deviceInfo.putExtra(StringCrypto.decryptString(""), String.valueOf(elapsedRealtime));
                // slotId receives the raw response text, and that text is parsed as JSON below.
                slotId = AdUtils.fetchUrlContent(buildRequestParams());
                new StringBuilder().append(StringCrypto.decryptString("")).append(slotId).toString();
                elapsedRealtime = SystemClock.elapsedRealtime();
                new StringBuilder().append(StringCrypto.decryptString("")).append(elapsedRealtime).toString();
                deviceInfo.putExtra(StringCrypto.decryptString(""), String.valueOf(elapsedRealtime));
            } catch (AdException e) {
                dispatchResult(e.error);
                return;
            } catch (Exception e2) {
                dispatchResult(AdErrorCode.INTERNAL_ERROR);
                return;
            }
            try {
                // A null or empty body ends as EMPTY_RESPONSE through the outer catch.
                if (TextUtils.isEmpty(slotId)) {
                    throw new AdException(AdErrorCode.EMPTY_RESPONSE);
                }
                elapsedRealtime = SystemClock.elapsedRealtime();
                new StringBuilder().append(StringCrypto.decryptString("")).append(elapsedRealtime).toString();
                deviceInfo.putExtra(StringCrypto.decryptString(""), String.valueOf(elapsedRealtime));
                try {
                    viewState = new ViewState();
                    JSONObject jSONObject = new JSONObject(slotId);
                    // A missing or non-integer status gives -1; only 0 counts as success.
                    viewState.retryCount = jSONObject.optInt(StringCrypto.decryptString(""), -1);
                    jSONObject.optString(StringCrypto.decryptString(""));
                    // The nested ad object is read only on status 0, so otherwise adInfo stays
                    // null.
                    if (viewState.retryCount == 0) {
                        JSONObject jSONObject2 = jSONObject.optJSONObject(StringCrypto.decryptString(""));
                        if (jSONObject2 != null) {
                            viewState.adInfo = new AdResponseParser(deviceInfo).parse(jSONObject2.toString());
                        }
                    }
                } catch (AdException e3) {
                    throw e3;
                } catch (Exception e3) {
                    throw new AdException(AdErrorCode.PARSE_ERROR);
                }
                elapsedRealtime = SystemClock.elapsedRealtime();
                new StringBuilder().append(StringCrypto.decryptString("")).append(elapsedRealtime).toString();
                deviceInfo.putExtra(StringCrypto.decryptString(""), String.valueOf(elapsedRealtime));
                // Status is checked before filtering, so a missing status (-1) reports
                // SERVER_ERROR, not NO_AD.
                if (viewState.retryCount != 0) {
                    throw new AdException(AdErrorCode.SERVER_ERROR);
                } else if (filterAds(viewState)) {
                    // Delivery is posted to mainHandler instead of being called from the thread
                    // running this Runnable.
                    mainHandler.post(new com.daltedex.ads.naga.internal.AdListDispatcher(AdLoader.this, viewState));
                } else {
                    throw new AdException(AdErrorCode.NO_AD);
                }
            } catch (AdException e4) {
                dispatchResult(e4.error);
            } catch (Exception e5) {
                dispatchResult(AdErrorCode.INTERNAL_ERROR);
            }
        }
    }

    public AdLoader(Context context) {
        super(context);
    }
}
