package com.eldedor.android.mediation.impl.tencent;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;
import com.eldedor.android.mediation.impl.ISSPMedia;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * A GDT template ad: GDT renders the whole view, so it has no texts of its own; its media is
 * the rendered view.
 */
class TencentExpressMaterial extends EmbeddedMaterialImpl {
    private NativeExpressADView adView;

    TencentExpressMaterial(NativeExpressADView adView) {
        this.adView = adView;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getBannerUrl() {
        return null;
    }

    @Override
    public String getActionTitle() {
        return null;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public boolean registerView(Context context, View view) {
        if (adView != null) {
            adView.render();
        }
        return adView != null;
    }

    @Override
    public void unRegisterView() {
    }

    @Override
    public ISSPMedia getMedia(Context context, boolean flag) {
        if (adView == null) {
            return null;
        }
        return new ISSPMedia() {
            @Override
            public View getMediaView() {
                ViewParent parent = adView.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(adView);
                }
                return adView;
            }

            @Override
            public void loadMedia() {
            }

            @Override
            public boolean supportCut() {
                return false;
            }

            @Override
            public void recycle() {
            }
        };
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    @Override
    public int getMaterialType() {
        return 57;
    }
}
