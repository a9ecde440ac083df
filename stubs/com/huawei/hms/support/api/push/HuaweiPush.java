// Stand-in for the Huawei HMS SDK type com.huawei.hms.support.api.push.HuaweiPush (not served here): only the members this tree calls. No HMS push service: getToken answers a failed status, the switches and deleteToken do nothing.
package com.huawei.hms.support.api.push;

import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;

public class HuaweiPush {

    public static final HuaweiPushApi HuaweiPushApi = new HuaweiPushApi();

    public static class HuaweiPushApi {

        public PendingResult<TokenResult> getToken(HuaweiApiClient client) {
            TokenResult r = new TokenResult();
            r.setStatus(new Status(HuaweiApiClient.SERVICE_MISSING, "HMS not available"));
            return new PendingResult<TokenResult>(r);
        }

        public void deleteToken(HuaweiApiClient client, String token) {
        }

        public void enableReceiveNotifyMsg(HuaweiApiClient client, boolean enable) {
        }

        public void enableReceiveNormalMsg(HuaweiApiClient client, boolean enable) {
        }
    }
}
