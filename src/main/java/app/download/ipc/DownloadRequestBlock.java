/*
 * A one-argument Kotlin function that configures a RequestBuilder for a download. It sets the URL,
 * path and name from its constructor values and installs two nested callbacks that forward success
 * and failure strings to the FileDownloadCallback. DownloadCallFactory hands it to RequestFactory,
 * which invokes it with a builder.
 */
package app.download.ipc;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

final class DownloadRequestBlock extends Lambda  implements Function1 {
    /**
     * Given to builder.onSuccess; passes the result string to the outer callback unchanged.
     */
    final class OnSuccess extends Lambda implements Function1 {
        OnSuccess() {
            super(1);
        }

        public final void invoke(@Nullable String it) {
            callback.onSuccess(it);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((String) value);
            return Unit.INSTANCE;
        }
    }

    final class OnFailure extends Lambda implements Function1 {
        OnFailure() {
            super(1);
        }

        public final void invoke(@Nullable String it) {
            callback.onFailure(it);
        }

        @Override
        public Object invoke(Object value) {
            this.invoke((String) value);
            return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((RequestBuilder) value);
        return Unit.INSTANCE;
    }

    public final void invoke(@NonNull RequestBuilder builder) {
        // Throws if the builder is null, before any setter runs.
        Intrinsics.checkNotNullParameter(builder, StringCrypto.decryptString("QRBdVlUKQVMX"));
        builder.setUrl(downloadUrl);
        builder.setPath(path);
        builder.setName(name);
        // Fresh callback objects are made on each invocation, and both read the captured callback
        // field.
        builder.onSuccess(new OnSuccess());
        builder.onFailure(new OnFailure());
    }

    DownloadRequestBlock(String downloadUrl, String path, String name, FileDownloadCallback callback) {
        super(1);
        this.downloadUrl = downloadUrl;
        this.path = path;
        this.name = name;
        this.callback = callback;
    }

    final String downloadUrl;
    final String path;
    final String name;
    final FileDownloadCallback callback;

}
