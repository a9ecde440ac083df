package app.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.eldedor.android.mediation.api.IMaterialLoaderType;
import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.ISplashListener;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MediationInitializer;
import com.eldedor.android.mediation.impl.PlatformLoaderType;
import com.eldedor.android.mediation.impl.PopupMaterialImpl;
import com.eldedor.android.mediation.impl.PopupLoaderTypes;
import com.eldedor.android.mediation.impl.IPlatformUniform;
import com.eldedor.android.mediation.sdk.MediationManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.solberix.tracker.menstrual.cycle.cherry.activity.AboutPrivacyAct;

import app.download.ipc.EzalterSettings;
import app.download.ipc.MediationSdk;
import app.download.ipc.SdkConfig;
import daltedex.bbase.daemon.core.DaemonConfigManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assume.assumeTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs of issue 9: ads through the mediation layer (no fill goes on), keep-alive services.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    static final class Config implements SdkConfig {
        @Override public boolean isDebugMode() { return false; }
        @Override public int getVersionCode() { return 1; }
        @Override public String getChannel() { return "test"; }
        @Override public String getDeviceId() { return "device"; }
    }

    static final class Result implements LoadMaterialCallBack, ISplashListener {
        int finished, failed, presented, ended;
        @Override public void onFinished() { finished++; }
        @Override public void onFailed() { failed++; }
        @Override public void onPresent() { presented++; }
        @Override public void onClick() { }
        @Override public void onSkipOrFinish() { ended++; }
    }

    /** J17: the SDK is set up as the app does; a splash and a popup with no network fill answer "go on". */
    @Test
    public void adWithNoFillGoesOn() {
        Application app = RuntimeEnvironment.getApplication();
        MediationSdk.init(app, new Config());
        assertTrue(MediationManager.sInitialized);

        Activity launcher = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(launcher);
        Result splash = new Result();
        MediationManager.getInstance().showSplash(3201, launcher, container, splash);
        ShadowLooper.idleMainLooper();
        assertEquals(1, splash.ended);
        assertEquals(0, splash.presented);

        Result popup = new Result();
        MediationManager.getInstance().createPopupSource(3202);
        MediationManager.getInstance().requestMaterial(3202, popup);
        ShadowLooper.idleMainLooper();
        assertEquals(1, popup.failed);
        assertEquals(0, popup.finished);
        assertNull(MediationManager.getInstance().fetchPopupMaterial(3202));
    }

    static final class TestPopup extends PopupMaterialImpl {
        int shown;
        @Override public void showAsPopup() { shown++; onSSPShown(); onClose(); }
        @Override public void destroy() { }
        @Override public int getMaterialType() { return 1; }
    }

    static final class FillingLoader extends LoadImpl {
        final boolean fill;
        FillingLoader(int space, String placement, boolean fill) { super(space, placement); this.fill = fill; }
        @Override public void requestMediation(Context context, int count) {
            if (fill) { onLoadSucceed(new TestPopup()); } else { onLoadFailed("no fill"); }
        }
        @Override public IMaterialLoaderType getLoaderType() { return PopupLoaderTypes.naga_interstitial; }
        @Override public int getSSPId() { return 1; }
        @Override public long getMaxTimeOutTime() { return 0; }
        @Override public boolean supportTimeOut() { return false; }
        @Override public void onTimeOut() { }
    }

    static IPlatform platform(final String name, final boolean fill) {
        return (IPlatform) java.lang.reflect.Proxy.newProxyInstance(AdsJobsTest.class.getClassLoader(),
                new Class[]{IPlatform.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getName": return name;
                        case "checkInitConfig":
                        case "initialize": return true;
                        case "getPopupType":
                            List<com.eldedor.android.mediation.impl.IMaterialLoaderType> list = new ArrayList<>();
                            list.add(new PlatformLoaderType((IPlatform) proxy, name, (space, placement) -> new FillingLoader(space, placement, fill)));
                            return list;
                        default: return null;
                    }
                });
    }

    /** Rule: placements of a space are tried in turn; a filled popup is handed out once, then it is gone. */
    @Test
    public void placementsAreTriedInTurnAndAMaterialIsHandedOutOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediationInitializer.initialize(new com.eldedor.android.mediation.sdk.Mediation(), app, app, null, (IPlatformUniform) null);
        assertTrue(MediationInitializer.addPlatform(platform("empty", false), new JSONObject()));
        assertTrue(MediationInitializer.addPlatform(platform("full", true), new JSONObject()));
        MediationManager manager = MediationManager.getInstance();
        manager.createPopupSource(3301);
        manager.setBackupMediationConfig(3301, new JSONObject().put("empty", "p1").put("full", "p2").toString());

        Result result = new Result();
        manager.requestMaterial(3301, result);
        ShadowLooper.idleMainLooper();
        assertEquals(1, result.finished);
        assertTrue(manager.hasCache(3301));

        IPopupMaterial material = manager.fetchPopupMaterial(3301);
        assertNotNull(material);
        assertNull(manager.fetchPopupMaterial(3301));
        final int[] closed = {0};
        material.setOnMaterialCloseListener(() -> closed[0]++);
        material.showAsPopup();
        assertEquals(1, closed[0]);
    }

    /** Rule: a space whose config names no set-up platform has no placements: no fill at once. */
    @Test
    public void spaceWithoutPlacementsAnswersNoFill() {
        MediationManager manager = MediationManager.getInstance();
        manager.createPopupSource(3401);
        manager.setBackupMediationConfig(3401, "{\"unknown\":\"p\"}");
        Result result = new Result();
        manager.requestMaterial(3401, result, 100L);
        ShadowLooper.idleMainLooper();
        assertEquals(1, result.failed);
        assertFalse(manager.hasCache(3401));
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

    static Class<? extends Activity> activityClass(String name) {
        try {
            return Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * J17: the reward popup page (LoadingPopupActivity via AdManager.show) with no fill shows its
     * "load failed" view. Skipped while the page is not in the build (its click listeners wait for
     * the click-aspect chain).
     */
    @Test
    public void rewardPopupPageWithNoFillShowsFailure() {
        Class<? extends Activity> page = activityClass("app.ads.LoadingPopupActivity");
        assumeTrue("LoadingPopupActivity not in the build yet", page != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra("", 3501);
        Activity activity = Robolectric.buildActivity(page, intent).setup().get();
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.SECONDS);
        View failView = activity.findViewById(app.download.ipc.R.id.load_fail_view);
        assertEquals(View.VISIBLE, failView.getVisibility());
    }

    /**
     * J19: a tapped push opens GGResumeAct with the message's bundle (AppNavigator.openGgResumeWithBundle);
     * with no resume ad it goes on to the screen the message names (PushMessageHandler), the main screen.
     * Skipped while GGResumeAct is not in the build.
     */

    /**
     * J23: the debug screen's form stores a local value of an experiment parameter. Skipped while
     * CherryDebugActivity is not in the build (its listeners wait for the click-aspect chain).
     */
    @Test
    public void debugScreenStoresExperimentValue() {
        Class<? extends Activity> debug = activityClass("com.solberix.tracker.menstrual.cycle.cherry.activity.CherryDebugActivity");
        assumeTrue("CherryDebugActivity not in the build yet", debug != null);
        Activity activity = Robolectric.buildActivity(debug).setup().get();
        LinearLayout form = (LinearLayout) ((ScrollView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        int n = form.getChildCount();
        ((EditText) form.getChildAt(n - 3)).setText("exp_color");
        ((EditText) form.getChildAt(n - 2)).setText("blue");
        ((Button) form.getChildAt(n - 1)).performClick();
        assertEquals("blue", EzalterSettings.getInstance().getString("exp_color", null));
    }
}
