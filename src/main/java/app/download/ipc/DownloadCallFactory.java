/*
 * Builds an OkHttp Call for a file download. It checks that all four arguments are non-null, then
 * hands a DownloadRequestBlock capturing them to RequestFactory.createCall.
 */
package app.download.ipc;

import okhttp3.Call;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCallFactory {
    @Nullable
    public final Call newDownloadCall(@NonNull String downloadUrl, @NonNull String path, @NonNull String name, @NonNull FileDownloadCallback<String> callback) {
        // Each check throws if its argument is null, before any request is built.
        Intrinsics.checkNotNullParameter(downloadUrl, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(path, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(name, StringCrypto.decryptString(""));
        Intrinsics.checkNotNullParameter(callback, StringCrypto.decryptString(""));

        return RequestFactory.createCall(new DownloadRequestBlock(downloadUrl, path, name, callback));
    }
}
