/*
 * Requests native ads for the configured placement and turns each returned NativeAd into a
 * NagaNativeMaterial. The whole list goes to onLoadSucceed in one call. A null or empty list, or
 * an SDK error, ends in onLoadFailed instead. Like the other loaders here, it declares no timeout
 * support.
 */
package com.eldedor.android.mediation.impl.naga;

import android.content.Context;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NativeAd;
import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.BuiltinLoaderTypes;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.StringCrypto;

public class NagaNativeLoader extends LoadImpl{
    public NagaNativeLoader(int sspId, String placement) {
        super(sspId, placement);
    }

    @Override
    public void requestMediation(Context context, int count) {
        NagaAdLoader adLoader = NagaAds.createAdLoader(context);
        adLoader.loadNativeAd(new NagaAdSlot.Builder().placementId(mPlacement).build(), new NagaAdLoader.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                // The SDK's error code and message pass through unchanged.
                onLoadFailed(i, s);
            }

            @Override
            public void onNativeAdLoad(List<NativeAd> list) {
                // Null and empty lists are handled alike: no material is built, and the failure
                // carries no SDK code.
                if (list == null || list.isEmpty()) {
                    onLoadFailed(StringCrypto.decrypt(""));
                } else {
                    // Materials keep the SDK's order. For example, three native ads give a list of
                    // three materials in the same order.
                    ArrayList<MaterialImpl> nlList = new ArrayList<>();
                    for (NativeAd nativeAd : list) {
                        nlList.add(new NagaNativeMaterial(nativeAd));
                    }
                    onLoadSucceed(nlList);
                }
            }
        });
    }

    @Override
    public IMaterialLoaderType getLoaderType() {
        return BuiltinLoaderTypes.naga_native;
    }

    @Override
    public int getSSPId() {
        return 118;
    }

    @Override
    public long getMaxTimeOutTime() {
        return 0;
    }

    @Override
    public boolean supportTimeOut() {
        return false;
    }

    @Override
    public void onTimeOut() {
    }
}
