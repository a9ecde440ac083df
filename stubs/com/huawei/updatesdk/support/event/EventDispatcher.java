// Stand-in for the Huawei update SDK type com.huawei.updatesdk.support.event.EventDispatcher: hands secure events to registered listeners.
package com.huawei.updatesdk.support.event;

import com.huawei.updatesdk.sdk.service.secure.SecureEvent;

public abstract class EventDispatcher {

    public abstract void register(EventListener listener);

    public abstract void unregister(EventListener listener);

    public abstract void dispatch(int state, SecureEvent event);
}
