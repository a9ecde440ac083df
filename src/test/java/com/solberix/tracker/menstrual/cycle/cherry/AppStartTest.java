package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Activity;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start: the manifest's Application boots, and the launcher goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherLeadsToMainScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        Activity top = AppLauncher.launch(3);
        assertEquals(MainActivity.class, top.getClass());
    }
}
