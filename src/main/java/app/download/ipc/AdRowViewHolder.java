package app.download.ipc;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.daltedex.business.func.carrack.BBaseMaterialViewCompat;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.solberix.tracker.menstrual.cycle.cherry.R;

/**
 * ViewHolder for a feed row that shows an embedded ad view
 */
public class AdRowViewHolder extends RecyclerView.ViewHolder {

    private Context context;
    private LinearLayout container;
    private static String placeholder = "";

    // Cached ad views keyed by position
    private static ArrayMap<Integer, BBaseMaterialViewCompat> materialCache;

    public AdRowViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        container = itemView.findViewById(R.id.av);

        // Initialize cache lazily
        if (materialCache == null) {
            materialCache = new ArrayMap<>();
        }
    }

    /**
     * Bind ad to this row
     * @param index Ad index in the feed
     * @param position Ad position for caching
     */
    public void bindAd(int index, int position) {
        if (AppSettings3.getInstance().isDisplayDisabled()) {
            if (container != null) {
                container.removeAllViews();
            }

            BBaseMaterialViewCompat feedMaterial = materialCache.get(position);
            if (feedMaterial != null) {
                AppContext.trackEvent(StringCrypto.decryptString("") + index);
                attachAdView(feedMaterial);
            } else {
                new BBaseMaterialViewCompat(context);
                AppContext.trackEvent(StringCrypto.decryptString("") + index);
            }
        } else {
            hideAd();
        }
    }


    /**
     * Attach ad view to container
     */
    private void attachAdView(BBaseMaterialViewCompat adView) {
        if (adView != null) {
            // Remove from previous parent if exists
            ViewParent parent = adView.getParent();
            if (parent != null) {
                ((LinearLayout) parent).removeView(adView);
            }

            // Add to container
            if (container != null) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.leftMargin = DisplayUtil.dpToPx(context, 16);
                params.rightMargin = DisplayUtil.dpToPx(context, 16);
                container.addView(adView, params);
            }
        }
    }

    /**
     * Hide ad view
     */
    private void hideAd() {
        AppContext.trackEvent(StringCrypto.decryptString(""));
        if (container != null) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    /**
     * Releases every cached ad material and empties the cache.
     */
    public static void clearCache() {
        if (materialCache != null) {
            for (Integer position : materialCache.keySet()) {
                BBaseMaterialViewCompat compat = materialCache.get(position);
                reportImpression(compat);
            }
            materialCache.clear();
        }
    }

    /**
     * Releases the IEmbeddedMaterial stored in the view's tag.
     */
    private static void reportImpression(BBaseMaterialViewCompat compat) {
        if (compat == null) return;
        Object tag = compat.getTag(R.id.b0);
        if (tag != null) {
            IEmbeddedMaterial material = (IEmbeddedMaterial) tag;
            material.destroy();
        }
    }
}
