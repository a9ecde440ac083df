/*
 * Classifies URLs by case-sensitive substring tests. isPlaylistUrl and isStreamUrl each accept a
 * URL that contains either of two fixed markers, while containsMediaMarker and containsPathMarker
 * each test for one marker. PlaylistLinkParser relies on isPlaylistUrl to decide which lines to
 * fetch again.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class UrlTypeChecker {

    public static final UrlTypeChecker shared = new UrlTypeChecker();

    private UrlTypeChecker() {
    }

    public final boolean isPlaylistUrl(@NonNull String url) {
        Intrinsics.checkNotNull(url, StringCrypto.decryptString(""));
        CharSequence sequence = (CharSequence) url;
        boolean ignoreCase = false;
        // Because ignoreCase is false, a marker that differs only in letter case does not match. A
        // match anywhere in the string counts, including in the query part.
        return StringUtils.contains(sequence, (CharSequence) StringCrypto.decryptString(""), ignoreCase, 2, (Object) null) || StringUtils.contains(sequence, (CharSequence) StringCrypto.decryptString(""), ignoreCase, 2, (Object) null);
    }

    public final boolean isStreamUrl(@NonNull String url) {
        Intrinsics.checkNotNull(url, StringCrypto.decryptString(""));
        CharSequence sequence = (CharSequence) url;
        boolean ignoreCase = false;
        // Uses the same substring rule as isPlaylistUrl with a different pair of markers, so one
        // URL can pass both checks.
        return StringUtils.contains(sequence, (CharSequence) StringCrypto.decryptString(""), ignoreCase, 2, (Object) null) || StringUtils.contains(sequence, (CharSequence) StringCrypto.decryptString(""), ignoreCase, 2, (Object) null);
    }

    public final boolean containsMediaMarker(@NonNull String url) {
        Intrinsics.checkNotNull(url, StringCrypto.decryptString(""));
        return StringUtils.contains((CharSequence) url, (CharSequence) StringCrypto.decryptString(""), false, 2, (Object) null);
    }

    public final boolean containsPathMarker(@NonNull String url) {
        Intrinsics.checkNotNull(url, StringCrypto.decryptString(""));
        return StringUtils.contains((CharSequence) url, (CharSequence) StringCrypto.decryptString(""), false, 2, (Object) null);
    }
}
