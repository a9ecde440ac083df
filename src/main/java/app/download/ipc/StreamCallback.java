/*
 * Receives the outcome of HttpClient4.fetchStream: a body stream that may be null, or the failure.
 */
package app.download.ipc;

import java.io.IOException;
import java.io.InputStream;
import android.support.annotation.Nullable;

public interface StreamCallback {

    void onStream(@Nullable InputStream stream);

    void onError(@Nullable IOException error);

}
