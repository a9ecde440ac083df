// Stand-in for the Alibaba awcn network SDK type anet.channel.cache.CacheRemoveCallback (not served here): only the members this tree calls.
package anet.channel.cache;

public class CacheRemoveCallback {
}
