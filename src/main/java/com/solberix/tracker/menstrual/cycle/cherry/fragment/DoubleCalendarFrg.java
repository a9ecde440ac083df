/*
 * Hosts two calendar pages in a ViewPager with a sliding tab strip: a PeriodCalendarFrg at index 0
 * and a PillCalendarFrg at index 1. The three header click handlers act on whichever page is
 * current. The root view is inflated once and reused across onCreateView calls, so initViews, the
 * child fragments and the adapter are set up a single time per instance. Page selection, the
 * open-pill argument and each change to visible send report events. updateTitle,
 * setBottomBarVisible and setFooterVisible do nothing unless the fragment is active and the target
 * view has been found.
 */
package com.solberix.tracker.menstrual.cycle.cherry.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.drarivel.base.fragment.BaseFragment;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.HomeHeadView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.SlidingTabLayout;

import java.util.ArrayList;

import app.download.ipc.AdConfigProvider;
import app.download.ipc.DoubleCalendarClickListener;
import app.download.ipc.DoubleCalendarFirstClickListener;
import app.download.ipc.DoubleCalendarSecondClickListener;
import app.download.ipc.EventReporter6;
import app.download.ipc.FixedDurationScroller;
import app.download.ipc.Keep;
import app.download.ipc.KeyValueReporter;
import app.download.ipc.LogTracker;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;
import app.download.ipc.TargetedEventReporter;
import app.download.ipc.ThemeResolver;

@Keep
public class DoubleCalendarFrg extends BaseMainFrg {
    /**
     * Bundle key read in initViews; when its boolean is true, the pager starts on the pill page
     * instead of the period page.
     */
    public static final String ARG_OPEN_PILL = StringCrypto.decryptString("");
    /**
     * These indexes match the order in which initViews adds the fragments and titles, so both
     * lists must keep the period page first and the pill page second.
     */
    public static final int PAGE_PERIOD = 0;
    public static final int PAGE_PILL = 1;
    protected ThemeResolver helper;
    private PageAdapter pagerAdapter;
    private ArrayList<BaseFragment> fragments = new ArrayList<>();

    public DoubleCalendarFrg() {
    }

