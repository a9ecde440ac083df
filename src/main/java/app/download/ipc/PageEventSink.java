/*
 * Defines the calls a page tracker uses to send events, page views, session start and end, errors
 * and clicks. ScreenTracker sends its clicks through DefaultImpls.onClick with mask 4, so the
 * third click argument is null on that path.
 */
package app.download.ipc;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * 页面跟踪器规范
 */
public interface PageEventSink {
    /**
     * 发送事件
     */
    void sendEvent(@NonNull String str, @Nullable String str2, @Nullable String str3, @Nullable String str4);

    void sendAdEvent(@Nullable String path);

    /**
     * 会话开始
     */
    void sendSessionStart(@NonNull String str);

    /**
     * 页面事件
     */
    void sendPageEvent(@NonNull String str, @Nullable String str2, @Nullable String str3, @Nullable String str4);

    /**
     * 会话结束
     */
    void sendSessionEnd(@NonNull String str);

    /**
     * 错误事件
     */
    void sendError(@Nullable String str);

    /**
     * 点击事件，第三个参数可缺省
     */
    void onClick(@NonNull String str, @NonNull String str2, @Nullable String str3);

    // 带默认参数的调用：掩码中置位的参数以 null 代替
    final class DefaultImpls {
        /**
         * Bits 2, 4 and 8 replace the second, third and fourth arguments; the first argument is
         * always passed. For example, i = 6 keeps str and str4 but sends null for str2 and str3.
         */
        public static void sendEvent(PageEventSink eventSink4, String str, String str2, String str3, String str4, int i, Object obj) {
            // Throws when obj is non-null, before anything is sent.
            if (obj != null) {
                throw new UnsupportedOperationException(StringCrypto.decryptString(""));
            }
            eventSink4.sendEvent(str, (i & 2) != 0 ? (String) null : str2, (i & 4) != 0 ? (String) null : str3, (i & 8) != 0 ? (String) null : str4);
        }

        /**
         * Uses the same mask rule as sendEvent, applied to sendPageEvent.
         */
        public static void sendPageEvent(PageEventSink eventSink4, String str, String str2, String str3, String str4, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringCrypto.decryptString(""));
            }
            eventSink4.sendPageEvent(str, (i & 2) != 0 ? (String) null : str2, (i & 4) != 0 ? (String) null : str3, (i & 8) != 0 ? (String) null : str4);
        }

        /**
         * Only bit 4 is read, so str and str2 are always passed as given.
         */
        public static void onClick(PageEventSink eventSink4, String str, String str2, String str3, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringCrypto.decryptString(""));
            }
            eventSink4.onClick(str, str2, (i & 4) != 0 ? (String) null : str3);
        }
    }

}
