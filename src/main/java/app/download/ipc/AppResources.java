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

    /**
     * 样式属性
     */
    public static final class styleable {
        public static final int[] CalendarView = com.solberix.tracker.menstrual.cycle.cherry.R.styleable.CalendarView;
    }
}
