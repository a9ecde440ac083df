// Stand-in for the Taobao Orange config SDK type com.taobao.orange.OrangeConfigListenerV1 (not served here): only the members this tree calls.
package com.taobao.orange;

public interface OrangeConfigListenerV1 {

    void onConfigUpdate(String namespace, boolean fromCache);
}
