package com.daltedex.ads.naga;

import android.app.Application;

import com.daltedex.ads.naga.internal.AdCreative;
import com.daltedex.ads.naga.internal.AdErrorCode;
import com.daltedex.ads.naga.internal.AdItem;
import com.daltedex.ads.naga.internal.AdLink;
import com.daltedex.ads.naga.internal.AdLoader;
import com.daltedex.ads.naga.internal.AdPayload;
import com.daltedex.ads.naga.internal.ImageInfo;
import com.daltedex.ads.naga.internal.ViewState;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.impl.naga.NagaInterstitialLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;

import android.database.Cursor;
import android.net.Uri;

import app.ads.PreferenceProvider;
import app.ads.ResumePageActivity;
import app.download.ipc.AppContext;
import app.download.ipc.ShowLimiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The naga ad SDK's load job as the mediation layer runs it, the rule its loader keeps ads by,
 * the resume page the ads are shown on and the download of an app an ad's page links to.
 */
@RunWith(RobolectricTestRunner.class)
public class NagaJobsTest {

    /** Runs the main looper until the condition holds (work from background threads included). */
    private static void waitFor(Callable<Boolean> condition, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!condition.call() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    static final class Outcome implements LoadImpl.Callback {
        volatile boolean done;
        boolean succeeded;
        int code;

        @Override
        public void onSucceed(LoadImpl loader, List<MaterialImpl> materials) {
            succeeded = true;
            done = true;
        }

        @Override
        public void onFailed(LoadImpl loader, int code, String reason) {
            this.code = code;
            done = true;
        }
    }

    /** J17: the mediation's naga interstitial loader asks the naga backend; no ad comes back, so
     * the loader's callback hears the SDK's error code and no material is made. */
    @Test
    public void nagaInterstitialThroughMediationAnswersWithTheErrorCode() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NagaAds.init(app, new NagaOptions.Builder().appId("app-1").appChannel("test").build());
        final Outcome outcome = new Outcome();

        new NagaInterstitialLoader(118, "placement-1").load(app, 1, outcome);
        waitFor(() -> outcome.done, 5000);

        assertTrue(outcome.done);
        assertFalse(outcome.succeeded);
        assertEquals(AdErrorCode.INTERNAL_ERROR.code, outcome.code);
    }

    /** A load needs both the app id and the placement: without the SDK's set-up it fails at once. */
    @Test
    public void loadWithoutAppIdIsAnInvalidRequest() throws Exception {
        NagaAds.appId = null;
        NagaAds.options = null;
        final int[] code = {0};
        NagaAds.createAdLoader(RuntimeEnvironment.getApplication()).loadRewardedVideoAd(
                new NagaAdSlot.Builder().placementId("placement-2").build(),
                new NagaAdLoader.RewardedVideoAdListener() {
                    @Override
                    public void onRewardedVideoAdLoaded(RewardedVideoAd ad) {
                    }

                    @Override
                    public void onRewardedVideoAdCached() {
                    }

                    @Override
                    public void onError(int c, String message) {
                        code[0] = c;
                    }
                });
        waitFor(() -> code[0] != 0, 2000);

        assertEquals(AdErrorCode.INVALID_REQUEST.code, code[0]);
    }

    private static AdItem item(int type, int buttonType, String title, String linkUrl) {
        AdItem item = new AdItem();
        item.type = type;
        item.image = new ImageInfo();
        item.button = new AdCreative();
        item.button.type = buttonType;
        item.button.title = title;
        if (linkUrl != null) {
            item.button.link = new AdLink();
            item.button.link.url = linkUrl;
        }
        return item;
    }

    /** The loader keeps only ads of the asked format whose button can be shown or opened. */
    @Test
    public void loaderKeepsOnlyUsableAdsOfTheAskedFormat() {
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication());
        loader.adType = 2;
        ViewState state = new ViewState();
        state.adInfo = new AdPayload();
        AdItem text = item(2, 1, "Install", null);
        AdItem video = item(2, 4, null, "https://example.org/v.mp4");
        state.adInfo.ads.add(text);
        state.adInfo.ads.add(item(2, 1, "", null));                 // text button without a title
        state.adInfo.ads.add(item(2, 4, null, "file:///v.mp4"));    // link that is no web url
        state.adInfo.ads.add(item(4, 1, "Other format", null));     // another format
        state.adInfo.ads.add(video);

        assertTrue(loader.filterAds(state));
        assertEquals(2, state.adInfo.ads.size());
        assertTrue(state.adInfo.ads.contains(text));
        assertTrue(state.adInfo.ads.contains(video));

        ViewState none = new ViewState();
        none.adInfo = new AdPayload();
        none.adInfo.ads.add(item(2, 3, "", null));                  // app ad with nowhere to go
        assertFalse(loader.filterAds(none));
    }

    /** The resume page counts down and closes itself. */
    @Test
    public void resumePageCountsDownThenCloses() throws Exception {
        ActivityController<ResumePageActivity> controller = Robolectric.buildActivity(ResumePageActivity.class).setup();
        final ResumePageActivity page = controller.get();
        waitFor(page::isFinishing, AppContext.getAppConfig().getDuration() + 3000);

        assertTrue(page.isFinishing());
    }

    /** A popup may be shown up to its daily limit; when checked hourly, not again within the hour. */
    @Test
    public void popupShowLimitIsKeptPerDayAndPerHour() {
        String key = "naga_jobs_popup";
        assertTrue(ShowLimiter.canShow(key, false, 3));
        ShowLimiter.recordShow(key, false);
        ShowLimiter.recordShow(key, false);
        assertTrue(ShowLimiter.canShow(key, false, 3));
        ShowLimiter.recordShow(key, false);

        assertFalse(ShowLimiter.canShow(key, false, 3));
        assertTrue(ShowLimiter.canShow(key, false, 4));
        assertFalse(ShowLimiter.canShow(key, true, 10));
    }

    /** The preferences provider answers another process's read of a preference, and nothing for an absent key. */
    @Test
    public void preferencesProviderAnswersAReadOfAStoredValue() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("naga_shared", 0).edit().putString("slot", "placement-9").commit();
        PreferenceProvider provider = Robolectric.setupContentProvider(PreferenceProvider.class);
        Uri uri = Uri.parse("content://naga.prefs/naga_shared");

        Cursor found = provider.query(uri, null, "slot", null, "STRING");
        assertTrue(found.moveToFirst());
        assertEquals("placement-9", found.getString(0));
        found.close();
        Cursor absent = provider.query(uri, null, "missing", null, "STRING");
        assertEquals(0, absent.getCount());
        absent.close();
    }
}
