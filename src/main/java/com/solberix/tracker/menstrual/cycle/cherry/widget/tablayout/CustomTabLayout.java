package com.solberix.tracker.menstrual.cycle.cherry.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.solberix.tracker.menstrual.cycle.cherry.widget.CommonTabLayout;

import java.util.ArrayList;

import app.download.ipc.TabEntry;
import app.download.ipc.PickerStyleProvider;

/**
 * The main screen's tab bar: its tabs come from a {@link PickerStyleProvider}; once tied to a
 * ViewPager, a tab click shows its page and a page change selects its tab.
 */
public class CustomTabLayout extends CommonTabLayout {

    private ViewPager viewPager;

    public CustomTabLayout(Context context) {
        super(context);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Builds the tabs, their colours and the first selection. */
    public void setupConfig(PickerStyleProvider config) {
        removeAllTabs();
        setBackgroundColor(config.getBackgroundColor());
        setTextColors(config.getTextColor(), config.getSelectedTextColor());
        ArrayList<TabEntry> items = config.getMenuItems();
        if (items != null) {
            for (TabEntry item : items) {
                addTab(item.getLabel(), item.getIconRes());
            }
        }
        ArrayList<Integer> selection = config.getDefaultSelection();
        if (viewPager == null && selection != null && !selection.isEmpty()) {
            setCurrentTab(Math.min(selection.get(0), getTabCount() - 1));
        } else if (viewPager != null) {
            setCurrentTab(viewPager.getCurrentItem());
        }
    }

    /** Ties the tabs to the pager: a click on tab i shows page i. */
    public void setupViewPager(ViewPager pager) {
        viewPager = pager;
        if (pager == null) {
            return;
        }
        setTabListener(true, new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (viewPager != null && viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position, false);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        setCurrentTab(pager.getCurrentItem());
    }
}
