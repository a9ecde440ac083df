/*
 * Downloads a text resource, splits it into lines and hands them with the URL to a subclass's
 * parse, which decides the final list.
 */
package app.download.ipc;

import java.io.IOException;
import java.io.Reader;
import java.util.List;

import okhttp3.ResponseBody;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public abstract class RemoteListFetcher {

    @Nullable
    public final List<String> fetch(@NonNull String url) {
        Intrinsics.checkNotNull(url, StringCrypto.decryptString("EBBU"));
        List<String> lines = null;
        // A missing body, reader or line list, or an IOException (reported first), all make fetch
        // return null without calling parse. Other exceptions are not caught.
        try {
            ResponseBody body = HttpClient4.fetchResponse(url).body();
            if (body == null) {
                return null;
            }

            Reader reader = body.charStream();
            if (reader == null) {
                return null;
            }
            lines = ListReader.readLines(reader);
            if (lines == null) {
                return null;
            }
        } catch (IOException e) {
            ErrorReporter2.report(e);
        }
        if (lines == null) {
            return null;
        }
        return this.parse(url, lines);
    }

    @Nullable
    protected abstract List<String> parse(@NonNull String url, @NonNull List<String> content);
}
