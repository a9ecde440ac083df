// Stand-in for the Huawei update SDK type com.huawei.updatesdk.sdk.service.secure.SecureEvent: an event the secure event hub passes to its listeners (the tree reads nothing from it).
package com.huawei.updatesdk.sdk.service.secure;

public class SecureEvent {
}