    private ArrayList<CharSequence> titles = new ArrayList<>();
    private TextView titleView;
    private View bottomBar;
    private PeriodCalendarFrg periodFragment;
    private PillCalendarFrg pillFragment;
    /**
     * Month names from a string array, indexed by month minus one in updateTitle.
     */
    private String[] labels;
    private ViewPager viewPager;
    private View footerView;
    private SlidingTabLayout tabLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new ThemeResolver(getContext());
    }

    public static DoubleCalendarFrg newInstance() {
        return new DoubleCalendarFrg();
    }

    /**
     * Kept across onCreateView calls, so the layout is inflated and wired only once per fragment
     * instance, even when the view is detached and shown again.
     */
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fg, null);
            loadLabels();
            initViews();
        }
        // A reused root may still sit in its previous container; it is removed first, because
        // adding a view that already has a parent throws IllegalStateException.
        ViewParent parent = rootView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(rootView);
        }
        return rootView;
    }

    private void initViews() {
        rootView.findViewById(R.id.un).setPadding(0, StatusBarConfig.getStatusBarHeight(this), 0, 0);
        viewPager = rootView.findViewById(R.id.g_);
        tabLayout = rootView.findViewById(R.id.a25);
        bottomBar = rootView.findViewById(R.id.a36);
        titleView = rootView.findViewById(R.id.a4s);
        footerView = rootView.findViewById(R.id.gq);

        // Titles are added in the same order as the fragments below, so title 0 labels the period
        // page and title 1 labels the pill page.
        titles.add(getString(R.string.py));
        titles.add(getString(R.string.bj));

        periodFragment = PeriodCalendarFrg.newInstance();
        pillFragment = PillCalendarFrg.resetState();
        fragments.add(periodFragment);
        fragments.add(pillFragment);
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than owned by the activity.
        pagerAdapter = new PageAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setViewPager(viewPager);

        FixedDurationScroller fixedDurationScroller = new FixedDurationScroller(getContext());
        fixedDurationScroller.setDuration(800);
        fixedDurationScroller.attachToPager(viewPager);

        Bundle args = getArguments();
        // getArguments is null for instances made by newInstance, which sets no arguments, so only
        // a caller that supplies a bundle can open the pill page. That jump sends its own
        // key/value report.
        if (args != null && args.getBoolean(ARG_OPEN_PILL)) {
            viewPager.setCurrentItem(1);
            KeyValueReporter.sendPair(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

        // Registered after the opening setCurrentItem, so that initial jump is not reported here.
        // onPageSelected sends one report for the period page and two for the pill page, and any
        // other position sends nothing.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (position == PAGE_PERIOD) {
                    TargetedEventReporter.reportTargetedEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                } else {
                    if (position == PAGE_PILL) {
                        KeyValueReporter.sendPair(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                        TargetedEventReporter.reportTargetedEvent(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    }
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        rootView.findViewById(R.id.pp).setOnClickListener(new DoubleCalendarFirstClickListener(this));

        rootView.findViewById(R.id.q0).setOnClickListener(new DoubleCalendarClickListener(this));

        bottomBar.setOnClickListener(new DoubleCalendarSecondClickListener(this));

        // Passing true hides the bar at start, provided isActiveFragment already holds while the
        // view is being created.
        setBottomBarVisible(true);
    }

    /**
     * Dispatches on the pager's current index, so one button acts on whichever calendar is shown;
     * here the period page gets moveToNextMonth and the pill page gets initJoinPoints.
     */
    public final void onPreviousClick(View view) {
        if (viewPager.getCurrentItem() == PAGE_PERIOD) {
            periodFragment.moveToNextMonth();
        } else if (viewPager.getCurrentItem() == PAGE_PILL) {
            pillFragment.initJoinPoints();
        }
    }

    /**
     * Same dispatch on the current index: moveToPrevMonth for the period page, goToPreviousMonth
     * for the pill page.
     */
    public final void onTodayClick(View view) {
        if (viewPager.getCurrentItem() == PAGE_PERIOD) {
            periodFragment.moveToPrevMonth();
        } else if (viewPager.getCurrentItem() == PAGE_PILL) {
            pillFragment.goToPreviousMonth();
        }
    }

    public final void onNextClick(View view) {
        if (viewPager.getCurrentItem() == PAGE_PERIOD) {
            periodFragment.resetToToday();
        } else if (viewPager.getCurrentItem() == PAGE_PILL) {
            pillFragment.goToToday();
        }
    }

    private void loadLabels() {
        // The array needs at least as many entries as the highest month passed to updateTitle; a
        // shorter array leaves the title unchanged for the later months.
        labels = getResources().getStringArray(R.array.c);
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (isVisibleToUser) {
            // Runs on every change to visible, before the current child page is marked visible.
            AdConfigProvider.callback.load(1, true);
            // viewPager is null until onCreateView has run, so a visibility change before that
            // skips the child hint and goes straight to the report.
            if (viewPager != null) {
                if (viewPager.getCurrentItem() == PAGE_PERIOD) {
                    periodFragment.setUserVisibleHint(true);
                } else if (viewPager.getCurrentItem() == PAGE_PILL) {
                    pillFragment.setUserVisibleHint(true);
                }
            }
            // launchedMain is a one-shot static flag: the first change to visible after it is set
            // sends one report and clears the flag, and every later one sends the other report.
            if (HomeHeadView.launchedMain) {
                HomeHeadView.launchedMain = false;
                EventReporter6.reportEventWithParams(StringCrypto.decryptString(""), null, StringCrypto.decryptString(""));
            }else {
                EventReporter6.reportEventWithParams(StringCrypto.decryptString(""), null, StringCrypto.decryptString(""));
            }
        }
    }

    public void selectPage(int pos) {
        // A request made before the view exists is dropped, not queued, so that page selection is
        // lost.
        if (viewPager == null) return;
        viewPager.setCurrentItem(pos);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogTracker.track();
    }

    @Override
    protected String getPageName() {
        return StringCrypto.decryptString("");
    }

    public void updateTitle(int year, int month) {
        // The method returns silently when the fragment is detached, or before onCreateView has
        // found titleView and loaded labels.
        if (!isActiveFragment() || titleView == null || labels == null)
            return;
        // month is taken as 1-based: month 3 gives index 2 and shows labels[2] after the year and
        // separator.
        int index = month - 1;
        if (index >= labels.length)
            return;
        String monthName = labels[index];
        titleView.setText(year + StringCrypto.decryptString("") + monthName);
    }

    // Passing true hides the bar, false shows it
    public void setBottomBarVisible(boolean visible) {
        if (!isActiveFragment() || bottomBar == null)
            return;
        bottomBar.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Unlike setBottomBarVisible, true here shows the view and false hides it.
     */
    public void setFooterVisible(boolean visible) {
        if (!isActiveFragment() || footerView == null)
            return;
        if (visible) {
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }
    }

    @Override
    public String getScreenName() {
        return StringCrypto.decryptString("");
    }

    class PageAdapter extends FragmentPagerAdapter {
        PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when its fragment manager holds no fragment
            // for that position, so after a restore the manager's existing child can be reused
            // instead.
            return fragments == null ? null : fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // An out-of-range position gets an empty title instead of throwing.
            return titles == null || position >= titles.size() ? "" : titles.get(position);
        }
    }
}
