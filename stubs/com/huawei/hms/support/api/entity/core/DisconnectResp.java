// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.entity.core.DisconnectResp: a request or answer entity of the core connection calls.
package com.huawei.hms.support.api.entity.core;

import com.huawei.hms.core.aidl.IMessageEntity;

public class DisconnectResp implements IMessageEntity {
}
