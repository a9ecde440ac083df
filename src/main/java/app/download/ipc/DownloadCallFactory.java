package app.download.ipc;

import okhttp3.Call;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class DownloadCallFactory {
    @Nullable
    public final Call newDownloadCall(@NonNull String downloadUrl, @NonNull String path, @NonNull String name, @NonNull Callback3<String> callback) {
        Preconditions2.checkNotNullParameter(downloadUrl, StringCrypto.decryptString(""));
        Preconditions2.checkNotNullParameter(path, StringCrypto.decryptString(""));
        Preconditions2.checkNotNullParameter(name, StringCrypto.decryptString(""));
        Preconditions2.checkNotNullParameter(callback, StringCrypto.decryptString(""));

        return RequestFactory.createCall(new DownloadRequestBlock(downloadUrl, path, name, callback));
    }
}
