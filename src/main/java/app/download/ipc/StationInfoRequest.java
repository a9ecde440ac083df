/*
 * Request sent to a fixed path under the app's base URL. When the parameters are built, it adds
 * its timestamp as one entry. It reduces the response to a single string member and yields null
 * when that member is missing, empty or unreadable.
 */
package app.download.ipc;

import android.text.TextUtils;

import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class StationInfoRequest extends JsonRequest {

    @NonNull
    public static final String endpoint;
    public static final StationInfoRequest.Defaults defaults = new StationInfoRequest.Defaults(null);
    /**
     * Defaults to 0 if setTimestamp is never called before the parameters are built.
     */
    private long timestamp;

    public StationInfoRequest() {
        super(AppConstants.INSTANCE.getBaseUrl() + StringCrypto.decryptString(""));
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long value) {
        timestamp = value;
    }

    @Override
    @NonNull
    protected JSONObject buildParams() {
        // Added just before the parent builds the parameters, so the timestamp value at build time
        // is the one that is sent.
        putParam(StringCrypto.decryptString(""), timestamp);
        return super.buildParams();
    }

    @Override
    @Nullable
    public String parseResponse(@NonNull String value) {
        Intrinsics.checkNotNull(value, StringCrypto.decryptString(""));
        value = JsonUtils3.shared.getJsonString(value, StringCrypto.decryptString(""));
        // getJsonString returns "" for malformed JSON or a missing key, and both cases become null
        // here.
        return !TextUtils.isEmpty((CharSequence) value) ? value : null;
    }

    static {
        endpoint = StringCrypto.decryptString("");
    }

    public static final class Defaults {

        private Defaults() {
        }

        public Defaults(DefaultConstructorMarker marker) {
            this();
        }
    }
}
