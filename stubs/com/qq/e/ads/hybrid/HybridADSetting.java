// Stand-in for GDT (Tencent ads SDK) com.qq.e.ads.hybrid.HybridADSetting: settings of a hybrid (web) ad page. p4:manual
package com.qq.e.ads.hybrid;

public class HybridADSetting {
}
