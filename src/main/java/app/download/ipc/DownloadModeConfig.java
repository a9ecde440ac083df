/*
 * Holds a process-wide mode integer, 1 by default, and decodes a matching name with StringDecoder.
 * Modes 1 and 2 each have their own string, and any other value shares the third.
 */
package app.download.ipc;

public class DownloadModeConfig {
    public static int mode = 1;
    public static String getModeName() {
        String result ;
        switch (mode) {
            case 1:
                result = "DRZMRQpMGAdVSFkbCFRQHFRTAQ8IWw8O";
                break;
            case 2:
                result = "DRZMRUNZGBkHAhIYSgFPUBwWXVpGBkVFAAdPVlYL";
                break;
            default:
                result = "DRZMRUNZGBkHAhIbSggSQQEJFlZfDg==";
        }
        return StringDecoder.decode(result);
    }
    public static synchronized void setMode(int his) {
        mode = his;
    }
}
