// Stand-in for the Alibaba awcn network SDK type anet.channel.cache.CacheClearCallback (not served here): only the members this tree calls.
package anet.channel.cache;

import anet.channel.util.ALog;
import com.taobao.alivfssdk.cache.IAVFSCache;

class CacheClearCallback implements IAVFSCache.OnAllObjectRemoveCallback {

    @Override
    public void onAllObjectRemoveCallback(boolean success) {
        ALog.d("anet.AVFSCacheImpl", "clear cache", null, "success", success);
    }
}
