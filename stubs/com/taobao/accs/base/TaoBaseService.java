// Stand-in for the Taobao ACCS push SDK type com.taobao.accs.base.TaoBaseService (not served here): only the members this tree calls.
package com.taobao.accs.base;

import android.app.Service;
import java.util.Map;

public abstract class TaoBaseService extends Service {

    public static class ExtraInfo {
        public int connType;
        public String fromHost;
        public String fromPackage;
        public Map<Integer, String> oriExtHeader;
    }
}
