// Stand-in for the Alibaba AliVFS cache SDK type com.taobao.alivfssdk.cache.AVFSCacheManager (not served here): only the members this tree calls. Gives one file cache per module, under the app's cache dir.
package com.taobao.alivfssdk.cache;

import android.content.Context;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AVFSCacheManager {

    private static final AVFSCacheManager INSTANCE = new AVFSCacheManager();
    private final Map<String, AVFSCache> caches = new HashMap<String, AVFSCache>();

    public static AVFSCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized AVFSCache cacheForModule(String module) {
        if (module == null) {
            return null;
        }
        AVFSCache c = caches.get(module);
        if (c == null) {
            Context ctx = anet.channel.GlobalAppRuntimeInfo.getContext();
            if (ctx == null) {
                return null;
            }
            c = new AVFSCache(new File(new File(ctx.getCacheDir(), "avfs"), module.length() == 0 ? "default" : module));
            caches.put(module, c);
        }
        return c;
    }
}
