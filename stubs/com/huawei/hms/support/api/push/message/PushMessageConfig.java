// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.push.message.PushMessageConfig (not served here): only the members this tree calls.
package com.huawei.hms.support.api.push.message;

public class PushMessageConfig {
}
