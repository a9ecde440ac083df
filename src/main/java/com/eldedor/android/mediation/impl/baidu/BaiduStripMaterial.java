/*
 * Wraps a Baidu banner AdView and its RelativeLayout container as a strip material. The
 * constructor forwards SDK click callbacks to onClick. addStrip reports the material and moves the
 * container into the caller's group, and destroy empties the container and releases the AdView.
 */
package com.eldedor.android.mediation.impl.baidu;

import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import com.baidu.mobads.AdView;
import com.eldedor.android.mediation.impl.MaterialReporter;
import com.eldedor.android.mediation.impl.StripMaterialImpl;

import org.json.JSONObject;

import com.baidu.mobads.AdViewListener;

public class BaiduStripMaterial extends StripMaterialImpl {
    private AdView adView;
    private RelativeLayout container;
    BaiduStripMaterial(RelativeLayout container, AdView adView) {
        this.container = container;
        this.adView = adView;
        // Only the click callback feeds back into the material; ready, show, failure, switch and
        // close events are ignored.
        this.adView.setListener(new AdViewListener() {
            @Override
            public void onAdReady(AdView adView) {}

            @Override
            public void onAdShow(JSONObject jsonObject) {}

            @Override
            public void onAdClick(JSONObject jsonObject) {
                onClick();
            }

            @Override
            public void onAdFailed(String s) {}

            @Override
            public void onAdSwitch() {}

            @Override
            public void onAdClose(JSONObject jsonObject) {}
        });
    }

    @Override
    public void addStrip(ViewGroup viewGroup) {
        MaterialReporter.report(this);
        // A view can have only one parent, so the container is detached from any earlier ViewGroup
        // before being added; otherwise addView would throw.
        ViewParent parent = container.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup)parent).removeView(container);
            viewGroup.addView(container);
        } else {
            viewGroup.addView(container);
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        container.removeAllViews();
        adView.destroy();
    }

    @Override
    public int getMaterialType() {
        return 60;
    }
}
