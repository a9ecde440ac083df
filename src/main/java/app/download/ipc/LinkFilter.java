/*
 * Keeps, in input order, only those lines from RemoteListFetcher that begin with a fixed prefix,
 * then logs the input and the kept lines.
 */
package app.download.ipc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LinkFilter extends RemoteListFetcher {

    @Override
    @Nullable
    protected List<String> parse(@NonNull String url, @NonNull List<String> items) {
        Intrinsics.checkNotNull(url, StringCrypto.decryptString(""));
        Intrinsics.checkNotNull(items, StringCrypto.decryptString(""));
        List result = (List) (new ArrayList());
        Iterator shared = items.iterator();

        while (shared.hasNext()) {
            String item = (String) shared.next();
            // ignoreCase is false, so the prefix must match exactly in letter case. Matching lines
            // are added unchanged, without trimming.
            if (StringUtils.startsWith(item, StringCrypto.decryptString(""), false, 2, null)) {
                result.add(item);
            }
        }

        LogUtils2.info(StringCrypto.decryptString(""), StringCrypto.decryptString("") + items + " \n\n " +
                result + " ");
        return result;
    }

}
