// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.utl.k (not served here): only the members this tree calls. Whether a service must be bound rather than started (Android 8+ limits background starts).
package com.taobao.accs.utl;

import android.content.Context;
import android.os.Build;

public class k {

    public static boolean a(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
