package app.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.MediationInitializer;
import com.eldedor.android.mediation.impl.ng.NGPlatform;
import com.eldedor.android.mediation.impl.tc.TCPlatform;
import com.eldedor.android.mediation.impl.tt.TTPlatform;
import com.solberix.tracker.menstrual.cycle.cherry.AppLauncher;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.AboutPrivacyAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.CherryDebugActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.GGResumeAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WelcomeCherryActivity;
import com.solberix.tracker.menstrual.cycle.cherry.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.download.ipc.AppNavigator;
import app.download.ipc.EzalterSettings;
import app.download.ipc.MediationSdk;
import daltedex.bbase.daemon.core.DaemonConfigManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of issue 9: ads through the mediation layer from the app's screens (no fill goes on), keep-alive services.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    /**
     * J17: the app's start sets up the three networks and the ad spaces from the settings file; the launcher
     * asks its splash space, no network fills it, and the launcher goes on to the main screen.
     */
    @Test
    public void launcherAsksForTheSplashAndGoesOnToMainOnNoFill() {
        Application app = RuntimeEnvironment.getApplication();
        Set<Class<?>> networks = new HashSet<>();
        for (IPlatform platform : MediationInitializer.getPlatforms()) {
            networks.add(platform.getClass());
        }
        assertEquals(new HashSet<>(Arrays.asList(NGPlatform.class, TCPlatform.class, TTPlatform.class)), networks);

        WelcomeCherryActivity launcher = Robolectric.buildActivity(WelcomeCherryActivity.class).setup().get();
        ViewGroup container = launcher.findViewById(R.id.welcome_splash_container);
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        assertEquals(0, container.getChildCount());
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** J17: the Me tab asks its banner space through the ad manager; no network fills it and its listener hears so. */
    @Test
    public void meTabBannerAsksItsSpaceAndItsListenerHearsNoFill() {
        Activity main = AppLauncher.launch(1);
        ShadowLog.clear();
        CustomTabLayout tabs = (CustomTabLayout) main.findViewById(R.id.a24);
        ((ViewGroup) tabs.getContainerView()).getChildAt(2).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        List<String> heard = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BannerAdListener")) {
            heard.add(item.msg);
        }
        assertEquals(Collections.singletonList("banner not filled"), heard);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.az)).getChildCount());
    }

    /**
     * J19: a tapped push opens GGResumeAct with the message's bundle (AppNavigator.openGgResumeWithBundle);
     * no resume ad comes, so the page goes on to its target and closes.
     */
    @Test
    public void resumePageWithNoResumeAdGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        AppNavigator.openGgResumeWithBundle(app, new Bundle());
        Intent intent = shadowOf(app).getNextStartedActivity();
        GGResumeAct page = Robolectric.buildActivity(GGResumeAct.class, intent).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);

        assertTrue(page.isFinishing());
    }

    /** J20: the keep-alive service starts itself again when the system destroys it. */
    @Test
    public void keepAliveServiceRestartsItselfWhenDestroyed() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<DaemonService> controller = Robolectric.buildService(DaemonService.class).create();
        assertTrue(DaemonConfigManager.instance().getPollingServices().contains(DaemonService.class));
        shadowOf(app).clearStartedServices();
        controller.destroy();
        Intent restarted = shadowOf(app).getNextStartedService();
        assertNotNull(restarted);
        assertEquals(DaemonService.class.getName(), restarted.getComponent().getClassName());
    }

    /** J20: the foreground keep-alive service runs with its notification showing the app's name. */
    @Test
    public void foregroundServicePostsItsNotification() {
        ForegroundDaemonService service = Robolectric.buildService(ForegroundDaemonService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(service.getString(com.solberix.tracker.menstrual.cycle.cherry.R.string.app_name),
                shadowOf(notification).getContentTitle().toString());
    }

    /** J20: the hourly sync brings the registered keep-alive services up again, then stops. */
    @Test
    public void syncServiceStartsPollingServices() {
        Application app = RuntimeEnvironment.getApplication();
        DaemonConfigManager.instance().addPollingService(KeepAliveService.class);
        shadowOf(app).clearStartedServices();
        ServiceController<SyncService> controller = Robolectric.buildService(SyncService.class).create().startCommand(0, 1);
        List<String> started = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(app).getNextStartedService()) != null) {
            started.add(i.getComponent().getClassName());
        }
        assertTrue(started.contains(KeepAliveService.class.getName()));
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
    }

    /** J16: "About privacy": personalized ads turned off there stay off when the screen is opened again. */
    @Test
    public void personalizedAdsChoiceIsKept() {
        AboutPrivacyAct first = Robolectric.buildActivity(AboutPrivacyAct.class).setup().get();
        SwitchCompat toggle = findFirst(first.getWindow().getDecorView(), SwitchCompat.class);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertEquals("false", MediationSdk.mediation.allowPersonalizedMaterial());

        AboutPrivacyAct again = Robolectric.buildActivity(AboutPrivacyAct.class).setup().get();
        assertFalse(findFirst(again.getWindow().getDecorView(), SwitchCompat.class).isChecked());
    }

    static <T extends View> T findFirst(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findFirst(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * J17: the reward popup page with no fill shows its "load failed" view. Opened as AdManager.show
     * starts it, with the position alone: its position and delay extras share one hidden name, so through
     * AdManager.show the delay's 0 would stand in the position's place.
     */
    @Test
    public void rewardPopupPageWithNoFillShowsFailure() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoadingPopupActivity.class).putExtra("", 3501);
        Activity activity = Robolectric.buildActivity(LoadingPopupActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        View failView = activity.findViewById(app.download.ipc.R.id.load_fail_view);
        assertEquals(View.VISIBLE, failView.getVisibility());
    }

    /**
     * J23: the debug screen's form stores a local value of an experiment parameter.
     */
    @Test
    public void debugScreenStoresExperimentValue() {
        Activity activity = Robolectric.buildActivity(CherryDebugActivity.class).setup().get();
        LinearLayout form = (LinearLayout) ((ScrollView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        int n = form.getChildCount();
        ((EditText) form.getChildAt(n - 3)).setText("exp_color");
        ((EditText) form.getChildAt(n - 2)).setText("blue");
        ((Button) form.getChildAt(n - 1)).performClick();
        assertEquals("blue", EzalterSettings.getInstance().getString("exp_color", null));
    }
}
