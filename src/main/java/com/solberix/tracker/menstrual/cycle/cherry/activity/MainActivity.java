/*
 * Hosts the app's main tabbed screen: a non-swipeable ViewPager whose fragments (today, calendar,
 * me) are kept in step with a custom tab layout. onCreate's order matters: launch-ad checks and
 * the guide flag are settled before super.onCreate, the views and fragments are built before
 * intent data is applied, and only then do network, config, analytics and background schedulers
 * start. Tabs change through launch extras, deep-link query values, EventBus events and public
 * methods such as selectTab, and every change passes through onPageSelected for analytics,
 * status-bar styling and fragment load/release. The static isAlive flag, set in onCreate and
 * cleared first in onDestroy, lets posted runnables bail out once the activity is gone.
 */
package com.solberix.tracker.menstrual.cycle.cherry.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.drarivel.base.fragment.BaseFragment;
import com.drarivel.base.fragment.BaseFragmentExt;
import com.drarivel.gbmx_community.net.http.RequestFailException;
import com.daltedex.business.base.BBaseMainBaseActivity;
import com.solberix.tracker.menstrual.cycle.cherry.BaseApplication;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.adapter.MainPagerAdapter;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.DoubleCalendarFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.ExitProgressFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.MainFrgListBase;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.TodayFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.TopicsFrg;
import com.solberix.tracker.menstrual.cycle.cherry.widget.CommonTabLayout;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NoScrollMainViewPager;
import com.solberix.tracker.menstrual.cycle.cherry.widget.tablayout.CustomTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import app.download.ipc.AdConfigProvider;
import app.download.ipc.AnalyticsLogger;
import app.download.ipc.AppContext;
import app.download.ipc.AppPrefs;
import app.download.ipc.AppSettings;
import app.download.ipc.AppSettings3;
import app.download.ipc.ActivityConfig;
import app.download.ipc.BannerData;
import app.download.ipc.BannerResult;
import app.download.ipc.CalendarCache;
import app.download.ipc.ConnectionManager;
import app.download.ipc.DataCleaner;
import app.download.ipc.DataReporter;
import app.download.ipc.DateUtil;
import app.download.ipc.DeviceInfo5;
import app.download.ipc.DeviceInfoReporter;
import app.download.ipc.DimensionUtils;
import org.greenrobot.eventbus.EventBus;
import app.download.ipc.EventReporter6;
import app.download.ipc.EventTracker2;
import app.download.ipc.EventType;
import app.download.ipc.ExposureTracker;
import app.download.ipc.ExitProgressSupplier;
import app.download.ipc.FeedResult2;
import app.download.ipc.ImageLoader;
import app.download.ipc.ItemStore;
import app.download.ipc.LabelHolder;
import app.download.ipc.LoadCallback;
import app.download.ipc.LogTracker;
import app.download.ipc.LogUtils2;
import app.download.ipc.LoginManager;
import app.download.ipc.MainActivityClickListener;
import app.download.ipc.NetworkChangeMonitor;
import app.download.ipc.NotificationHelper;
import app.download.ipc.OperatingEvent;
import app.download.ipc.PagedResult;
import app.download.ipc.PeriodicSyncScheduler;
import app.download.ipc.PickerConfig;
import app.download.ipc.PillReminderSettings;
import app.download.ipc.PromoResult;
import app.download.ipc.PromoTracker;
import app.download.ipc.PromptScheduler;
import com.drarivel.gbmx_community.api.bean.DisclaimerBean;
import app.download.ipc.ResultCallback5;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.ServiceCleaner;
import app.download.ipc.ServiceLocator;
import app.download.ipc.UserSessionManager;
import app.download.ipc.SessionReporter;
import app.download.id.ipc.StartupTasks;
import app.download.ipc.StatsReporter2;
import app.download.ipc.StatusBarConfig;
import app.download.ipc.StringCrypto;
import app.download.ipc.SystemInfoUtil;
import app.download.ipc.ThemeResolver;
import app.download.ipc.ToastAnimator;
import app.download.id.ipc.UsageReporter;
import app.download.ipc.UserSession;
import app.download.ipc.ViewUtils;
import app.download.ipc.AppNavigator;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BBaseMainBaseActivity implements NetworkChangeMonitor.NetworkChangeListener {

    public static final String TAG = "MainActivity";

    /**
     * Intent extra keys. EXTRA_TAB holds a tab name resolved by MainPagerAdapter.indexOf,
     * EXTRA_FROM_NOTIFICATION is set only by startFromNotification, and EXTRA_SKIP_SPLASH is read
     * into showGuide.
     */
    public static final String EXTRA_TAB = StringCrypto.decryptString("");
    public static final String EXTRA_FROM_NOTIFICATION = StringCrypto.decryptString("");
    private static final String EXTRA_SKIP_SPLASH = StringCrypto.decryptString("");

    private static final String EXTRA_SOURCE = StringCrypto.decryptString("");

    /**
     * Static, so it is shared by every instance; posted lambdas in initViews and onNewIntent check
     * it before touching views.
     */
    public static boolean isAlive;
    /**
     * Set in onCreate from AppSettings3.isDisplayEnabled().
     */
    public static boolean sNeedShowGuide;

    private EventTracker2 presenter;
    protected ThemeResolver lifecycleHelper;

    private View containerView;
    private NoScrollMainViewPager viewPager;
    /**
     * Pager pages in adapter order, as initViews builds them: index 0 today, 1 calendar, 2 me.
     * Several methods rely on index 0 being the today fragment.
     */
    private ArrayList<BaseFragmentExt> fragments = new ArrayList<>();
    private MainPagerAdapter pagerAdapter;
    private CustomTabLayout tabLayout;
    private NetworkChangeMonitor permissionHelper;
    private Handler handler;
    private DataReporter syncManager;
    private boolean isReady = false;
    /**
     * Starts from the settings default and is overwritten by onCreate and every onNewIntent from
     * EXTRA_SKIP_SPLASH.
     */
    private boolean showGuide = AppSettings3.getInstance().isDisplayDisabled();
    /**
     * Armed by the first back press on the list tab so that the next press leaves; onCreate resets
     * it.
     */
    private boolean backPressedOnce = false;
    /**
     * Taken from launch extras and cleared once applied to a calendar fragment, so the calendar's
     * second page is opened at most once per intent.
     */
    private boolean openCalendarOnStart = false;
    /**
     * Written in onPageSelected and read by trackPendingPageView when the activity resumes.
     */
    private String currentTabName = StringCrypto.decryptString("");
    /**
     * Set in onPause and consumed in onResume, so a page view is reported only on a return to the
     * screen, not on the first resume.
     */
    private boolean pendingTrack = false;
    private long startTime;
    /**
     * Pager position selected before the current one; onPageSelected compares it before
     * overwriting it, and onTabChanged uses it to skip reselecting the same tab.
     */
    private int lastTabIndex = MainPagerAdapter.indexOf(StringCrypto.decryptString(""));

    private BaseFragment todayFragment, meFragment, calendarFragment, topicsFragment;

    private static final int PAGE_LIMIT = 3;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before the notification flag below is cleared, so checkLaunchAd still sees it set
        // and takes its delayed branch.
        checkLaunchAd();
        startTime = System.currentTimeMillis();
        isAlive = true;
        showGuide = getIntent().getBooleanExtra(EXTRA_SKIP_SPLASH, AppSettings3.getInstance().isDisplayDisabled());
        // A one-shot flag: it is cleared here, today's start is recorded as the last exit time,
        // and the guide is suppressed for this launch.
        if (AppPrefs.isNotificationsEnabled()) {
            AppPrefs.setNotificationsEnabled(false);
            AppPrefs.setLastExitTime(DateUtil.getTodayStart().getTimeInMillis());
            showGuide = false;
        }

        resetSplashFlag();

        super.onCreate(savedInstanceState);

        lifecycleHelper = new ThemeResolver(this);

        // Must come before initViews, which finds the pager, tab layout and container in this
        // layout.
        setContentView(R.layout.av);

        sNeedShowGuide = AppSettings3.getInstance().isDisplayEnabled();
        // Subscribers below receive events on the main thread; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initViews(savedInstanceState);
        // Needs the pager and today fragment that initViews has just created.
        handleIntentData(getIntent());
        showFirstRunGuide();
        // This activity is the listener, but onNetworkChanged does nothing; the monitor is
        // released in onDestroy.
        permissionHelper = new NetworkChangeMonitor(this, this);

        presenter = new EventTracker2();

        // Register the exit progress provider with the dispatcher
        AppContext.getDispatcher().register(ExitProgressSupplier.of(ExitProgressFrg.FACTORY));

        loadConfig();

        boolean pushEnabled = NotificationHelper.isNotificationEnabled(getApplicationContext());

        // The status string is chosen by whether the system allows notifications for the app, then
        // sent as a tick and stored.
        String statusValue = StringCrypto.decryptString(pushEnabled ? "" : "");
        SessionReporter.sendTick(statusValue);

        SessionReporter.updateStoredValue(statusValue);

        NotificationHelper.clearShownIds();
        // Starts exposure tracking off; onPause and onPageSelected call PromoTracker.syncConfig
        // and clear this flag when it is set, so the sync runs once per enable.
        ExposureTracker.enabled = false;
        checkReportStatus();
        loadUserInfo();
        // Reporting starts on the application context; onDestroy hands it setReporting(true)
        // before dropping the reference.
        syncManager = new DataReporter();
        syncManager.startReporting(getApplicationContext());
        backPressedOnce = false;

        logSessionStart();

        // Stopped again in onDestroy.
        PeriodicSyncScheduler.getInstance().start();
        StartupTasks.run();
        initAnalytics();
        PromoResult.INSTANCE.removeKey();
        ActivityConfig.getInstance().hasConfig();
    }

    /**
     * Applies deep-link query values: one selects a pager position, position 0 may refresh
     * banners, and position 2 may pass a topic id to the topics fragment. For example a position
     * value of "0" selects the first page. Any parse failure, such as a non-numeric value, is
     * caught and reported instead of crashing startup.
     */
    private void handleIntentData(@NonNull Intent intent) {
        Uri data = intent.getData();
        if (data == null) {
            return;
        }

        try {
            String pagePosition = data.getQueryParameter(StringCrypto.decryptString(""));
            if (!TextUtils.isEmpty(pagePosition)) {
                // Java assertions are off by default on Android, so a null reaching valueOf ends
                // in a NumberFormatException caught below.
                assert pagePosition != null;
                int position = Integer.valueOf(pagePosition).intValue();
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }

                if (position == 0 && todayFragment instanceof TodayFrg) {
                    String exposureType = data.getQueryParameter(StringCrypto.decryptString(""));
                    Log.e(TAG, StringCrypto.decryptString("") + exposureType);
                    if (exposureType != null && StringCrypto.decryptString("").equals(exposureType.trim())) {
                        refreshBanners();
                    }
                }

                // topicId may be missing; Long.valueOf(null) throws NumberFormatException, which
                // the catch reports.
                if (position == 2 && topicsFragment instanceof TopicsFrg) {
                    String topicId = data.getQueryParameter(StringCrypto.decryptString(""));
                    assert topicId != null;
                    long id = Long.valueOf(topicId);
                    ((TopicsFrg) topicsFragment).setTopicId(id);
                }
            }
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }
    }

    /**
     * A local Handler is used, so the cleanup of the handler field in onDestroy does not cancel
     * this 60-second task; the isActivityAlive check inside guards the delayed run instead.
     */
    private void checkLaunchAd() {

        if (AppPrefs.isNotificationsEnabled()) {
            new Handler(getMainLooper()).postDelayed(() -> {
                // isActivityAlive() is true when the activity is finishing or destroyed, so the
                // delayed import is skipped in that case.
                if (isActivityAlive()) {
                    return;
                }

                if (!LoginManager.getInstance().isLoggedIn()) {
                    ItemStore.importItem(getApplicationContext(), StringCrypto.decryptString(""));
                }
            }, 60 * 1000);
        } else {
            if (!LoginManager.getInstance().isLoggedIn()) {
                ItemStore.importItem(getApplicationContext(), StringCrypto.decryptString(""));
            }
        }

        // This import runs on every creation, whatever the login state.
        ItemStore.importItem(getApplicationContext(), StringCrypto.decryptString(""));

        PromptScheduler.getInstance().schedule();
    }

    private void initAnalytics() {
        AdConfigProvider.instance.init(0, true);
    }

    private void logSessionStart() {
        DeviceInfoReporter.sendDeviceInfo();
        AnalyticsLogger.log(TAG, "");
    }

    /**
     * Requests disclaimer data for the system language and stores it in AppPrefs on success; a
     * failure leaves the stored value unchanged.
     */
    private void loadUserInfo() {
        ServiceLocator.getInstance().getPreviewModule().loadRiskInfo(SystemInfoUtil.getLanguage(), new ResultCallback5<DisclaimerBean>() {
            @Override
            public void onSuccess(DisclaimerBean userInfo) {
                AppPrefs.setConfig(userInfo);
            }

            @Override
            public void onFailure(RequestFailException e) {

            }
        });
    }

    /**
     * Clears the application-wide splash flag once the main screen is being created.
     */
    private void resetSplashFlag() {
        if (BaseApplication.splashPending) {
            BaseApplication.splashPending = false;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Deep-link data is applied before the extras below, so a tab extra can still override the
        // position it chose.
        handleIntentData(intent);
        // With no new intent, showGuide falls back to the original launch intent's extra, then to
        // the settings default.
        if (intent == null) {
            if (getIntent() != null) {
                showGuide = getIntent().getBooleanExtra(EXTRA_SKIP_SPLASH, AppSettings3.getInstance().isDisplayDisabled());
            } else {
                showGuide = AppSettings3.getInstance().isDisplayDisabled();
            }
            return;
        }

        showGuide = intent.getBooleanExtra(EXTRA_SKIP_SPLASH, AppSettings3.getInstance().isDisplayDisabled());
        String targetTab = intent.getStringExtra(EXTRA_TAB);
        boolean fromNotification = intent.getBooleanExtra(EXTRA_FROM_NOTIFICATION, false);
        openCalendarOnStart = intent.getBooleanExtra(StringCrypto.decryptString(""), false);

        if (targetTab != null) {

            // For a notification that targets the today tab, the pager switches to the named tab
            // now and the posted runnable later moves to item 0 and refreshes banners; since the
            // post runs after this method, item 0 is where it ends.
            if (StringCrypto.decryptString("").equals(targetTab) && fromNotification) {

                if (viewPager != null) {
                    viewPager.post(() -> {
                        if (!isAlive) {
                            return;
                        }
                        if (viewPager != null && fragments != null && !fragments.isEmpty() && fragments.get(0) instanceof MainFrgListBase) {
                            viewPager.setCurrentItem(0);

                            refreshBanners();
                        }
                    });
                }
                if (viewPager != null) {
                    viewPager.setCurrentItem(MainPagerAdapter.indexOf(StringCrypto.decryptString("")));
                }
            } else {
                if (viewPager != null) {
                    viewPager.setCurrentItem(MainPagerAdapter.indexOf(targetTab));
                    // The flag is cleared whenever the adapter exists, even if the page is not a
                    // DoubleCalendarFrg, so it never carries over to a later intent.
                    if (openCalendarOnStart) {
                        if (pagerAdapter!=null){
                            Fragment fragment =  pagerAdapter.getItem(MainPagerAdapter.indexOf(targetTab));
                            if (fragment instanceof DoubleCalendarFrg) {
                                ((DoubleCalendarFrg) fragment).selectPage(1);
                            }
                            openCalendarOnStart = false;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to every page fragment, since those fragments are not reached by
        // the default fragment dispatch from this activity.
        if (fragments != null && fragments.size() > 0) {
            for (BaseFragmentExt fragment : fragments) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void releaseResources() {
        super.releaseResources();
        // Releases the ad config initialised in initAnalytics.
        AdConfigProvider.instance.release();
    }

    //初始化views
    private void initViews(Bundle savedInstanceState) {
        containerView = findViewById(R.id.ls);
        final View view = containerView.findViewById(R.id.nk);
        // Runs after layout, when tab children have positions and widths. Index 3 is used when the
        // English flag is 1, otherwise 2, clamped to the last child. rightMargin = screenWidth -
        // child.x - child.width/2 - 22dp - 7dp; e.g. width 1080px, child x 540, width 270, density
        // 3 gives 1080 - 540 - 135 - 66 - 21 = 318px.
        view.post(() -> {
            if (!isAlive || isFinishing()) {
                return;
            }
            try {
                RelativeLayout.LayoutParams title_layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                int number = AppSettings.getEnglishFlag() == 1 ? 3 : 2;
                number = Math.min(number, tabLayout.getContainerView().getChildCount() - 1);
                View member = tabLayout.getContainerView().getChildAt(number);
                int rightMargin = (int) (DimensionUtils.getScreenWidth(getApplicationContext()) - member.getX() - (member.getWidth() / 2f) - DimensionUtils.dpToPx(getApplicationContext(), 22.0f) - DimensionUtils.dpToPx(getApplicationContext(), 7.0f));
                title_layoutParams.rightMargin = rightMargin;
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        });
        viewPager = (NoScrollMainViewPager) findViewById(R.id.aa4);

        // Swiping is disabled; pages change only through the tab layout and setCurrentItem calls.
        viewPager.setScroll(false);
        tabLayout = (CustomTabLayout) findViewById(R.id.a24);
        openCalendarOnStart = getIntent().getBooleanExtra(StringCrypto.decryptString(""), false);
        FragmentManager fm = getSupportFragmentManager();
        boolean needCommit = false;
        // On recreation the FragmentManager has restored the old fragments; they are removed and
        // the references nulled so fresh instances are built below and the pager does not hold
        // duplicates.
        if (fm != null && savedInstanceState != null) {
            todayFragment = (BaseFragment) fm.getFragment(savedInstanceState, StringCrypto.decryptString(""));
            calendarFragment = (BaseFragment) fm.getFragment(savedInstanceState, StringCrypto.decryptString(""));
            meFragment = (BaseFragment) fm.getFragment(savedInstanceState, StringCrypto.decryptString(""));
            FragmentTransaction tx = fm.beginTransaction();
            if (todayFragment != null) {
                tx = tx.remove(todayFragment);
                needCommit = true;
            }
            if (calendarFragment != null) {
                tx = tx.remove(calendarFragment);
                needCommit = true;
            }
            if (topicsFragment != null) {
                tx = tx.remove(topicsFragment);
                needCommit = true;
            }
            if (meFragment != null) {
                tx = tx.remove(meFragment);
                needCommit = true;
            }
            if (needCommit) {
                tx.commitAllowingStateLoss();
            }
            todayFragment = null;
            calendarFragment = null;
            topicsFragment = null;
            meFragment = null;
        }

        // After the restore block these references are always null, so new instances are created
        // on both paths.
        if (todayFragment == null) {
            todayFragment = TodayFrg.newInstance();

        }
        fragments.add(todayFragment);

        if (calendarFragment == null) {

            // The calendar tab is a DoubleCalendarFrg only when a pill reminder is open with a
            // non-zero type, otherwise a PeriodCalendarFrg; onMessageEvent applies the same rule
            // when settings change.
            PillReminderSettings reminder = AppPrefs.getProfile();

            if (reminder != null && reminder.isReminderOpen() && reminder.getPillRemindType() != 0) {
                DoubleCalendarFrg calendar = DoubleCalendarFrg.newInstance();
                Bundle bundle = new Bundle();
                // The open-calendar request is handed to the new fragment as an argument and
                // consumed here, so onNewIntent will not apply it again.
                if (openCalendarOnStart) {
                    bundle.putBoolean(StringCrypto.decryptString(""), true);
                    openCalendarOnStart = false;
                } else {
                    bundle.putBoolean(StringCrypto.decryptString(""), false);
                }
                calendar.setArguments(bundle);
                calendarFragment = calendar;
            } else {
                calendarFragment = PeriodCalendarFrg.newInstance();
            }
        }
        fragments.add(calendarFragment);

        if (meFragment == null) {
            meFragment = MeOldStyleFrg.newInstance();
        }
        fragments.add(meFragment);

        String targetTab = getIntent().getStringExtra(EXTRA_TAB);
        boolean fromNotification = getIntent().getBooleanExtra(EXTRA_FROM_NOTIFICATION, false);
        // True only for a notification launch aimed at the today tab; the cast below holds because
        // todayFragment was just created as a TodayFrg.
        boolean switchToToday = StringCrypto.decryptString("").equals(targetTab) && fromNotification;
        if (switchToToday) {
            ((TodayFrg) todayFragment).setShowGuide(false);
        }

        pagerAdapter = new MainPagerAdapter(fragments, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        StatusBarConfig.with(this).apply();

        tabLayout.setupConfig(new PickerConfig());
        tabLayout.setupViewPager(viewPager);

        // When the user leaves the tab at the named index for any other tab, an item is imported.
        tabLayout.setOnCurrentTabChangeListener((oldIndex, newIndex) -> {
            if (oldIndex == MainPagerAdapter.indexOf(StringCrypto.decryptString("")) && newIndex != MainPagerAdapter.indexOf(StringCrypto.decryptString(""))) {
                ItemStore.importItem(getApplicationContext(), StringCrypto.decryptString(""));
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Central handler for every page change: it syncs the tab highlight, logs analytics
            // for the tab name, styles the status bar, flushes exposure data when leaving a tab,
            // and tells the new fragment to load. One tab also hides its badge and another
            // releases its data on selection.
            @Override
            public void onPageSelected(int position) {
                if (pagerAdapter == null) {
                    return;
                }
                tabLayout.setCurrentTab(position);

                int todayIndex = MainPagerAdapter.indexOf(StringCrypto.decryptString(""));
                // Stays true for the four named tabs and becomes false for any other name; it is
                // passed to setLightStatusBar.
                boolean isStatusBarDark = true;

                currentTabName = pagerAdapter.getTabName(position);
                if (StringCrypto.decryptString("").equals(currentTabName)) {
                    AnalyticsLogger.log(StringCrypto.decryptString(""), tabLayout.getTabName(MainPagerAdapter.indexOf(StringCrypto.decryptString("")))
                    );
                    AnalyticsLogger.log(TodayFrg.TAB_KEY, StringCrypto.decryptString(""));

                } else if (StringCrypto.decryptString("").equals(currentTabName)) {
                    AnalyticsLogger.log(StringCrypto.decryptString(""), tabLayout.getTabName(MainPagerAdapter.indexOf(StringCrypto.decryptString(""))));
                    tabLayout.hideBadge(MainPagerAdapter.indexOf(StringCrypto.decryptString("")));

                } else if (StringCrypto.decryptString("").equals(currentTabName)) {
                    AnalyticsLogger.log(StringCrypto.decryptString(""), tabLayout.getTabName(MainPagerAdapter.indexOf(StringCrypto.decryptString("")))
                    );

                } else if (StringCrypto.decryptString("").equals(currentTabName)) {
                    AnalyticsLogger.log(StringCrypto.decryptString(""), tabLayout.getTabName(MainPagerAdapter.indexOf(StringCrypto.decryptString("")))
                    );
                    fragments.get(position).onReleaseData();
                } else {
                    isStatusBarDark = false;
                }

                if (StatusBarConfig.isSupported()) {
                    StatusBarConfig.with(MainActivity.this).setLightStatusBar(isStatusBarDark).apply();
                    if (position == MainPagerAdapter.indexOf(StringCrypto.decryptString(""))) {
                        StatusBarConfig.with(MainActivity.this).setStatusBarColor(R.color.gx).apply();
                    } else if (position == MainPagerAdapter.indexOf(StringCrypto.decryptString(""))) {
                        StatusBarConfig.with(MainActivity.this).setStatusBarColor(R.color.hb).apply();
                    } else if (position == todayIndex && fragments.get(position) instanceof TodayFrg) {
                        ((TodayFrg) fragments.get(position)).onPageShown();
                    }
                }

                // lastTabIndex still holds the previous page here, so this detects leaving that
                // tab: pending promo config is synced once and exposures are closed by dispatching
                // an empty range.
                if (lastTabIndex == MainPagerAdapter.indexOf(StringCrypto.decryptString(""))) {
                    if(ExposureTracker.enabled) {
                        PromoTracker.syncConfig();
                        ExposureTracker.enabled = false;
                    }
                    ExposureTracker.getInstance().dispatchRange(ExposureTracker.NO_POSITION, ExposureTracker.NO_POSITION);
                }
                // Updated only after the leave check above; reversing the two would make the check
                // see the new page.
                lastTabIndex = position;
                // Guards against a position beyond the fragment list.
                if (fragments != null && fragments.size() > position) {
                    fragments.get(position).onLoadData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        if (switchToToday) {
            if (fragments != null && !fragments.isEmpty() && fragments.get(0) instanceof MainFrgListBase && viewPager != null && !isFinishing()) {
                viewPager.setCurrentItem(0);

                // A 5 ms delay lets the page switch to item 0 settle before banners are requested.
                viewPager.postDelayed(() -> {
                    if (isFinishing()) {
                        return;
                    }
                    if (fragments != null && !fragments.isEmpty() && fragments.get(0) instanceof MainFrgListBase) {
                        refreshBanners();
                    }
                }, 5);
            }
        } else {
            if (viewPager != null) {
                viewPager.setCurrentItem(MainPagerAdapter.indexOf(targetTab));
            }
        }
        // A limit of 4 keeps every page alive, so tab changes call onLoadData/onReleaseData
        // instead of recreating fragments.
        viewPager.setOffscreenPageLimit(4);
    }

    /**
     * Asks for the first banner page and tells the list fragment at index 0 whether any banners
     * came back: setLoading(true) for a non-empty list, false for empty, null or failed responses.
     */
    private void refreshBanners() {
        if (fragments != null && !fragments.isEmpty() && fragments.get(0) instanceof MainFrgListBase) {
            ServiceLocator.getInstance().getPreviewModule().loadBanners(1, new ResultCallback5<PagedResult<BannerData>>() {
                @Override
                public void onSuccess(PagedResult<BannerData> response) {

                    if (response != null && response.getData() != null
                            && response.getData().getBanners() != null && response.getData().getBanners().size() > 0) {
                        ((MainFrgListBase) fragments.get(0)).setLoading(true);
                    } else {
                        ((MainFrgListBase) fragments.get(0)).setLoading(false);
                    }
                }

                @Override
                public void onFailure(RequestFailException e) {

                    ((MainFrgListBase) fragments.get(0)).setLoading(false);
                }
            });
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves only fragments currently added, under the keys initViews reads back; on restore
        // those fragments are removed and replaced.
        FragmentManager fm = getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        if (todayFragment != null && todayFragment.isAdded()) {
            fm.putFragment(outState, StringCrypto.decryptString(""), todayFragment);
        }
        if (calendarFragment != null && calendarFragment.isAdded()) {
            fm.putFragment(outState, StringCrypto.decryptString(""), calendarFragment);
        }
        if (topicsFragment != null && topicsFragment.isAdded()) {
            fm.putFragment(outState, StringCrypto.decryptString(""), topicsFragment);
        }
        if (meFragment != null && meFragment.isAdded()) {
            fm.putFragment(outState, StringCrypto.decryptString(""), meFragment);
        }
        super.onSaveInstanceState(outState);
    }

    private void loadConfig() {
        // Stores the device id before requesting the feed config; the request's success and
        // failure are only logged.
        AppPrefs.setLastMessage(DeviceInfo5.getDeviceId());
        ServiceLocator.getInstance().getCameraModule().loadFeedConfig(new ResultCallback5<FeedResult2>() {
            @Override
            public void onSuccess(FeedResult2 response) {
                LogUtils2.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }

            @Override
            public void onFailure(RequestFailException e) {
                LogUtils2.info(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Logs how long startup took: from the promo start when returning from a promo (flag
        // consumed), otherwise from this activity's onCreate time. onStart repeats on every return
        // to the foreground, so the startTime-based value grows with each return.
        if (PromoTracker.fromPromo) {
            PromoTracker.fromPromo = false;
            String duration = String.valueOf(System.currentTimeMillis() - PromoTracker.promoStartTime);
            StatsReporter2.logPair(StringCrypto.decryptString(""), duration);
        } else {

            String duration = String.valueOf(System.currentTimeMillis() - startTime);
            StatsReporter2.logPair(StringCrypto.decryptString(""), duration);
        }

        // For logged-out users with no stored locale tag, the current locale tag and device model
        // are stored once.
        if (!LoginManager.getInstance().isLoggedIn() && TextUtils.isEmpty(AppPrefs.getLocaleTag())) {
            AppPrefs.setLocaleTag(AppContext.getLocaleTag());
            AppPrefs.setDeviceKey(SystemInfoUtil.getDeviceModel());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        trackPendingPageView();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that the next onResume should report a page view, and syncs pending promo config
        // once if exposure tracking was enabled.
        pendingTrack = true;
        if(ExposureTracker.enabled) {
            PromoTracker.syncConfig();
            ExposureTracker.enabled = false;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared first so runnables already posted to the pager return without touching views.
        isAlive = false;
        if (permissionHelper != null) {
            permissionHelper.release();
            permissionHelper = null;
        }
        if (presenter != null) {
            presenter.release();
            presenter = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (syncManager != null) {
            // The reporter receives setReporting(true) before its reference is dropped.
            syncManager.setReporting(true);
            syncManager = null;
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (lifecycleHelper != null) {
            lifecycleHelper.release();
            lifecycleHelper = null;
        }
        // Shuts down the process-wide schedulers, connections and caches started or filled while
        // this screen was alive.
        PeriodicSyncScheduler.getInstance().stop();
        ConnectionManager.getInstance().close();
        ServiceCleaner.getInstance().stop();
        DataCleaner.instance.clean();
        CalendarCache.getInstance().clearAll();
        PromoResult.INSTANCE.clear();
        PromptScheduler.cancelPending();
    }

    private void trackPendingPageView() {

        // Reports one event for whichever known tab is current; the flag is cleared even when no
        // tab name matched.
        if (pendingTrack) {
            if (StringCrypto.decryptString("").equals(currentTabName)) {
                EventReporter6.reportEvent(StringCrypto.decryptString(""));
            } else if (StringCrypto.decryptString("").equals(currentTabName)) {
                EventReporter6.reportEventWithParams(StringCrypto.decryptString(""), null, StringCrypto.decryptString(""));
            } else if (StringCrypto.decryptString("").equals(currentTabName)) {
                EventReporter6.reportEvent(StringCrypto.decryptString(""));
            } else if (StringCrypto.decryptString("").equals(currentTabName)) {
                EventReporter6.reportEvent(StringCrypto.decryptString(""));
            }
            pendingTrack = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventType eventType) {
        switch (eventType) {
            case LOGIN_STATE_CHANGED:
                if (LoginManager.getInstance().isLoggedIn()) {
                    DeviceInfoReporter.sendDeviceInfo();
                    if (null != presenter) {
                        presenter.load(new LoadCallback() {
                            @Override
                            public void onSuccess() {
                                ToastAnimator.showToastRes(MainActivity.this, R.string.q1, false);
                            }

                            @Override
                            public void onCancel() {
                                ToastAnimator.showToastRes(MainActivity.this, R.string.fb, false);
                            }

                            @Override
                            public void onError(Exception e) {
                                ToastAnimator.showToastRes(MainActivity.this, R.string.w0, false);
                            }
                        });

                        UserSession userSession = UserSessionManager.getInstance().getUserSession();
                        if (null != userSession && null != userSession.getDetailUserInfo()) {
                            Long userId = userSession.getDetailUserInfo().getUserId();
                            String token = userSession.getAuthToken();
                            LogUtils2.info(TAG, StringCrypto.decryptString("") + userId);
                            AppContext.setAuthToken(token);
                            AppContext.getPrefs().setUserId(String.valueOf(userId));
                        }
                    }

                    String reportTime = DateUtil.formatCalendarDate(DateUtil.getTodayStart());
                    LogTracker.track(StringCrypto.decryptString(""), reportTime, null);
                }
                break;

            case SKIP_ADD_PERIOD:
                // Skipping period entry clears the tutorial-shown flag if set.
                if (AppPrefs.isTutorialShown()) {
                    AppPrefs.setTutorialShown(false);
                }
                break;

            case GUIDE_PILL_SETTING_SUCCESS:
            case SYNC_USER_PILL_BEAN:
                PillReminderSettings reminderInfo = AppPrefs.getProfile();
                int position = MainPagerAdapter.indexOf(StringCrypto.decryptString(""));
                if (null != reminderInfo && reminderInfo.isReminderOpen() && reminderInfo.getPillRemindType() != 0) {

                    if (fragments.get(position) instanceof PeriodCalendarFrg) {
                        pagerAdapter.replaceFragment(position, DoubleCalendarFrg.newInstance());
                    }
                } else {

                    if (fragments.get(position) instanceof DoubleCalendarFrg) {
                        pagerAdapter.replaceFragment(position, PeriodCalendarFrg.newInstance());
                    }
                }
                break;

            default:

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LabelHolder labelHolder) {
        if (labelHolder == null) {
            return;
        }

        // Only a label equal to the expected value switches the pager; others are ignored.
        if (labelHolder.label != null && labelHolder.label.equals(StringCrypto.decryptString(""))) {
            int position = MainPagerAdapter.indexOf(StringCrypto.decryptString(""));
            if (viewPager != null) {
                viewPager.setCurrentItem(position);
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context; a null
     * skipSplash leaves the extra out, so the receiver falls back to the settings default.
     */
    public static void startWithTab(Context context, @NonNull String tabName, @Nullable Boolean skipSplash) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TAB, tabName);
        if (skipSplash != null) {
            intent.putExtra(EXTRA_SKIP_SPLASH, skipSplash);
        }
        context.startActivity(intent);
    }

    /**
     * Adds the notification marker, which initViews and onNewIntent combine with the tab name to
     * decide whether to jump to item 0 and refresh banners.
     */
    public static void startFromNotification(Context context, @NonNull String tabName, @Nullable Boolean skipSplash) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TAB, tabName);
        intent.putExtra(EXTRA_FROM_NOTIFICATION, true);
        if (skipSplash != null) {
            intent.putExtra(EXTRA_SKIP_SPLASH, skipSplash);
        }
        context.startActivity(intent);
    }

    /**
     * Opens a fixed default tab with the skip-splash value taken from settings.
     */
    public static void start(Context context) {
        startWithTab(context, StringCrypto.decryptString(""), Boolean.valueOf(AppSettings3.getInstance().isDisplayDisabled()));
    }

    /**
     * The Uri becomes the intent data that handleIntentData reads for page and topic query values.
     */
    public static void startFromUri(Context context, Uri data) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setData(data);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TAB, StringCrypto.decryptString(""));
        intent.putExtra(EXTRA_SKIP_SPLASH, AppSettings3.getInstance().isDisplayDisabled());
        context.startActivity(intent);
    }

    /**
     * Adds one more boolean extra set to true beside the tab name, and no skip-splash extra.
     */
    public static void startWithTabReset(Context context, @NonNull String tabName) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_TAB, tabName);
        intent.putExtra(StringCrypto.decryptString(""), true);
        context.startActivity(intent);
    }

    /**
     * Empty string until the pager and adapter exist.
     */
    public String getCurrentTabName() {
        if (viewPager != null && pagerAdapter != null) {
            return pagerAdapter.getTabName(viewPager.getCurrentItem());
        }
        return "";
    }

    /**
     * Pager height minus a system dimension in pixels; 0 before initViews.
     */
    public int getContentHeight() {
        if (viewPager == null) {
            return 0;
        }
        return viewPager.getHeight() - ViewUtils.getSystemDimenPx(getResources());
    }

    public void selectTab(String tabName) {
        if (viewPager != null) {
            viewPager.setCurrentItem(MainPagerAdapter.indexOf(tabName));
        }
    }

    private void checkReportStatus() {
        ServiceLocator.getInstance().getCameraModule().checkReportStatus(new ResultCallback5<BannerResult>() {
            @Override
            public void onSuccess(BannerResult response) {
                if (response != null && response.getCheckResult() != null) {
                    ArrayMap<String, Object> params = new ArrayMap<>();
                    if (response.getCheckResult().isHasReport()) {
                        params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    } else {
                        params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                    }
                    PromoTracker.reportMap(StringCrypto.decryptString(""), params);
                }
            }

            @Override
            public void onFailure(RequestFailException e) {

            }
        });
    }

    public void showFirstRunGuide() {
        if (AppPrefs.isVipFlag()) {
            AppNavigator.openFullScreenGuide(this, StringCrypto.decryptString(""));
            AppSettings.resetOffer();
        }
    }

    /**
     * Returns true when the activity is finishing or, on API 17 and above, destroyed; isDestroyed
     * is only called where it exists.
     */
    public boolean isActivityAlive() {
        return isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && isDestroyed());
    }

    public void setTabListener(boolean isVisible, CommonTabLayout.OnTabSelectListener listener) {
        if (tabLayout != null) {
            tabLayout.setTabListener(isVisible, listener);
        }
    }

    @Override
    public void onNetworkChanged() {

    }

    @Override
    public void onBackPressed() {
        int currentItem = viewPager.getCurrentItem();
        if (MainPagerAdapter.indexOf(StringCrypto.decryptString("")) == currentItem) {
            Fragment fragment = pagerAdapter.getFragment(StringCrypto.decryptString(""));
            if (fragment instanceof MainFrgListBase) {
                if (backPressedOnce) {
                    super.onBackPressed();
                } else {
                    backPressedOnce = true;
                    ((MainFrgListBase) fragment).scrollToTop();
                }
            }
            return;
        }
        super.onBackPressed();
    }

    public void refreshTodayFragment() {
        // Refreshes only when page 0 is a TodayFrg, and reports usage for that refresh.
        if (fragments != null && !fragments.isEmpty() && fragments.get(0) instanceof TodayFrg) {
            ((TodayFrg) fragments.get(0)).refresh();
            UsageReporter.report(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }
    }

    public void onTabChanged(String tab) {
        int position = MainPagerAdapter.indexOf(tab);
        // Skips reselecting when the tab is already the last selected position, which would
        // otherwise repeat selection callbacks.
        if (tabLayout != null && lastTabIndex != position) {
            tabLayout.setTabSelected(position);
        }

        // A specific tab also sends a promo report.
        if (StringCrypto.decryptString("").equals(tab)) {
            Map<String, Object> params = new HashMap<>();
            params.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            PromoTracker.reportMap(StringCrypto.decryptString(""), params);
        }
    }

    public void setTabBadge(String tab, int badgeCount) {
        int position = MainPagerAdapter.indexOf(tab);
        if (tabLayout != null) {
            tabLayout.showBadge(position, badgeCount);
        }
    }

    public void hideTabBadge(String tab) {
        int position = MainPagerAdapter.indexOf(tab);
        if (tabLayout != null) {
            tabLayout.hideBadge(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOperatingActivityMessageEvent(OperatingEvent operatingActivityEvent) {
        // Refreshes tab badges and then the top banner whenever an event arrives.
        if (operatingActivityEvent != null) {
            if (tabLayout != null) {
                tabLayout.refreshBadges();
            }
            loadTopBanner();
        }
    }

    private void loadTopBanner() {
        // Uses config slot 2; when enabled, the banner image is shown, wired to a click listener
        // and loaded with Glide. When disabled the view is left as it is.
        boolean enabled = ActivityConfig.getInstance().isBoolEnabled(2);
        if (enabled) {
            String imageUrl = ActivityConfig.getInstance().getPicUrl(2);
            ImageView ivActivity = (ImageView) findViewById(R.id.px);
            ivActivity.setVisibility(View.VISIBLE);
            ivActivity.setOnClickListener(new MainActivityClickListener(this));
            ImageLoader.load(Glide.with(this), imageUrl, ivActivity);
        }
    }

    @Override
    protected int getLayoutResId() {
        // Returns 0 because onCreate sets the content view itself with setContentView.
        return 0;
    }

    @Override
    public boolean isMainActivity() {
        return true;
    }

    @Override
    public boolean useDefaultBackHandling() {
        return false;
    }

    public final void onMenuClick(View v) {
        String tabName = "";
        // Maps the current pager index 0 to 3 to a tab name; any other index leaves the name
        // empty, and a missing pager counts as index 0.
        switch (viewPager != null ? viewPager.getCurrentItem() : 0) {
            case 0:
                tabName = StringCrypto.decryptString("");
                break;
            case 1:
                tabName = StringCrypto.decryptString("");
                break;
            case 2:
                tabName = StringCrypto.decryptString("");
                break;
            case 3:
                tabName = StringCrypto.decryptString("");
                break;
            default:
        }

        ActivityConfig.getInstance().openMainVenue(tabName);
    }
}
