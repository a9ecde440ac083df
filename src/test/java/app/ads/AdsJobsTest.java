package app.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.eldedor.android.mediation.impl.ISSPMedia;
import com.eldedor.android.mediation.impl.toutiao.FeedMaterial;

import com.solberix.tracker.menstrual.cycle.cherry.AppLauncher;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.AboutPrivacyAct;
import com.solberix.tracker.menstrual.cycle.cherry.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.download.ipc.AdFlowerRotateDelegate;
import app.download.ipc.DefaultMediation;
import app.download.ipc.ExposureTracker;
import app.download.ipc.MediationSdk;
import app.download.ipc.Post;
import app.download.ipc.PostFeedAdapter;
import daltedex.bbase.daemon.core.DaemonConfigManager;
import vip.frendy.common.view.TracerRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ads through the mediation layer from the app's screens (no fill goes on), keep-alive services.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsJobsTest {

    /** The Me tab asks its banner space through the ad manager; no network fills it and its listener hears so. */
    @Test
    public void meTabBannerAsksItsSpaceAndItsListenerHearsNoFill() {
        Activity main = AppLauncher.launch(1);
        ShadowLog.clear();
        CustomTabLayout tabs = (CustomTabLayout) main.findViewById(R.id.a24);
        tabs.getContainerView().getChildAt(2).performClick();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);

        List<String> heard = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BannerAdListener")) {
            heard.add(item.msg);
        }
        assertEquals(Collections.singletonList("banner not filled"), heard);
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.az)).getChildCount());
    }

    /** The keep-alive service starts itself again when the system destroys it. */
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

    /** The foreground keep-alive service runs with its notification showing the app's name. */
    @Test
    public void foregroundServicePostsItsNotification() {
        ForegroundDaemonService service = Robolectric.buildService(ForegroundDaemonService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull(notification);
        assertEquals(service.getString(com.solberix.tracker.menstrual.cycle.cherry.R.string.app_name),
                shadowOf(notification).getContentTitle().toString());
    }

    /** "About privacy": personalized ads turned off there stay off when the screen is opened again. */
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

    /** A three-image feed ad's media, recycled, lets go of its own image loads and leaves the app's others running. */
    @Test
    public void feedImageMediaRecycleLeavesOtherImageLoads() {
        Application app = RuntimeEnvironment.getApplication();
        Request other = Glide.with(app).load("http://127.0.0.1/other.png").into(new ImageView(app)).getRequest();
        final TTImage image = new TTImage() {
            @Override
            public String getImageUrl() {
                return "http://127.0.0.1/ad.png";
            }
        };
        ISSPMedia media = new FeedMaterial(new TTFeedAd() {
            @Override
            public List<TTImage> getImageList() {
                return Arrays.asList(image, image, image);
            }
        }, app).getMedia(app, false);
        media.getMediaView();
        media.loadMedia();
        media.recycle();
        assertFalse(other.isCancelled());
    }

    /** The GDT layer hands its error codes 5011 and 107034 to the caller as 5011, as each other group keeps its own code. */
    @Test
    public void gdtErrorCode5011IsReportedAsItself() {
        assertEquals(5011, com.qq.e.comm.AdUtils.toAdError(5011).getErrorCode());
        assertEquals(5011, com.qq.e.comm.AdUtils.toAdError(107034).getErrorCode());
    }

    /** The GDT file helper moves a file where a plain rename cannot (here, into a folder not made yet) by copying it. */
    @Test
    public void gdtFileMoveCopiesWhereRenameFails() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File from = new File(dir, "gdt.tmp");
        Files.write(from.toPath(), "apk".getBytes("UTF-8"));
        File to = new File(dir, "gdt/apk/ad.apk");
        assertTrue(com.qq.e.comm.util.FileUtil.renameTo(from, to));
        assertEquals("apk", new String(Files.readAllBytes(to.toPath()), "UTF-8"));
    }

    /** A space asked to cache its ads after the start reaches the mediation layer's manager (an unknown space answers the default). */
    @Test
    public void autoCacheAskedAfterStartReachesTheMediationManager() {
        int space = 4711;
        assertFalse(MediationSdk.mediationManager.isFunctionEnabled(space, false));
        new DefaultMediation().getMediationManager().startAutoCache(space);
        assertTrue(MediationSdk.mediationManager.isFunctionEnabled(space, false));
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

    /** A key removed from the Pangle preference cache reads back as absent, not as the value its memory still held. */
    @Test
    public void pangleCacheKeyRemovedReadsBackAbsent() throws Exception {
        Class<?> cache = Class.forName("com.bytedance.sdk.openadsdk.multipro.cache.PrefsCache");
        java.lang.reflect.Method put = cache.getDeclaredMethod("putValue", android.content.Context.class, String.class, String.class, Object.class);
        java.lang.reflect.Method remove = cache.getDeclaredMethod("removeKey", android.content.Context.class, String.class, String.class);
        java.lang.reflect.Method get = cache.getDeclaredMethod("getStringValue", android.content.Context.class, String.class, String.class, String.class);
        put.setAccessible(true);
        remove.setAccessible(true);
        get.setAccessible(true);
        Application app = RuntimeEnvironment.getApplication();
        put.invoke(null, app, "tt_prefs", "slot", "banner");
        remove.invoke(null, app, "tt_prefs", "slot");
        assertEquals("null", get.invoke(null, app, "tt_prefs", "slot", "string"));
    }

    /** The meditation screen's flower ad, its screen turned off and on again, asks for an ad again once the screen is on. */
    @Test
    public void flowerAdLoadsAgainWhenTheScreenTurnsOn() {
        Application app = RuntimeEnvironment.getApplication();
        AdFlowerRotateDelegate flower = new AdFlowerRotateDelegate(app, new View(app), new LinearLayout(app), new FrameLayout(app));
        flower.onScreenOff();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        ShadowLog.clear();
        flower.onScreenOn();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        boolean asked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppContext")) {
            asked |= item.msg.contains("[ad_request, 9,");
        }
        assertTrue(asked);
    }

    /** The feed's show report, the list laid out with its two posts, reports the last visible post as well. */
    @Test
    public void feedShowReportIncludesTheLastVisiblePost() {
        Application app = RuntimeEnvironment.getApplication();
        Post first = new Post();
        first.setPostId(4101);
        first.setText("cramps on day one");
        Post last = new Post();
        last.setPostId(4102);
        last.setText("spotting before my period");
        PostFeedAdapter adapter = new PostFeedAdapter(app, Glide.with(app), null, null);
        adapter.replaceItems(new ArrayList<>(Arrays.asList(first, last)));
        TracerRecyclerView list = new TracerRecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        // not in a window (the list reads the screen size through a hidden service name): laid out on its own
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getLastVisibleItemPosition());
        ShadowLog.clear();
        ExposureTracker.getInstance().trackReport(list, ExposureTracker.NO_POSITION, ExposureTracker.NO_POSITION);
        StringBuilder reported = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Events")) {
            reported.append(item.msg).append('\n');
        }
        assertTrue(reported.toString(), reported.indexOf("4101") >= 0 && reported.indexOf("4102") >= 0);
    }
}
