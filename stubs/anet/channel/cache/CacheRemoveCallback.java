// Stand-in for the Alibaba awcn network SDK type anet.channel.cache.CacheRemoveCallback (not served here): only the members this tree calls.
package anet.channel.cache;

import anet.channel.util.ALog;
import com.taobao.alivfssdk.cache.IAVFSCache;

class CacheRemoveCallback implements IAVFSCache.OnObjectRemoveCallback {

    @Override
    public void onObjectRemoveCallback(String key, boolean success) {
        ALog.d("anet.AVFSCacheImpl", "remove cache", null, "key", key, "success", success);
    }
}
