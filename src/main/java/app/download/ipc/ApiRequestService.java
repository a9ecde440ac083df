/*
 * Sends sync requests over HTTP. send posts an empty JSON object to the request URL with sendPath
 * added, then reads a revision, an item array and an extras map into a SyncApiResult. sendBatch
 * encodes a SyncBatch as JSON and posts it to statusPath, then reads the returned items into a
 * BatchResult. Both methods build the address with buildUrl and report failures as results with
 * code -1 and revision -1 instead of throwing. The other codes come from the HTTP status.
 */
package app.download.ipc;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ApiRequestService implements SyncApiService {
    private final Context context;
    /**
     * The pid of the current process, captured once at construction and sent as a query parameter
     * on every request.
     */
    private final String processId;

    private static final String logTag = StringCrypto.decryptString("");
    private static final String sendPath = StringCrypto.decryptString("");
    private static final String statusPath = StringCrypto.decryptString("");

    /**
     * Field names that the response parsing reads and that encodeBatch writes.
     */
    private static final String revisionKey = StringCrypto.decryptString("");
    private static final String dataKey = StringCrypto.decryptString("");
    private static final String itemsKey = StringCrypto.decryptString("");
    private static final String extrasKey = StringCrypto.decryptString("");
    private static final String syncItemsKey = StringCrypto.decryptString("");
    private static final String reservedKeyC = StringCrypto.decryptString("");
    private static final String itemIdKey = StringCrypto.decryptString("");
    private static final String stateKey = StringCrypto.decryptString("");
    private static final String joinedDataKey = StringCrypto.decryptString("");
    private static final String reservedKeyB = StringCrypto.decryptString("");

    /**
     * Query parameter names that buildUrl appends.
     */
    private static final String appNameParam = StringCrypto.decryptString("");
    private static final String apiKeyParam = StringCrypto.decryptString("");
    private static final String localeParam = StringCrypto.decryptString("");
    private static final String channelParam = StringCrypto.decryptString("");
    private static final String extraParam = StringCrypto.decryptString("");
    private static final String reservedKeyA = StringCrypto.decryptString("");
    private static final String platformParam = StringCrypto.decryptString("");
    private static final String processIdParam = StringCrypto.decryptString("");

    ApiRequestService(Context context) {
        this.context = context;
        this.processId = "" + android.os.Process.myPid();
    }

    @Override
    public SyncApiResult send(final ApiRequest request) {
        // The result is created before any network work, so every return path carries the URL and
        // network type.
        SyncApiResult result = new SyncApiResult(request.url, SystemUtils.getNetworkType(context));
        ApiRequest engageRequest = request;
        String endPoint = "";
        try {
            // buildUrl throws when the request URL or the path is empty. The error is only logged
            // here, and endPoint keeps its initial "".
            endPoint = buildUrl(engageRequest, sendPath, "", processId);
        } catch (RequestException e) {
            ErrorLogger.logError(logTag, StringCrypto.decryptString(""), e.getMessage());
        }
        ErrorLogger.logDebug(logTag, StringCrypto.decryptString(""), endPoint, engageRequest);
        HttpPoster.HttpResponse2 httpResponse;
        try {
            // The body is an empty object, so this request carries its data only in the query
            // string.
            httpResponse = HttpPoster.post(endPoint, new JSONObject());
        } catch (final IOException e) {
            ErrorLogger.logException(e);
            // IO and JSON failures are reported the same way: code -1, revision -1, a prefix plus
            // the exception message, and no items or extras.
            return result.withResult(-1, -1, StringCrypto.decryptString("") + e.getMessage(), null, null);
        } catch (JSONException e) {
            ErrorLogger.logException(e);
            return result.withResult(-1, -1, StringCrypto.decryptString("") + e.getMessage(), null, null);
        }
        ErrorLogger.logDebug(logTag,
            StringCrypto.decryptString(""), httpResponse);
        // Any status other than 200 is rejected with that code and revision -1, including other
        // 2xx codes.
        if (httpResponse.code != 200) {
            return result.withResult(
                httpResponse.code, -1, StringCrypto.decryptString(""), null, null);
        }
        int rev = -1;
        JSONArray jsonItems = null;
        HashMap<String, String> extras = new HashMap<String, String>();
        // The reads run in order, and the first JSONException skips the rest. A body with revision
        // 5 but no data object leaves rev at 5 and jsonItems null, so the method returns code 200,
        // revision 5 and an error message. If only extras is missing, the items are still parsed
        // and extras stays an empty map.
        try {
            rev = httpResponse.body.getInt(revisionKey);
            JSONObject data = httpResponse.body.getJSONObject(dataKey);
            jsonItems = data.getJSONArray(itemsKey);
            JSONObject jsonExtras = data.getJSONObject(extrasKey);
            extras = SyncJsonParser.jsonToMap(jsonExtras);
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
        if (jsonItems == null) {
            return result.withResult(
                httpResponse.code, rev, StringCrypto.decryptString(""), null, null);
        }
        ArrayList<SyncEntry> operations = new ArrayList<SyncEntry>();
        // Each item is parsed on its own. One that fails JSON access or SyncJsonParser validation
        // is logged and dropped, so the list can be shorter than the array.
        for (int i = 0; i < jsonItems.length(); i++) {
            JSONObject item = null;
            try {
                item = (JSONObject) jsonItems.get(i);
                operations.add(SyncJsonParser.parseSyncItem(item));
            } catch (final JSONException e) {
                ErrorLogger.logException(e);
            } catch (SyncJsonParser.JsonFormatException e) {
                ErrorLogger.logException(e);
            }
        }
        // An empty message marks success.
        return result.withResult(httpResponse.code, rev, "", operations, extras);
    }

    @Override
    public BatchResult sendBatch(final ApiRequest request, final SyncBatch b) {
        BatchResult result = new BatchResult(request.url, SystemUtils.getNetworkType(context));
        ApiRequest statusRequest = request;
        String endPoint = "";
        try {
            endPoint = buildUrl(statusRequest, statusPath, "", processId);
        } catch (RequestException e) {
            ErrorLogger.logError(logTag, StringCrypto.decryptString(""), e.getMessage());
        }
        ErrorLogger.logDebug(logTag, StringCrypto.decryptString(""), endPoint, statusRequest);
        JSONObject data = null;
        try {
            // The batch is encoded before any network call, so an encoding failure returns -1
            // without sending anything.
            data = encodeBatch(b);
        } catch (JSONException e) {
            ErrorLogger.logException(e);
            return result.withResult(-1, -1, StringCrypto.decryptString("") + e.getMessage(), null);
        }
        HttpPoster.HttpResponse2 httpResponse;
        try {
            httpResponse = HttpPoster.post(endPoint, data);
        } catch (final IOException e) {
            ErrorLogger.logException(e);
            return result.withResult(-1, -1, StringCrypto.decryptString("") + e.getMessage(), null);
        } catch (JSONException e) {
            ErrorLogger.logException(e);
            return result.withResult(-1, -1, StringCrypto.decryptString("") + e.getMessage(), null);
        }
        ErrorLogger.logDebug(logTag,
                StringCrypto.decryptString(""), httpResponse);
        if (httpResponse.code != 200) {
            return result.withResult(
                httpResponse.code, -1, StringCrypto.decryptString(""), null);
        }
        JSONArray jsonItems = null;
        int revision = -1;
        // This response keeps its items under syncItemsKey rather than itemsKey and carries no
        // extras map.
        try {
            revision = httpResponse.body.getInt(revisionKey);
            data = httpResponse.body.getJSONObject(dataKey);
            jsonItems = data.getJSONArray(syncItemsKey);
        } catch (JSONException e) {
            ErrorLogger.logException(e);
        }
        if (jsonItems == null) {
            return result.withResult(
                httpResponse.code, revision, StringCrypto.decryptString(""), null);
        }
        ArrayList<SyncItem> operations = new ArrayList<SyncItem>();
        for (int i = 0; i < jsonItems.length(); i++) {
            JSONObject item = null;
            try {
                item = (JSONObject) jsonItems.get(i);
                // Only JSONException is caught per item. An item that raises it is logged and
                // skipped.
                operations.add(SyncJsonParser.parseOperation(item));
            } catch (final JSONException e) {
                ErrorLogger.logException(e);
            }
        }
        return result.withResult(httpResponse.code, revision, "", operations);
    }

    /**
     * Appends path to the request URL. It then adds appName, apiKey and locale when they are
     * non-empty, and adds the channel parameter, which is the channel argument and both callers
     * pass "". Process id and platform always come last.
     */
    private static String buildUrl(ApiRequest request, String path, String channel, String pid)
        throws RequestException {
        if (TextUtils.isEmpty(request.url)) {
            throw new RequestException(StringCrypto.decryptString(""));
        }
        if (TextUtils.isEmpty(path)) {
            throw new RequestException(StringCrypto.decryptString(""));
        }
        Uri.Builder builder = Uri.parse(request.url).buildUpon().appendPath(path);
        if (!TextUtils.isEmpty(request.appName)) {
            builder.appendQueryParameter(appNameParam, request.appName);
        }
        if (!TextUtils.isEmpty(request.apiKey)) {
            builder.appendQueryParameter(apiKeyParam, request.apiKey);
        }
        if (!TextUtils.isEmpty(request.locale)) {
            builder.appendQueryParameter(localeParam, request.locale);
        }
        // request.channel is an int, so its string form is never empty and the parameter is always
        // added. A channel of 0 is sent as "0".
        if (!TextUtils.isEmpty("" + request.channel)) {
            builder.appendQueryParameter(channelParam, "" + request.channel);
        }
        if (!TextUtils.isEmpty(channel)) {
            builder.appendQueryParameter(extraParam, channel);
        }
        ErrorLogger.logInfo(logTag, StringCrypto.decryptString(""), request);
        builder.appendQueryParameter(processIdParam, pid);
        builder.appendQueryParameter(platformParam, StringCrypto.decryptString(""));
        return builder.build().toString();
    }

    /**
     * Each batch item becomes an object with its key and its lowercased action name. Only JOINED
     * items also carry their tag. The list is stored under itemsKey.
     */
    private JSONObject encodeBatch(final SyncBatch batch) throws JSONException {
        JSONObject data = new JSONObject();
        JSONArray items = new JSONArray();
        for (SyncBatchItem batchItem : batch.items) {
            JSONObject jsonItem = new JSONObject();
            jsonItem.put(itemIdKey, batchItem.key);
            jsonItem.put(stateKey, batchItem.action.toString().toLowerCase());
            if (batchItem.action == SyncAction.ActionType.JOINED)
                jsonItem.put(joinedDataKey, batchItem.tag);
            items.put(jsonItem);
        }
        data.put(itemsKey, items);

        return data;
    }

    /**
     * Checked exception that buildUrl throws when the URL or path is empty.
     */
    static class RequestException extends Exception {
        RequestException(final String msg) {
            super(msg);
        }
    }
}
