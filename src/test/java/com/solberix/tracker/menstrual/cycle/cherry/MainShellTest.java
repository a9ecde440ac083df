package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;
import com.solberix.tracker.menstrual.cycle.cherry.adapter.MainPagerAdapter;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.DoubleCalendarFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.MeOldStyleFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.PeriodCalendarFrg;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.TodayFrg;
import com.solberix.tracker.menstrual.cycle.cherry.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher leads to the main screen, whose tab bar switches between its three pages. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    @Test
    public void launcherOpensMainScreenAndTabsSwitchPages() {
        Activity top = AppLauncher.launch(1);
        assertTrue("on top: " + top, top instanceof MainActivity);

        CustomTabLayout tabs = (CustomTabLayout) top.findViewById(R.id.a24);
        ViewPager pager = (ViewPager) top.findViewById(R.id.aa4);
        assertEquals(Arrays.asList("Today", "Calendar", "Me"),
                Arrays.asList(tabs.getTabName(0), tabs.getTabName(1), tabs.getTabName(2)));
        assertEquals(0, pager.getCurrentItem());
        assertTrue(currentPage(pager) instanceof TodayFrg);

        ViewGroup tabViews = (ViewGroup) tabs.getContainerView();
        tabViews.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
        Fragment calendar = currentPage(pager);
        assertTrue(calendar instanceof PeriodCalendarFrg || calendar instanceof DoubleCalendarFrg);
        assertTrue(calendar.isAdded());

        tabViews.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(currentPage(pager) instanceof MeOldStyleFrg);
        assertTrue(tabViews.getChildAt(2).isSelected());

        tabViews.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabViews.getChildAt(0).isSelected());
    }

    private static Fragment currentPage(ViewPager pager) {
        return ((MainPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }
}
