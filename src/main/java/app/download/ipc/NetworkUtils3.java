/*
 * Inspects the active network through ConnectivityManager to classify it as Wi-Fi, mobile or
 * mobile proxy and to report whether it is connected, and also runs an external command via
 * Runtime.exec. The network queries get the manager from getConnectivityManager and return a
 * neutral value (unknown, false or null) when the context, manager or active network is missing.
 * getNetworkType and getNetworkState read the active network themselves, while isWifiConnected and
 * isNetworkAvailable go through getActiveNetworkInfo, which also catches lookup exceptions.
 */
package app.download.ipc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

public class NetworkUtils3 {

    /**
     * These codes are public and non-final, so getNetworkType returns whatever values they hold at
     * call time.
     */
    public static int NETWORK_UNKNOWN = -1;
    public static int NETWORK_MOBILE = 2;
    public static int NETWORK_WIFI = 1;
    public static int NETWORK_MOBILE_PROXY = 3;

    /**
     * 检测当前连接的网络类型
     *
     * @param context
     *            应用上下文
     * @return 当前连接的网络类型，-1：未知，1：wifi，2：2/3/4G，3：2/3/4G代理<br>
     */
    public static int getNetworkType(Context context) {
        if (context == null) return NETWORK_UNKNOWN;
        int netType = NETWORK_UNKNOWN;
        ConnectivityManager connectMgr = getConnectivityManager(context);
        if (null == connectMgr)
            return netType;

        NetworkInfo info = connectMgr.getActiveNetworkInfo();
        if (info == null)
            return netType;

        int type = info.getType();
        // Only mobile and Wi-Fi types are classified; any other type, such as Ethernet, stays
        // NETWORK_UNKNOWN.
        if (type == ConnectivityManager.TYPE_MOBILE) {// 2 / 3 / 4G网络
            // A mobile connection without extra info is treated as a proxy connection; otherwise
            // the lower-cased extra info is compared with one decrypted marker string to choose
            // proxy or plain mobile.
            if (info.getExtraInfo() == null) {
                // 如果extraInfo == null，视为手机网络代理连接
                netType = NETWORK_MOBILE_PROXY;
            } else {
                // 判断是否是手机网络代理连接
                if (info.getExtraInfo().toLowerCase()
                        .equals(StringCrypto.decryptString(""))) {
                    netType = NETWORK_MOBILE_PROXY;
                } else {
                    // 2/3/4G网络否则为一般连接
                    netType = NETWORK_MOBILE;
                }
            }

        } else if (type == ConnectivityManager.TYPE_WIFI) {// 无线网络
            netType = NETWORK_WIFI;
        }

        return netType;
    }


    /**
     * 获取当前网络状态
     *
     * @param context 上下文
     * @return true:已连接; false: 已断开; null: 其它状态或无法获取
     */
    public static Boolean getNetworkState(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectMgr = getConnectivityManager(context);
        if (null == connectMgr) {
            return null;
        }
        NetworkInfo mobNetInfo = connectMgr.getActiveNetworkInfo();
        if (mobNetInfo == null) {
            return null;
        }
        NetworkInfo.State mobile = mobNetInfo.getState();
        // Only CONNECTED and DISCONNECTED give a definite answer; states such as CONNECTING or
        // SUSPENDED map to null, so callers must check for null before unboxing the Boolean.
        switch (mobile) {
            case CONNECTED:
                return true;
            case DISCONNECTED:
                return false;
            default:
                return null;
        }
    }


    /**
     * 判断Wifi是否连接
     *
     * @param context 上下文
     * @return 是否连接Wifi
     */
    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        }
        NetworkInfo ni = getActiveNetworkInfo(context);
        // A network that is still connecting counts here, so this can return true before traffic
        // can flow.
        if (ni != null && ni.isConnectedOrConnecting()) {
            return ni.getType() == ConnectivityManager.TYPE_WIFI;
        }
        return false;
    }

    /**
     * 判断网络是否可用
     * @param context 上下文
     * @return 是否连接
     */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }

        NetworkInfo ni = getActiveNetworkInfo(context);
        // As in isWifiConnected, a connecting network counts as available, and a missing active
        // network gives false.
        if (ni != null && ni.isConnectedOrConnecting()) {
            return true;
        }

        return false;
    }

    /**
     * 获取网络连接实例
     * @param context 上下文
     * @return 网络连接
     */
    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager connectMgr = getConnectivityManager(context);
        NetworkInfo info = null;
        // If the manager is null the call throws inside this try block, so it is reported and the
        // method returns null like any other lookup failure.
        try {
            info = connectMgr.getActiveNetworkInfo();
        } catch (Exception e) {
            ErrorReporter2.logException(e);
        }

        return info;
    }

    /**
     * 获取链接管理类
     * @param context 上下文
     * @return 链接管理
     */
    public static ConnectivityManager getConnectivityManager(Context context) {
        if (context == null) {
            return null;
        }
        // The service name comes from a decrypted string, and the cast relies on that service
        // being a ConnectivityManager.
        return (ConnectivityManager) context
                .getSystemService(StringCrypto.decryptString(""));
    }

    /**
     * 执行命令
     * @param command 要执行的命令
     * @return 进程退出码，出错时为0
     */
    public static int execCommand(String command) {
        // The decrypted prefix is joined to the command with no separator added, and Runtime.exec
        // splits the combined string on whitespace into program and arguments.
        String fullCommand = StringCrypto.decryptString("") + command;
        try {
            Runtime r = Runtime.getRuntime();
            //exec:执行一条命令，返回一个Process对象
            Process process = r.exec(fullCommand);
            // waitFor blocks the calling thread until the process exits and returns its exit code.
            return process.waitFor();
        } catch (IOException e) {
            ErrorReporter2.logException(e);
        } catch (InterruptedException e) {
            ErrorReporter2.logException(e);
        }

        // An I/O or interrupt failure also returns 0, the same value a process exiting normally
        // reports.
        return 0;
    }
}
