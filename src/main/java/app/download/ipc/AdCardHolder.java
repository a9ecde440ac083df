/*
 * Shows an embedded ad material in a list row, inside a LinearLayout container that is looked up
 * again on each bind. When the AdItem carries a material, bind makes the container visible,
 * records a show with the ad tracker and sets click and close listeners that record the matching
 * tracker events. attachAdView then swaps a new BBaseMaterialViewCompat into the container, and
 * bindMaterial fills it. The container field is set by bind and read by attachAdView, so
 * attachAdView does nothing until bind has run.
 */
package app.download.ipc;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.daltedex.business.func.carrack.BBaseMaterialViewCompat;
import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.OnMaterialClickListener;
import com.eldedor.android.mediation.api.OnMaterialCloseListener;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class AdCardHolder<T> extends BaseViewHolder<T> {
    private LinearLayout linearLayout;
    @Nullable
    private final AdItem adData;


    public AdCardHolder(@Nullable AdItem data, @NonNull View itemView) {
        super(itemView);
        this.adData = data;
    }

    @Nullable
    public final AdItem getAdData() {
        return adData;
    }


    @Override
    public void bind(T data) {
        // The container is looked up again on every bind and may be null, which is why each use of
        // it is guarded.
        this.linearLayout = (LinearLayout) itemView.findViewById(R.id.sz);
        AdItem data2 = this.adData;
        // Three outcomes: with a material, the ad is shown; with only a source, nothing changes
        // and the container keeps its earlier visibility; with a null item or neither field set,
        // the container is hidden.
        if (data2 != null && (data2.getMaterial() != null || data2.getSource() != null)) {
            if (data2.getMaterial() != null) {
                if (linearLayout != null) {
                    linearLayout.setVisibility(View.VISIBLE);
                }
               AppContext.getAdTracker().recordShow(data2.getIndex(),data2.getUrl(),null);
                MonthGridFragment customMaterialView = new MonthGridFragment();
                Context context = itemView.getContext();
                BBaseMaterialViewCompat cmView = new BBaseMaterialViewCompat(context);
                IEmbeddedMaterial material = data2.getMaterial();
                if (material != null){
                    material.setOnMaterialClickListener(new OnMaterialClickListener() {
                        @Override
                        public void onMaterialClick() {
                            // The listener reads the item through getAdData when the click
                            // happens; adData is final, so it is the same item whose show was
                            // recorded.
                            AppContext.getAdTracker().recordClick(getAdData().getIndex(),getAdData().getUrl(),null);
                            AppConfig.callback.onAdClicked();
                        }
                    });
                }
                if (material != null) {
                    material.setOnMaterialCloseListener(new OnMaterialCloseListener() {
                        @Override
                        public void onMaterialClose() {
                           AppContext.getAdTracker().recordClose(getAdData().getIndex(),getAdData().getUrl(),null);
                        }
                    });
                }
                // The new view is placed in the container before bindMaterial binds the material
                // into it.
                attachAdView(cmView);
                cmView.bindMaterial((ICustomMaterialView) customMaterialView, material);
            }
        } else if (linearLayout != null) {
            linearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Detaches the view from any current parent (cast to LinearLayout) and clears the container so
     * it holds only this view, then adds it at full width and wrapped height. A null view or a
     * null container leaves everything unchanged.
     */
    private final void attachAdView(BBaseMaterialViewCompat compat) {
        if (compat != null) {
            ViewParent parent = compat.getParent();
            if (parent != null) {
                ((LinearLayout) parent).removeView(compat);
            }
            if (linearLayout != null) {
                LinearLayout linearLayout2 = linearLayout;
                if (linearLayout2 != null) {
                    linearLayout2.removeAllViews();
                }
                LinearLayout linearLayout3 = linearLayout;
                if (linearLayout3 != null) {
                    linearLayout3.addView(compat, (ViewGroup.LayoutParams) new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                }
            }
        }
    }


}
