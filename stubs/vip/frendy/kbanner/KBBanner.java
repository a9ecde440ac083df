// Stands in for vip.frendy's vip.frendy.kbanner.KBBanner: a banner that pages through one view per item with the
// support library's ViewPager, turning the page by itself every few seconds when auto play is on.
package vip.frendy.kbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class KBBanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL_MS = 3000L;

    private final ViewPager pager;
    private final List<Object> models = new ArrayList<>();
    private int itemLayoutResId;
    private Adapter adapter;
    private Delegate delegate;
    private boolean autoPlayAble = true;
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size(), true);
                postDelayed(this, AUTO_PLAY_INTERVAL_MS);
            }
        }
    };

    public KBBanner(Context context) {
        this(context, null);
    }

    public KBBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (!autoPlayAble) {
            stopAutoPlay();
        }
    }

    /**
     * Shows one view inflated from layoutResId per model. tips and extras are texts shown over the pages by the
     * library; no caller passes them, so they are not shown.
     */
    public void setData(int layoutResId, List<?> models, List<String> tips, List<?> extras) {
        this.itemLayoutResId = layoutResId;
        this.models.clear();
        if (models != null) {
            this.models.addAll(models);
        }
        pager.setAdapter(new BannerPagerAdapter());
        startAutoPlay();
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (autoPlayAble && models.size() > 1) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL_MS);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    /** Fills a page's view with its item. */
    public interface Adapter {
        void fillBannerItem(KBBanner banner, View itemView, Object model, int position);
    }

    /** Told when a page is clicked. */
    public interface Delegate {
        void onBannerItemClick(KBBanner banner, View itemView, Object model, int position);
    }

    private final class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            final View itemView = LayoutInflater.from(getContext()).inflate(itemLayoutResId, container, false);
            final Object model = models.get(position);
            if (adapter != null) {
                adapter.fillBannerItem(KBBanner.this, itemView, model, position);
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(KBBanner.this, itemView, model, position);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
