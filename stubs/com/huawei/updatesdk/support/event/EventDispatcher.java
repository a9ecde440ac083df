// Stand-in for the Huawei update SDK type com.huawei.updatesdk.support.event.EventDispatcher (not served here): only the members this tree calls.
package com.huawei.updatesdk.support.event;

public abstract class EventDispatcher {
}
