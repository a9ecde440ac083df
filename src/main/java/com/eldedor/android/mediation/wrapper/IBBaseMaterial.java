package com.eldedor.android.mediation.wrapper;

import android.support.annotation.NonNull;

public interface IBBaseMaterial {
    /**
     * 检查是否满足展示条件，如果满足则去请求广告。
     */
    void checkAndRequestMaterial();

    /**
     * 检查是否满足展示条件，如果满足则将缓存的物料展示。
     */
    boolean checkAndShowMaterial();

    /**
     * 请求广告，不做任何时机检查，自己去判断展示的时机并调用展示相应的接口。
     */
    void requestMaterial();

    /**
     * 是否已经缓存
     * @return true 有广告 false 无广告
     */
    boolean isCacheMaterial();

    /**
     * 展示广告，不检查展示时机， 直接展示缓存的广告
     */
    boolean showMaterial(int adSpace);

    @NonNull
    String isShowable();
}
