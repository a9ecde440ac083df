package com.daltedex.business.func.carrack;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.impl.EmbeddedMaterialImpl;

/**
 * The container of a native ad: bindMaterial fills the host's own ad layout with the material's
 * texts and images, lets the network watch it for clicks, and shows it here.
 */
public class BBaseMaterialViewCompat extends FrameLayout {
    private IEmbeddedMaterial material;

    public BBaseMaterialViewCompat(Context context) {
        super(context);
    }

    public BBaseMaterialViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBaseMaterialViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public IEmbeddedMaterial getMaterial() {
        return material;
    }

    public void bindMaterial(ICustomMaterialView customView, IEmbeddedMaterial material) {
        if (this.material instanceof EmbeddedMaterialImpl && this.material != material) {
            ((EmbeddedMaterialImpl) this.material).unRegisterView();
        }
        this.material = material;
        View root = customView.getRootView();
        if (root == null) {
            return;
        }
        if (material instanceof EmbeddedMaterialImpl) {
            EmbeddedMaterialImpl m = (EmbeddedMaterialImpl) material;
            setText(customView.getTitleView(), m.getTitle());
            setText(customView.getDescriptionView(), m.getDescription());
            setText(customView.getCTAView(), m.getActionTitle());
            setImage(customView.getIconView(), m.getIconUrl());
            setImage(customView.getBannerView(), m.getBannerUrl());
            if (customView.getPangolinLogo() != null) {
                m.setUpExtraLogo(customView.getPangolinLogo());
            }
            root = m.wrapMaterialView(root, customView.getTitleView(), customView.getDescriptionView(),
                    customView.getCTAView(), customView.getIconView(), customView.getBannerView());
            m.registerView(getContext(), root);
        }
        ViewParent parent = root.getParent();
        if (parent instanceof ViewGroup && parent != this) {
            ((ViewGroup) parent).removeView(root);
        }
        removeAllViews();
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView && text != null) {
            ((TextView) view).setText(text);
        }
    }

    private static void setImage(View view, String url) {
        if (view instanceof ImageView && url != null && !url.isEmpty()) {
            Glide.with(view.getContext()).load(url).into((ImageView) view);
        }
    }
}
