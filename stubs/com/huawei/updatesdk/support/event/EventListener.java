// Stand-in for the Huawei update SDK type com.huawei.updatesdk.support.event.EventListener (not served here): only the members this tree calls.
package com.huawei.updatesdk.support.event;

public class EventListener {
}
