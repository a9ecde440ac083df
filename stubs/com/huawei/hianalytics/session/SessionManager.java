// Stand-in for the Huawei HiAnalytics SDK type com.huawei.hianalytics.session.SessionManager (not served here): only the members this tree calls.
package com.huawei.hianalytics.session;

public class SessionManager {
}
