package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WelcomeCherryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the manifest's Application boots, and its launcher goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherGoesOnToMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeCherryActivity.class.getName(), launch.getComponent().getClassName());

        WelcomeCherryActivity welcome = Robolectric.buildActivity(WelcomeCherryActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
