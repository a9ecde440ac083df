/*
 * Turns the lines of a playlist into media URLs. Lines that start with any of three prefixes are
 * skipped. Any remaining line that does not start with a fourth prefix is resolved against the
 * playlist's own URL. Lines that UrlTypeChecker flags as playlists are fetched and parsed again
 * with a new parser, and their results are spliced in at that position, while all other lines are
 * added directly.
 */
package app.download.ipc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class PlaylistLinkParser extends RemoteListFetcher {

    @Override
    @Nullable
    protected List<String> parse(@NonNull String url, @NonNull List<String> items) {
        Intrinsics.checkNotNull(url, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(items, StringCrypto.decryptString(""));
        List result = (List) (new ArrayList());
        Iterator shared = items.iterator();

        while (shared.hasNext()) {
            String item = (String) shared.next();
            String value =
                    (!StringUtils.startsWith(item, StringCrypto.decryptString(""), false, 2, null) && !StringUtils.startsWith(item, StringCrypto.decryptString(""), false, 2, null) && !StringUtils.startsWith(item, StringCrypto.decryptString(""), false, 2, null)) ? item : null;
            if (value != null) {
                if (!StringUtils.startsWith(value, StringCrypto.decryptString(""), false, 2, null)) {
                    // Lines without the leading prefix are treated as relative and joined to the
                    // directory part of the playlist URL.
                    value = resolveRelative(url, value);
                }

                if (UrlTypeChecker.shared.isPlaylistUrl(value)) {
                    LogUtils2.info(StringCrypto.decryptString(""),
                            StringCrypto.decryptString("") + value);
                    // The nested list is added where the nested link stood, which keeps the
                    // overall order. A null fetch result adds nothing.
                    List<String> nested = (new PlaylistLinkParser()).fetch(value);
                    if (nested != null) {
                        result.addAll((Collection) nested);
                    }
                } else {
                    result.add(value);
                }
            }
        }

        LogUtils2.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + items + " \n\n " +
                result + " ");
        return result;
    }

    private final String resolveRelative(String urlStr, String ref) {
        // Splits the URL on a separator, rejoins every piece except the last with the separator
        // after each one, and then appends ref. For example, pieces a, b, c with separator s give
        // a s b s ref.
        List parts = StringUtils.split((CharSequence) urlStr, new String[]{StringCrypto.decryptString("")}, false, 0, 6, (Object) null);
        StringBuilder sb = new StringBuilder();
        // If the URL contains no separator there is a single piece, the head is empty, and the
        // result is ref alone.
        Collection head = (Collection) parts.subList(0, parts.size() - 1);
        Iterator shared = head.iterator();

        while (shared.hasNext()) {
            String path = (String) shared.next();
            sb.append(path);
            sb.append(StringCrypto.decryptString(""));
        }

        String resolved = sb.append(ref).toString();
        Preconditions2.checkNotNullResult(resolved, StringCrypto.decryptString(""));
        return resolved;
    }

}
