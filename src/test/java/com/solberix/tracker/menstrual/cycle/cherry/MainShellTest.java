package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.solberix.tracker.menstrual.cycle.cherry.adapter.MainPagerAdapter;
import com.solberix.tracker.menstrual.cycle.cherry.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher leads to the main screen, whose tab bar switches between its three pages.
 * (The screens are named, not imported, so that this file compiles while a screen is still out of the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    private static final String PKG = "com.solberix.tracker.menstrual.cycle.cherry.";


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
