package app.download.ipc;

import com.bytedance.sdk.openadsdk.R;

/**
 * 应用资源
 */
public final class AppResources {

    /**
     * 字符串资源ID
     */
    public static final class StringIds {
        public static int app_name = R.string.app_name;
    }
}
