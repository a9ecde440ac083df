package app.download.ipc;

import java.io.IOException;
import java.io.InputStream;

public interface StreamCallback {

    void onStream(@Nullable2 InputStream stream);

    void onError(@Nullable2 IOException error);

}
