// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.entity.core.JosGetNoticeResp (not served here): only the members this tree calls.
package com.huawei.hms.support.api.entity.core;

public class JosGetNoticeResp {
}
