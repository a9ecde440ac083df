package app.download.ipc;

/**
 * 尺寸阈值配置
 */
public class SizeLimits {
    // 小文件阈值（5MB）
    public static long smallSize = 5L * 1024 * 1024;

    // 中等文件阈值（10MB）
    public static long mediumSize = 10L * 1024 * 1024;

    // 大文件阈值（30MB）
    public static long largeSize = 30L * 1024 * 1024;
}
