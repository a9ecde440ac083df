/*
 * Replaces ActivationChecker's built-in token lookup and validity check when set.
 */
package app.download.ipc;

import android.content.Context;

public interface TokenProvider {
    String getToken(Context context);

    boolean checkToken(Context context);

}
