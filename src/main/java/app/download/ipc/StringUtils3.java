/*
 * True when the string is neither null nor of length zero.
 */
package app.download.ipc;

import android.text.TextUtils;

class StringUtils3 {

    static boolean isNotEmpty(String s) {

        return !TextUtils.isEmpty(s);
    }
}
