// Stand-in for the Huawei HMS SDK type com.huawei.hms.core.aidl.IMessageEntity (not served here): only the members this tree calls.
package com.huawei.hms.core.aidl;

public class IMessageEntity {
}
