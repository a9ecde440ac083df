// Stand-in for the Alibaba AliVFS cache SDK type com.taobao.alivfssdk.cache.AVFSCacheConfig (not served here): only the members this tree calls.
package com.taobao.alivfssdk.cache;

public class AVFSCacheConfig {

    public long limitSize = -1;
    public long fileMemMaxSize = -1;
}
