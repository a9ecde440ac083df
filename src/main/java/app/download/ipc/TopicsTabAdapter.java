/*
 * Supplies tab titles and a gradient underline indicator to a navigator, built from a list of
 * topics. setTopics copies each topic's name into the title list and notifies the navigator;
 * createTabView builds one title view per position and tags it with that position, which
 * onTabViewClicked reads back to tell the registered listener which tab was chosen.
 */
package app.download.ipc;

import android.content.Context;
import android.view.View;

import com.drarivel.gbmx_community.api.bean.TopicsInterestBean;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.TopicsTabIndicator;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.TopicsTabTitleView;

import java.util.ArrayList;
import java.util.List;

public class TopicsTabAdapter extends NavigatorAdapter {
    private TabSelectListener tabListener;
    private List<String> titles;

    public interface TabSelectListener {
        void onTabSelected(int i);
    }

    @Override
    public int getCount() {
        // Reports no tabs until setTopics has run, since the list is created there.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public PagerTitleView createTabView(Context context, int i) {
        TopicsTabTitleView titleView = new TopicsTabTitleView(context);
        titleView.setText(titles.get(i));
        titleView.setTag(i);
        titleView.setOnClickListener(new TopicsTabClick(this));
        int dp10 = DisplayUtil.dpToPx(context, 10.0f);
        titleView.setPadding(dp10, 0, dp10, 0);
        return titleView;
    }

    final void onTabViewClicked(View view) {
        // Views without an Integer tag, and clicks that arrive before a listener is set, are
        // ignored.
        if (tabListener != null && (view.getTag() instanceof Integer)) {
            this.tabListener.onTabSelected(((Integer) view.getTag()).intValue());
        }
    }

    @Override
    public PagerIndicator createIndicator(Context context) {
        TopicsTabIndicator indicator = new TopicsTabIndicator(context);
        indicator.setMode(TopicsTabIndicator.MODE_EXACTLY);
        indicator.setStartColor(0xFFA252FF);
        indicator.setEndColor(0xFF7589FF);
        indicator.setLineHeight(DisplayUtil.dpToPx(context, 4.0f));
        indicator.setLineWidth(DisplayUtil.dpToPx(context, 24.0f));
        indicator.setRoundRadius(DisplayUtil.dpToPx(context, 2.0f));
        indicator.setYOffset(DisplayUtil.dpToPx(context, 4.0f));
        return indicator;
    }

    public void setTopics(List<TopicsInterestBean> items) {
        if (titles == null) {
            titles = new ArrayList<>();
        }
        if (items != null) {
            // An empty list returns before clearing, so earlier titles stay and no change is
            // announced: with titles [A, B], setTopics(empty list) leaves [A, B]. A null list only
            // makes sure the title list exists.
            if (items.isEmpty()) {
                return;
            }
            titles.clear();
            for (TopicsInterestBean item : items) {
                titles.add(item.name);
            }
            notifyDataSetChanged();
        }
    }

    public void setTabListener(TabSelectListener listener) {
        tabListener = listener;
    }

    public String getTitle(int position) {
        // Out-of-range positions give an empty string instead of throwing: with two titles,
        // positions -1 and 2 both return it.
        if (titles == null || position < 0 || position >= titles.size()) {
            return "";
        }
        return titles.get(position);
    }
}
