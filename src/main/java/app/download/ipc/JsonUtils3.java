/*
 * Wraps one Gson instance shared through the singleton, plus a helper that looks up a single
 * member with org.json. fromJson lets Gson exceptions propagate. parseOrNull and parseOrNullType
 * return null for a null type, for empty input, or after reporting a JsonSyntaxException.
 * getJsonString reads one string member and returns "" on any JSONException.
 */
package app.download.ipc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class JsonUtils3 {

    public static final JsonUtils3 shared = new JsonUtils3();
    /**
     * The field is static, so setGson swaps the Gson instance for every caller at once.
     */
    private static Gson gson = new GsonBuilder().create();

    private JsonUtils3() {
    }

    public final Gson getGson() {
        return gson;
    }

    public final void setGson(Gson gson) {
        JsonUtils3.gson = gson;
    }

    @NonNull
    public final String toJson(@NonNull Object obj) {
        Intrinsics.checkNotNull(obj, StringCrypto.decryptString(""));
        String result = gson.toJson(obj);
        Preconditions2.checkNotNullResult(result, StringCrypto.decryptString(""));
        return result;
    }

    public final <T> T fromJson(@NonNull String json, @NonNull Class<T> type) {
        Intrinsics.checkNotNull(json, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(type, StringCrypto.decryptString(""));
        return gson.fromJson(json, type);
    }

    @Nullable
    public final <T> T parseOrNull(@NonNull String json, @Nullable Class<T> type) {
        Intrinsics.checkNotNull(json, StringCrypto.decryptString(""));
        try {
            // Empty input returns null before Gson is called. Only JsonSyntaxException is caught,
            // and any other Gson exception propagates.
            return type != null && !TextUtils.isEmpty((CharSequence) json) ? gson.fromJson(json, type) :
                    null;
        } catch (JsonSyntaxException e) {
            ErrorReporter2.report(e);
            return (T) null;
        }
    }

    @Nullable
    public final <T> T parseOrNullType(@NonNull String json, @Nullable Type type) {
        Intrinsics.checkNotNull(json, StringCrypto.decryptString(""));
        try {
            // The same as parseOrNull, but it takes a Type so that generic targets such as
            // parameterized lists can be parsed.
            return (T) (type != null && !TextUtils.isEmpty((CharSequence) json) ? gson.fromJson(json, type) :
                    null);
        } catch (JsonSyntaxException e) {
            ErrorReporter2.report(e);
            return (T) null;
        }
    }

    @NonNull
    public final String getJsonString(@NonNull String json, @NonNull String key) {
        Intrinsics.checkNotNull(json, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(key, StringCrypto.decryptString(""));

        try {
            // Throws JSONException when the input is not a JSON object or the key is absent, and
            // both cases become "" below.
            String value = (new JSONObject(json)).getString(key);
            Preconditions2.checkNotNullResult(value, StringCrypto.decryptString(""));
            return value;
        } catch (JSONException e) {
            ErrorReporter2.report(e);
            return "";
        }
    }

}
