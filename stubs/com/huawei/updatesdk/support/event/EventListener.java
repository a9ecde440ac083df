// Stand-in for the Huawei update SDK type com.huawei.updatesdk.support.event.EventListener: told of each secure event.
package com.huawei.updatesdk.support.event;

import com.huawei.updatesdk.sdk.service.secure.SecureEvent;

public interface EventListener {

    void onEvent(int state, SecureEvent event);
}
