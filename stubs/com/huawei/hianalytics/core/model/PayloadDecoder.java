// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.core.model.PayloadDecoder (not served here): only the members this tree calls.
package com.huawei.hianalytics.core.model;

public class PayloadDecoder {
}
