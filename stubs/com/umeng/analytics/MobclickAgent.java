// Stand-in for the Umeng SDK type com.umeng.analytics.MobclickAgent (not served here): only the members this tree calls. Keeps the page mode; nothing is sent.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    private static PageMode pageMode = PageMode.AUTO;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
