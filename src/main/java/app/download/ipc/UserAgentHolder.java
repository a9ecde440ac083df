/*
 * Builds a user-agent string once, when the class is first loaded, from fixed text and Build
 * fields, and exposes it as USER_AGENT. Each optional piece is included only when its Build value
 * is present.
 */
package app.download.ipc;

import android.os.Build;
import android.text.TextUtils;

public class UserAgentHolder {

    public static final String USER_AGENT;

    static {
        StringBuilder userAgentBuilder = new StringBuilder();
        boolean hasVersionRelease = false;
        boolean hasBuildId = false;
        boolean hasModel = false;
        if (!TextUtils.isEmpty(Build.VERSION.RELEASE)) {
            hasVersionRelease = true;
        }
        if (!TextUtils.isEmpty(Build.ID)) {
            hasBuildId = true;
        }
        // The model is used only when CODENAME equals a fixed value and MODEL is non-empty.
        if (StringCrypto.decryptString("").equals(Build.VERSION.CODENAME) && !TextUtils.isEmpty(Build.MODEL)) {
            hasModel = true;
        }
        userAgentBuilder.append(StringCrypto.decryptString(""));
        if (hasVersionRelease) {
            userAgentBuilder.append(StringCrypto.decryptString(""));
            userAgentBuilder.append(Build.VERSION.RELEASE);
        }
        userAgentBuilder.append(StringCrypto.decryptString(""));
        // The release is appended a second time, after another fixed fragment and a single space.
        if (hasVersionRelease) {
            userAgentBuilder.append(" ");
            userAgentBuilder.append(Build.VERSION.RELEASE);
        }
        // The fragment holding the model and build ID, including the separator before Build.ID,
        // appears only when at least one of the two is available.
        if (hasModel || hasBuildId) {
            userAgentBuilder.append(StringCrypto.decryptString(""));
            if (hasModel) {
                userAgentBuilder.append(" ");
                userAgentBuilder.append(Build.MODEL);
            }
            if (hasBuildId) {
                userAgentBuilder.append(StringCrypto.decryptString(""));
                userAgentBuilder.append(Build.ID);
            }
        }
        userAgentBuilder.append(StringCrypto.decryptString(""));
        USER_AGENT = userAgentBuilder.toString();
    }

}
