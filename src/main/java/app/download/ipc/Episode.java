/*
 * Serializable MediaItem for one episode, identified only by media_id: equals and hashCode both
 * use it, and isValid requires it to be positive. Nullable name and logo read back as empty
 * strings, and the display helpers turn updated_at seconds and duration into text through
 * TimeFormatter.shared, giving an empty string for zero values. getDisplayName trims the name for
 * display.
 */
package app.download.ipc;

import java.io.Serializable;
import java.util.Date;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public class Episode extends MediaItem implements Serializable {

    @Nullable
    private String episode_name;


    @Nullable
    private String logo;

    private long media_id;
    private int duration;
    /**
     * Seconds since the epoch; getDisplayOfUpdateDate multiplies by 1000 for Date's milliseconds,
     * so 90 becomes 90000 ms.
     */
    private long updated_at;

    public final long getMedia_id() {
        return this.media_id;
    }

    public final void setMedia_id(long j) {
        this.media_id = j;
    }

    public final int getDuration() {
        return this.duration;
    }

    public final void setDuration(int i) {
        this.duration = i;
    }

    public final long getUpdated_at() {
        return this.updated_at;
    }

    public final void setUpdated_at(long updatedAt) {
        this.updated_at = updatedAt;
    }

    /**
     * Widens the int to long, so setEpisode_id(42) makes getMedia_id() return 42 and equals
     * compare on that value.
     */
    public final void setEpisode_id(int it) {
        this.media_id = (long) it;
    }

    public final void setEpisode_name(@Nullable String episodeName) {
        this.episode_name = episodeName;
    }

    @Nullable
    public final String getEpisode_name() {
        String episodeName = episode_name;
        if (episodeName != null) {
            return episodeName;
        }
        return "";
    }

    public final void setLogo(@Nullable String logo) {
        this.logo = logo;
    }

    @Nullable
    public final String getLogo() {
        String logo = this.logo;
        if (logo != null) {
            return logo;
        }
        return "";
    }

    @Override
    @Nullable
    public String getLogoUrl() {
        // Does not return null, because getLogo substitutes an empty string.
        return getLogo();
    }

    @NonNull
    @Computed
    public final String getDisplayOfUpdateDateAndDuration() {
        String dateDisplay = getDisplayOfUpdateDate();
        String durationDisplay = getDisplayOfDuration();
        // A separator is added only when both parts are present; if one is empty the other is
        // returned alone, so a zero duration yields just the date text.
        if (Intrinsics.areEqual(dateDisplay, "") && Intrinsics.areEqual(durationDisplay, "")) {
            return "";
        }
        if (Intrinsics.areEqual(dateDisplay, "")) {
            return durationDisplay;
        }
        if (Intrinsics.areEqual(durationDisplay, "")) {
            return dateDisplay;
        }
        return dateDisplay + Crypto.decrypt("") + durationDisplay;
    }

    @NonNull
    public final String getDisplayOfUpdateDate() {
        if (updated_at == 0) {
            return "";
        }
        return TimeFormatter.shared.formatDate(new Date(updated_at * 1000L));
    }

    @NonNull
    public final String getDisplayOfDuration() {
        if (duration == 0) {
            return "";
        }
        return TimeFormatter.shared.formatShortDuration(duration);
    }

    @Override
    @NonNull
    public String getDisplayName() {
        String it = getEpisode_name();
        if (it != null) {
            int i = 0;
            int end = it.length() - 1;
            boolean startFound = false;
            while (i <= end) {
                // Trims characters at or below a space from both ends: i walks forward to the
                // first kept character, then end walks back. Example: "  Ep 1 " gives i=2, end=5,
                // so "Ep 1"; an empty or all-blank name gives "".
                boolean match = it.charAt(startFound ? end : i) <= ' ';
                if (startFound) {
                    if (!match) {
                        break;
                    }
                    end--;
                } else if (match) {
                    i++;
                } else {
                    startFound = true;
                }
            }
            String $this$toString$iv = it.subSequence(i, end + 1).toString();
            if ($this$toString$iv != null) {
                return $this$toString$iv;
            }
        }
        return "";
    }

    @Override
    public boolean isValid() {
        return this.media_id > 0;
    }

    @Override
    @NonNull
    public String toString() {
        return Crypto.decrypt("") + this.media_id + Crypto.decrypt("") + getEpisode_name() + Crypto.decrypt("") + getLogo() + Crypto.decrypt("") + this.duration + Crypto.decrypt("") + this.updated_at + Crypto.decrypt("");
    }

    @Override
    public int hashCode() {
        // The cast keeps only the low 32 bits of the long, so distinct ids can collide, but equal
        // ids always hash alike, which keeps hashCode consistent with equals.
        return (int) this.media_id;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Any Episode, including a subclass instance, with the same media_id counts as equal
        // whatever its name, logo or times.
        return (other instanceof Episode) && ((Episode) other).media_id == this.media_id;
    }
}
