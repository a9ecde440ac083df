package app.download.ipc;

import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import zs.sf.id.fm.BaseApi;
import zs.sf.id.fm.CommonParams;
import zs.sf.id.fm.LogUtil;

/**
 * Base of the modules {@link ServiceLocator} hands out: each call posts a JSON body to one path of the
 * community server and gives the answer's "data" (and for lists "pages"/"nums") to the app's callbacks.
 */
public abstract class ServerModule extends BaseApi {

    protected static final Gson GSON = new Gson();

    /** A JSON body with the common fields; key/value pairs follow. */
    protected JSONObject body(Object... keyValues) {
        try {
            JSONObject json = CommonParams.newJson();
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                json.put(String.valueOf(keyValues[i]), toJsonValue(keyValues[i + 1]));
            }
            return json;
        } catch (JSONException e) {
            LogUtil.printException(e);
            return new JSONObject();
        }
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof org.json.JSONArray) {
            return value;
        }
        String json = GSON.toJson(value);
        return json.startsWith("[") ? new org.json.JSONArray(json) : new JSONObject(json);
    }

    protected void call(String path, JSONObject body, RawCallback callback) {
        enqueueRaw(newRequestBuilder(getBaseUrl() + path, null)
                .post(createJsonBody(body.toString())).build(), callback);
    }

    /** The whole answer read as {@code type}. */
    protected <T> void callWhole(String path, JSONObject body, final Type type, final ResultCallback5<T> callback) {
        callRead(path, body, type, false, callback);
    }

    /** The answer's "data" read as {@code type}. */
    protected <T> void callData(String path, JSONObject body, final Type type, final ResultCallback5<T> callback) {
        callRead(path, body, type, true, callback);
    }

    /** The answer (dataOnly: its "data") read as {@code type}; a parse failure reaches onFailure. */
    private <T> void callRead(String path, JSONObject body, final Type type, final boolean dataOnly,
            final ResultCallback5<T> callback) {
        call(path, body, new RawCallback() {
            @Override
            public void onSuccess(String data) {
                T value;
                try {
                    if (dataOnly) {
                        JsonElement element = new JsonParser().parse(data).getAsJsonObject().get("data");
                        value = element == null || element.isJsonNull() ? null : GSON.<T>fromJson(element, type);
                    } else {
                        value = GSON.fromJson(data, type);
                    }
                } catch (Exception e) {
                    onFailure(new RequestFailException(e.getMessage()));
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(value);
                }
            }

            @Override
            public void onFailure(RequestFailException error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    /** The answer's "data" list with its page count and total count. */
    protected <V> void callPage(String path, JSONObject body, final Type itemType, final PageLoadCallback<V> callback) {
        call(path, body, new RawCallback() {
            @Override
            public void onSuccess(String data) {
                List<V> items = new ArrayList<>();
                int pages;
                int nums;
                try {
                    JsonObject answer = new JsonParser().parse(data).getAsJsonObject();
                    JsonElement list = answer.get("data");
                    if (list != null && list.isJsonArray()) {
                        for (JsonElement item : (JsonArray) list) {
                            items.add(GSON.<V>fromJson(item, itemType));
                        }
                    }
                    pages = answer.has("pages") ? answer.get("pages").getAsInt() : 0;
                    nums = answer.has("nums") ? answer.get("nums").getAsInt() : items.size();
                } catch (Exception e) {
                    onFailure(new RequestFailException(e.getMessage()));
                    return;
                }
                if (callback != null) {
                    callback.onSuccess(items, pages, nums);
                }
            }

            @Override
            public void onFailure(RequestFailException error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }

    protected void callSimple(String path, JSONObject body, final RequestCallback2 callback) {
        call(path, body, new RawCallback() {
            @Override
            public void onSuccess(String data) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailure(RequestFailException error) {
                if (callback != null) {
                    callback.onFailure(error);
                }
            }
        });
    }
}
