// Stand-in for the vivo push SDK type com.vivo.push.cache.ClientConfigManagerImpl (not served here): only the members this tree calls.
package com.vivo.push.cache;

public class ClientConfigManagerImpl {
}
