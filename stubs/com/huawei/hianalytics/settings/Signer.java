// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.settings.Signer: signs a report url with the app's secret. No secret is held here, so there is no signature (empty) and the report is not sent.
package com.huawei.hianalytics.settings;

public class Signer {

    public static String sign(String type, String appId) {
        return "";
    }
}
