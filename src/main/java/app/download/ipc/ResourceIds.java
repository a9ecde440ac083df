package app.download.ipc;

import com.bytedance.sdk.openadsdk.R;

public final class ResourceIds {

    public static final class StringIds {

        public static int app_name = R.string.app_name;
    }
}
