package app.download.ipc;

import okhttp3.Call;

public final class DownloadCallFactory {
    @Nullable2
    public final Call newDownloadCall(@NonNull2 String downloadUrl, @NonNull2 String path, @NonNull2 String name, @NonNull2 FileDownloadCallback<String> callback) {
        Preconditions2.checkNotNullParameter(downloadUrl, StringCrypto.decryptString(""));
        Preconditions2.checkNotNullParameter(path, StringCrypto.decryptString(""));
        Preconditions2.checkNotNullParameter(name, StringCrypto.decryptString(""));
        Preconditions2.checkNotNullParameter(callback, StringCrypto.decryptString(""));

        return RequestFactory.createCall(new DownloadRequestBlock(downloadUrl, path, name, callback));
    }
}
