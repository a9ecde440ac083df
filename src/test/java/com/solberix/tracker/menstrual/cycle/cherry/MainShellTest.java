package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.MediationInitializer;
import com.eldedor.android.mediation.impl.ng.NGPlatform;
import com.eldedor.android.mediation.impl.tc.TCPlatform;
import com.eldedor.android.mediation.impl.tt.TTPlatform;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;
import com.solberix.tracker.menstrual.cycle.cherry.adapter.MainPagerAdapter;
import com.solberix.tracker.menstrual.cycle.cherry.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the manifest's Application boots and the launcher, its splash not filled by the ad networks the start
 * set up, leads to the main screen, whose tab bar switches between its three pages.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    private static final String PKG = "com.solberix.tracker.menstrual.cycle.cherry.";

    @Test
    public void launcherOpensMainScreenAndTabsSwitchPages() {
        Activity top = AppLauncher.launch(1);
        assertEquals(PKG + "BaseApplication", RuntimeEnvironment.getApplication().getClass().getName());
        assertNotNull("no launcher activity in the manifest", top);
        assertEquals(PKG + "activity.MainActivity", top.getClass().getName());

        // the start set up the three ad networks; the launcher asked them for its splash and, none filling it,
        // went on with its splash space empty
        Set<Class<?>> networks = new HashSet<>();
        for (IPlatform platform : MediationInitializer.getPlatforms()) {
            networks.add(platform.getClass());
        }
        assertEquals(new HashSet<>(Arrays.asList(NGPlatform.class, TCPlatform.class, TTPlatform.class)), networks);
        Activity launcher = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> (PKG + "activity.WelcomeCherryActivity").equals(a.getClass().getName())).findFirst().get();
        assertTrue(launcher.isFinishing());
        assertEquals(0, ((ViewGroup) launcher.findViewById(R.id.welcome_splash_container)).getChildCount());

        CustomTabLayout tabs = (CustomTabLayout) top.findViewById(R.id.a24);
        ViewPager pager = (ViewPager) top.findViewById(R.id.aa4);
        assertEquals(Arrays.asList("Today", "Calendar", "Me"),
                Arrays.asList(tabs.getTabName(0), tabs.getTabName(1), tabs.getTabName(2)));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(PKG + "fragment.TodayFrg", currentPage(pager).getClass().getName());

        ViewGroup tabViews = tabs.getContainerView();
        tabViews.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getCurrentTab());
        Fragment calendar = currentPage(pager);
        assertTrue(calendar.getClass().getName(), calendar.getClass().getSimpleName().endsWith("CalendarFrg"));
        assertTrue(calendar.isAdded());

        tabViews.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(PKG + "fragment.MeOldStyleFrg", currentPage(pager).getClass().getName());
        assertTrue(tabViews.getChildAt(2).isSelected());

        tabViews.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabViews.getChildAt(0).isSelected());
    }

    /** The main screen started cold from a link (startFromUri) opens the page it names (under a hidden key: the empty one). */
    @Test
    public void linkOpensItsPageOnColdStart() {
        MainActivity.startFromUri(RuntimeEnvironment.getApplication(), Uri.parse("cherry://main?=1"));
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.aa4)).getCurrentItem());
    }

    /** A screen on BaseActivity (check updates) shows the title bar; its back button closes the screen. */
    @Test
    public void baseScreenTitleBarBackCloses() throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(PKG + "activity.CheckUpdatesAct");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra((String) type.getField("EXTRA_VERSION").get(null), "2.0");
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        List<String> texts = AppLauncher.visibleTexts(screen.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains(screen.getString(R.string.base_title_back)));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("2.0")));

        screen.findViewById(R.id.base_title_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    private static Fragment currentPage(ViewPager pager) {
        return ((MainPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }
}
