/*
 * File and package helpers for the wall: posting to a lazily created Handler, checking whether a
 * package is installed, and writing and reading one private file whose name comes from
 * StringCrypto. Failures are logged through ErrorLogger instead of thrown, so callers get false or
 * an empty string.
 */
package app.download.ipc;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class WallUtils {

    private static Handler handler;

    public static void post(Runnable runnable){
        // The Handler binds to the Looper of the thread that makes the first call, so later posts
        // go to that thread whichever thread calls post.
        if(handler==null)
            handler = new Handler();
        handler.post(runnable);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo info = null;
        try {
            // A missing package throws NameNotFoundException, which is logged and leaves info
            // null, so the method returns false.
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            ErrorLogger.log(e);
        }
        return info != null;
    }

    public static void writeFile(Context context, String data) {
        try {
            // MODE_PRIVATE replaces any earlier contents, so the file holds only the latest
            // response.
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(context.openFileOutput(StringCrypto.decryptString(""), Context.MODE_PRIVATE));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }


    public static String readFile(Context context) {

        String ret = "";

        try {
            InputStream inputStream = context.openFileInput(StringCrypto.decryptString(""));

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                String receiveString = "";
                StringBuilder stringBuilder = new StringBuilder();

                while ((receiveString = bufferedReader.readLine()) != null) {
                    // Lines are joined without their line breaks.
                    stringBuilder.append(receiveString);
                }

                inputStream.close();
                ret = stringBuilder.toString();
            }
        } catch (FileNotFoundException e) {
            ErrorLogger.log(e);
        } catch (IOException e) {
            ErrorLogger.log(e);
        }

        // Returns an empty string when the file is missing or unreadable, which loadCached treats
        // as no cache.
        return ret;
    }

}
