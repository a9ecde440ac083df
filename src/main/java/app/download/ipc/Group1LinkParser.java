/*
 * Extracts links from the lines that RemoteListFetcher supplies. For each line that fully matches
 * a case-insensitive pattern, it keeps the trimmed text of capture group 1, and it drops lines
 * that fail to match or whose capture is blank. Input order and duplicates are kept, and both the
 * input and the result list are logged.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.jvm.internal.DefaultConstructorMarker;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class Group1LinkParser extends RemoteListFetcher {

    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE. The matches() call below requires the whole line to fit
     * the pattern, not just a part of it.
     */
    private static final Pattern linkPattern =
            Pattern.compile(StringCrypto.decryptString(""), 2);
    public static final Group1LinkParser.Companion companion = new Group1LinkParser.Companion(null);

    @Override
    @Nullable
    protected List<String> parse(@NonNull String url, @NonNull List<String> items) {
        Intrinsics.checkNotNull(url, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(items, StringCrypto.decryptString(""));
        List result = (List) (new ArrayList());
        Iterator shared = items.iterator();

        while (shared.hasNext()) {
            String item = (String) shared.next();
            Matcher matcher = linkPattern.matcher((CharSequence) item);
            if (matcher.matches()) {
                // Only capture group 1 is used, so any other groups in the pattern serve only for
                // matching.
                String value = matcher.group(1);
                Preconditions2.checkNotNullResult(value, StringCrypto.decryptString(""));
                value = StringUtils.trim((CharSequence) value).toString();
                // A capture made only of whitespace becomes empty after trimming and is skipped
                // here.
                if (!TextUtils.isEmpty((CharSequence) value)) {
                    result.add(value);
                }
            }
        }

        LogUtils2.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + items + " \n\n " +
                result + " ");
        return result;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
