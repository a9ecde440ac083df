// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.hybrid.HybridADSetting: settings of a hybrid (web) ad page.
package com.qq.e.ads.hybrid;

public class HybridADSetting {
}
