// Stand-in for the Alibaba awcn network SDK type anet.channel.cache.CacheSetCallback (not served here): only the members this tree calls.
package anet.channel.cache;

import anet.channel.util.ALog;
import com.taobao.alivfssdk.cache.IAVFSCache;

class CacheSetCallback implements IAVFSCache.OnObjectSetCallback {

    @Override
    public void onObjectSetCallback(String key, boolean success) {
        ALog.d("anet.AVFSCacheImpl", "set cache", null, "key", key, "success", success);
    }
}
