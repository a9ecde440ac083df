package com.daltedex.ads.naga;

import android.app.Application;
import android.view.View;

import com.daltedex.ads.naga.internal.AdCardView;
import com.daltedex.ads.naga.internal.AdCreative;
import com.daltedex.ads.naga.internal.AdErrorCode;
import com.daltedex.ads.naga.internal.AdFileCache;
import com.daltedex.ads.naga.internal.AdItem;
import com.daltedex.ads.naga.internal.AdLoadController;
import com.daltedex.ads.naga.internal.AdSession;
import com.daltedex.ads.naga.internal.DiskCache;
import com.daltedex.ads.naga.internal.FileDownloadTask;
import com.daltedex.ads.naga.internal.InterstitialAdView;
import com.daltedex.ads.naga.internal.KeyPrefixCache;
import com.daltedex.ads.naga.internal.PrefixKeyPolicy;
import com.daltedex.ads.naga.internal.TextBundle;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.impl.naga.NagaInterstitialLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The naga ad SDK's load job as the mediation layer runs it, and the SDK's refusal of a load it was not set up for.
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

    /** The mediation's naga interstitial loader asks the naga backend; no ad comes back, so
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

    /** A card view made without an ad item stays empty instead of crashing. */
    @Test
    public void adCardViewWithoutAnAdItemIsEmpty() {
        AdCardView view = new AdCardView(null, RuntimeEnvironment.getApplication(), null);

        assertEquals(0, view.getChildCount());
    }

    /** A click on a creative with no click-tracking urls still opens the ad's target (here the app it names). */
    @Test
    public void clickWithoutClickTrackingUrlsStillOpensTheAd() {
        Application app = RuntimeEnvironment.getApplication();
        AdCreative creative = new AdCreative();
        creative.text = new TextBundle();
        creative.text.subtitle = app.getPackageName();
        AdSession session = AdSession.create();
        session.metadata = new AdItem();
        session.metadata.button = creative;

        new AdLoadController().handleClick(new View(app), session, creative);

        assertNotNull(shadowOf(app).getNextStartedActivity());
    }

    /** A download answered with an error status is not stored in the cache as the file. */
    @Test
    public void downloadAnsweredWithAnErrorStatusIsNotCached() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "not found".getBytes("UTF-8");
            exchange.sendResponseHeaders(404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.png";
            AdFileCache cache = new KeyPrefixCache(new DiskCache(
                    new File(RuntimeEnvironment.getApplication().getCacheDir(), "naga-test"), 1024 * 1024),
                    new PrefixKeyPolicy("test"));
            try {
                new FileDownloadTask(url, cache).call();
            } catch (IOException expected) {
                // the failed download
            }

            assertFalse(cache.contains(url));
        } finally {
            server.stop(0);
        }
    }

    /** The interstitial's html content stays alive once the ad is on screen. */
    @Test
    public void shownInterstitialKeepsItsHtmlContent() throws Exception {
        AdItem item = new AdItem();
        item.type = 32;
        item.button = new AdCreative();
        item.button.html = "<p>ad</p>";
        InterstitialAdView view = new InterstitialAdView(RuntimeEnvironment.getApplication());
        view.setAdSession(AdSession.create());
        view.setData(item);

        view.onShow();

        assertFalse(view.contentView.destroyed);
        assertNotNull(view.contentView.webView);
    }
}
