/*
 * Reports a playback span of an episode. For an episode that has begun, it logs a snapshot of the
 * episode's counters. When a start time was recorded, it also sends a tracked event. It then
 * resets the buffering count and the record time so the next span starts from zero.
 */
package app.download.ipc;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackReporter {
	@NonNull
	public static final String EVENT_PLAY = StringCrypto.decryptString("");
	@NonNull
	public static final String EVENT_STOP = StringCrypto.decryptString("");
	@NonNull
	public static final String EVENT_PAUSE = StringCrypto.decryptString("");
	@NonNull
	public static final String EVENT_BUFFER = StringCrypto.decryptString("");
	@NonNull
	public static final String KEY_MEDIA_ID = StringCrypto.decryptString("");
	@NonNull
	public static final String KEY_SOURCE = StringCrypto.decryptString("");
	@NonNull
	public static final String KEY_DURATION = StringCrypto.decryptString("");
	@NonNull
	public static final String KEY_BUFFERING = StringCrypto.decryptString("");
	@NonNull
	public static final String KEY_RESULT = StringCrypto.decryptString("");
	private static final String LOG_TAG = StringCrypto.decryptString("");
	public static final PlaybackReporter.Companion COMPANION = new PlaybackReporter.Companion((DefaultConstructorMarker)null);

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker constructorMarker) {
			this();
		}

		public final void reportPlayback(@Nullable Episode ep, @NonNull String reason) {
			Intrinsics.checkNotNull(reason, StringCrypto.decryptString(""));
			// A null episode, or one that has not begun, is ignored entirely: nothing is logged
			// and nothing is reset.
			if (ep != null) {
				if (ep.hasBegun()) {
					HashMap<String, String> logFields = new HashMap<>();
					logFields.put(StringCrypto.decryptString(""), String.valueOf(ep.getMedia_id()));
					String sourceKey = StringCrypto.decryptString("");
					String source = ep.getSource();
					// A null source is stored as an empty string, so this entry is never null.
					logFields.put(sourceKey, source == null ? "" : source);
					// This entry records only whether a start time exists, picking one of two
					// fixed strings when the start time is above zero.
					logFields.put(StringCrypto.decryptString(""),
							ep.getPlayStartedTime() > 0L ? StringCrypto.decryptString("") : StringCrypto.decryptString(""));
					logFields.put(StringCrypto.decryptString(""), String.valueOf(ep.getDurationToPlay()));
					logFields.put(StringCrypto.decryptString(""), reason);
					logFields.put(StringCrypto.decryptString(""), String.valueOf(ep.getBufferingTimes()));
					LogUtils2.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + logFields);
					// With a start time of 0 the span is only logged. The tracker sees nothing,
					// yet the counters below are still reset.
					if (ep.getPlayStartedTime() > 0L) {
						Map<String, Object> data = new HashMap<>();
						// The playing duration goes in as its raw value, unlike the other entries,
						// which are strings.
						data.put(StringCrypto.decryptString(""), ep.getDurationPlaying());
						data.put(StringCrypto.decryptString(""), String.valueOf(ep.getMedia_id()));
						String dataSourceKey = StringCrypto.decryptString("");
						String dataSource = ep.getSource();
						data.put(dataSourceKey, dataSource == null ? "" : dataSource);
						data.put(StringCrypto.decryptString(""), reason);
						data.put(StringCrypto.decryptString(""), String.valueOf(ep.getBufferingTimes()));
						// The event is marked first and then tracked with the flag false under the
						// others group.
						AppContext.getTracker().markEvent(StringCrypto.decryptString(""));
						AppContext.getTracker().trackEvent(StringCrypto.decryptString(""), false, EventGroup.others, data);
					}

					// Reset after both maps are built, so each report carries the counts gathered
					// since the previous one.
					ep.setBufferingTimes(0);
					ep.resetRecordTime();
				}
			}
		}
	}
}
