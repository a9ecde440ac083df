// Stand-in for the Umeng SDK type com.umeng.analytics.MobclickAgent (not served here): only the members this tree calls.
package com.umeng.analytics;

public class MobclickAgent {
}
