/*
 * Shows a carousel of banner items inside a card, or hides both when there is nothing to show. The
 * constructor sizes the banner to almost the full screen width at a fixed 44:9 ratio and then
 * requests the banner data. On success with items, bindBanners installs an adapter that loads each
 * picture and reports a display event, and a click delegate that reports a click event and opens
 * the item's link. bannerVisible tracks whether the banner ended up shown. release stops autoplay
 * and drops the banner reference, so callbacks that arrive later skip the banner view.
 */
package app.download.ipc;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.solberix.tracker.menstrual.cycle.cherry.R;

import vip.frendy.kbanner.KBBanner;

/**
 * 交流社区轮播
 */
public class BannerHolder {

    private KBBanner banner;
    private Context context;
    private RequestManager glideManager;
    private boolean bannerVisible = false;
    private CardView cardContainer;

    /**
     * A null banner returns before any field is set, so no request is made and isBannerVisible
     * stays false. The cast below needs the banner's parent to be a FrameLayout, or it throws
     * ClassCastException.
     */
    public BannerHolder(CardView cardContainer, KBBanner banner, RequestManager manager) {

        if (banner == null) {
            return;
        }
        this.cardContainer = cardContainer;
        this.banner = banner;
        this.glideManager = manager;
        context = this.banner.getContext();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.banner.getLayoutParams();
        // Example: with a 1080 px screen and 8 dp = 24 px at density 3, the width is 1056 and the
        // height is 1056*9/44 = 216. Multiplying before the integer division keeps the precision.
        int mTargetWidth = DimensionUtils.getScreenWidth(context) - DensityUtils2.dpToPx(8.0F);
        int mTargetHeight = mTargetWidth * 9/44;

        layoutParams.width = mTargetWidth;
        layoutParams.height = mTargetHeight;
        this.banner.setLayoutParams(layoutParams);

        loadBanners();
    }

    private void loadBanners() {
        // The callback can run after release() has nulled banner, so every view access inside it
        // is null-checked.
        ServiceLocator.getInstance().getPreviewModule().fetchBanners(1,
                new ResultCallback5<PagedResult<BannerData>>() {
                    @Override
                    public void onSuccess(PagedResult<BannerData> result) {

                        if (banner != null) {
                            banner.setVisibility(View.VISIBLE);
                            bannerVisible = true;
                        }
                        if (cardContainer != null) {
                            cardContainer.setVisibility(View.VISIBLE);
                        }

                        // Missing data or an empty list undoes the visibility set just above and
                        // resets the flag, so an empty carousel is never left on screen.
                        if (result.getData() == null ||
                                result.getData().getBanners() == null ||
                                result.getData().getBanners().size() <= 0) {
                            if (banner != null) {
                                banner.setVisibility(View.GONE);
                            }
                            if (cardContainer != null) {
                                cardContainer.setVisibility(View.GONE);
                            }
                            bannerVisible = false;
                            return;
                        }

                        bindBanners(result.getData());
                    }

                    @Override
                    public void onFailure(final RequestFailException e) {
                        if (banner != null) {
                            banner.setVisibility(View.GONE);
                        }
                        if (cardContainer != null) {
                            cardContainer.setVisibility(View.GONE);
                        }
                        bannerVisible = false;
                    }
                });
    }

    private void bindBanners(BannerData bannerData) {

        // A null banner here means release() already ran between the request and its result.
        if (banner == null || bannerData.getBanners() == null) {
            return;
        }

        // Runs for each item view the carousel fills. Items that are not BannerItem are skipped.
        // The view is cast to ImageView, so the item layout passed to setData must inflate an
        // ImageView.
        banner.setAdapter((kbBanner, view, item, position) -> {
            if (item instanceof BannerItem) {
                BannerItem bannerItem = (BannerItem) item;
                ImageView imageView = (ImageView) view;
                Resources res = view.getResources();
                ImageLoader.INSTANCE.loadImage(glideManager, bannerItem.getPictureUrl(), imageView,
                        res, 36.0F, 0, 0, 0.0F, ImageLoader.ScaleType.CENTER_CROP);

                EventReporter4.sendFourFields(bannerItem.getName(),
                        bannerItem.getDescription(),
                        bannerItem.getLink(),
                        String.valueOf(bannerItem.getLinkType()));

            }
        });

        // The click handler reports the item and then opens its link with the banner's context,
        // which was captured in the constructor.
        banner.setDelegate((kbBanner, view, item, position) -> {
            if (item instanceof BannerItem) {
                BannerItem bannerItem = (BannerItem) item;

                EventReporter4.sendFourFieldsAlt(bannerItem.getName(),
                        bannerItem.getDescription(),
                        bannerItem.getLink(),
                        String.valueOf(bannerItem.getLinkType()));

                AppNavigator.openUrl(context, bannerItem.getLink(), StringCrypto.decryptString(""));
            }
        });
        // Autoplay is turned on only when there are two or more items. A single banner stays
        // still.
        banner.setAutoPlayAble(bannerData.getBanners().size() > 1);
        banner.setData(R.layout.i8, bannerData.getBanners(), null, null);
    }

    public boolean isBannerVisible() {
        return bannerVisible;
    }

    /**
     * Stopping autoplay before the reference is dropped keeps the carousel from cycling after it
     * is released. It is safe to call more than once.
     */
    public void release() {
        if (banner != null) {
            banner.stopAutoPlay();
            banner = null;
        }
        bannerVisible = false;
    }
}
