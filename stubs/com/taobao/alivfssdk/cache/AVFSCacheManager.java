// Stand-in for the Alibaba AliVFS cache SDK type com.taobao.alivfssdk.cache.AVFSCacheManager (not served here): only the members this tree calls.
package com.taobao.alivfssdk.cache;

public class AVFSCacheManager {
}
