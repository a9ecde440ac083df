/*
 * Static queries on connectivity state through ConnectivityManager, plus an external-command probe
 * for actual internet reach. Each query returns false, or -1 for the type, when the context or the
 * network info is null. The availability checks read NetworkInfo.isAvailable while isConnected
 * reads isConnected, so the two can disagree about a network that exists but has not connected.
 */
package app.download.ipc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class NetworkUtils4 {

    /** Whether the device has a connected network. */
    public static boolean isConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    public static boolean isOnline(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(final Context context) {
        if (context != null) {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            final NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null) {
                return ni.isAvailable();
            }
        }
        return false;
    }

    /**
     * Looks up the Wi-Fi network by type rather than the active one, and tests whether it is
     * available, not whether it is connected.
     */
    public static boolean isWifiConnected(final Context context) {
        if (context != null) {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            final NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (ni != null) {
                return ni.isAvailable();
            }
        }
        return false;
    }

    public static boolean isMobileConnected(final Context context) {
        if (context != null) {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            final NetworkInfo ni = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (ni != null) {
                return ni.isAvailable();
            }
        }
        return false;
    }

    /**
     * Returns a ConnectivityManager TYPE_ constant such as TYPE_WIFI. It returns -1 when there is
     * no context or no active network, or when that network is unavailable.
     */
    public static int getNetworkType(final Context context) {
        if (context != null) {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
            final NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isAvailable()) {
                return ni.getType();
            }
        }
        return -1;
    }

    /**
     * Runs an external command built from decoded strings, reads and logs its whole standard
     * output, and then waits for it to exit. Exit status 0 gives true; any other status, an
     * IOException or an interruption gives false.
     */
    public static final boolean hasInternetAccess() {
        String result = null;
        try {
            String commandArgs = StringDecoder.decode("");
            Process p = Runtime.getRuntime().exec(StringDecoder.decode("") + commandArgs);
            InputStream inputStream = p.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuffer output = new StringBuffer();
            for (String line;(line= reader.readLine())!= null;) {
                output.append(line);
            }
            LogUtils2.info(StringDecoder.decode(""), StringDecoder.decode("") + output.toString());
            // The output is drained before waitFor, so the child process cannot stall on a full
            // pipe buffer.
            int status = p.waitFor();
            if (status == 0) {
                result = StringDecoder.decode("");
                return true;
            }else {
                result = StringDecoder.decode("");
            }
        } catch (IOException e) {
            result = StringDecoder.decode("");
        } catch (InterruptedException e) {
            result = StringDecoder.decode("");
        } finally {
            // The finally block logs the outcome on every path, including the early true return.
            LogUtils2.info(StringDecoder.decode(""), StringDecoder.decode("") + result);
        }
        return false;
    }
}
