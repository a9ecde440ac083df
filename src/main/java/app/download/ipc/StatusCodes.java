/*
 * Sorts integer download status codes into overlapping groups through static predicates; one code
 * can match several, e.g. -1 passes all five negative-code checks.
 */
package app.download.ipc;

/**
 * 状态码工具类
 * 提供对下载状态的判断方法
 */
public class StatusCodes {
    /**
     * True for any negative code except -2 and -5, e.g. -3 gives true and -5 gives false.
     */
    public static boolean isFatalError(int status) {
        return status < 0 && status != -2 && status != -5;
    }

    public static boolean isRecoverable(int status){
        return status == -1 || status == -2 || status == -7
                || status == -4 || status == -5;
    }

    public static boolean isWaiting(int status){
        return status == 2 || status == -3 || status == -1
                || status == -4 || status == -2;
    }

    public static boolean isPositiveCode(int status) {
        return status > 0 && status != 7
                && status != 8;
    }

    public static boolean isNetworkError(int status) {
        return status == -3 || status == -1 || status == -4;
    }

    public static boolean isDiskError(int status) {
        return status == -1 || status == -7;
    }

}
