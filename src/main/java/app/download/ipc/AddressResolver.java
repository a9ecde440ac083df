/*
 * Sends a JSON request carrying a timestamp and reduces the reply to a single address string.
 * Companion.create points the request at a path under AppConstants' base URL. The timestamp must
 * be set before buildParams runs. parseResponse then unwraps the ApiResult into its location's
 * address.
 */
package app.download.ipc;

import org.json.JSONObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AddressResolver extends JsonRequest {
	/**
	 * Stays zero unless set, and the value held when buildParams runs is the one sent.
	 */
	private long timestamp;
	public static final AddressResolver.Companion companion;

	public AddressResolver(@NonNull String url) {
		super(url);
		Intrinsics.checkNotNull(url, StringCrypto.decryptString(""));
	}

	public final long getTimestamp() {
		return this.timestamp;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	@NonNull
	protected JSONObject buildParams() {
		// Added before delegating so the JSON object the parent returns includes it.
		this.putParam(StringCrypto.decryptString(""), this.timestamp);
		return super.buildParams();
	}

	@Override
	@Nullable
	public String parseResponse(@NonNull String response) {
		Intrinsics.checkNotNull(response, StringCrypto.decryptString(""));
		ApiResult result = JsonUtils3.shared.parseOrNull(response, ApiResult.class);
		LogUtils2.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + result);
		// An unparsable reply, a failed result or a missing location all give null.
		if (result != null && result.isSuccessful()) {
			ApiResult.ResultLocation location = result.getResult();
			return location != null ? location.getAddress() : null;
		} else {
			return null;
		}
	}

	static {
		companion = new AddressResolver.Companion((DefaultConstructorMarker)null);
	}

	public static final class Companion {
		private Companion() {
		}

		@NonNull
		public final AddressResolver create() {
			return new AddressResolver(AppConstants.INSTANCE.getBaseUrl() + StringCrypto.decryptString(""));
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}
	}
}
