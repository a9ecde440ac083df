// Stand-in for the Huawei HMS SDK type com.huawei.hms.core.aidl.IMessageEntity: a request or answer sent to HMS Core.
package com.huawei.hms.core.aidl;

public interface IMessageEntity {
}
