package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CheckUpdatesAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.CommonWebAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationCommentActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.ViewImageActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WebShopActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WeeklyReportAct;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.CoinHomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.download.ipc.AppContext;
import app.download.ipc.AppNavigator;
import app.download.ipc.CommentResponse;
import app.download.ipc.PublishRequest;
import app.download.ipc.PublishResult;
import app.download.ipc.RecordRepository;
import app.download.ipc.ServiceLocator;
import app.download.ipc.UserSession;
import server.CommunityServer;
import zs.sf.id.fm.CoinDataRepository;
import zs.sf.id.fm.Navigator;

import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.await;
import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.awaitTrue;
import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens of reports, coins, web shop and pages, image viewer, profile, inbox and update check, each started
 * the way the app starts it, against the stand-in server on 127.0.0.1 where the job needs a server.
 * <p>
 * Left out (a hidden string on the path): PeriodReportAct (its query's column is hidden, so no record matches);
 * InsightReportAct (the report's day key is a hidden date pattern); HealthResultAct and UserHomeAct (AppNavigator
 * puts the result / user id and the keywords under the same hidden extra name, so the screen reads no result /
 * user 0); AppNavigator.openUrl (UriHandler takes every address as an outside link: its prefixes are hidden);
 * the image viewer's several-image entry openImageViewer (the index overwrites the list under the hidden name;
 * a picture on the device is not used here: Glide's file-descriptor close needs --add-opens java.base/java.io);
 * the likes inbox NotificationReceivedLikeAct (NetworkUtils4.isNetworkAvailable looks up a hidden service name);
 * UpgradeActivity and TaskFinishAct's "done" (Bugly gives no upgrade info here; the page it opens is hidden).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensJobsTest {

    private Application app;
    private CommunityServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppContext.attach(app);
        CycleJobsTest.resetStores();
        server = ServerFixture.start(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The screen the last startActivity asked for, built from that intent and brought to resumed. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T started(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> texts(Activity activity) {
        return AppLauncher.visibleTexts(activity.getWindow().getDecorView());
    }

    /** J6: the weekly report, opened as the Me tab opens it, sums up the daily records stored in the last 7 days. */
    @Test
    public void weeklyReportSumsStoredRecords() {
        Calendar today = Calendar.getInstance();
        RecordRepository.saveRecord(RecordRepository.getRecord(today,
                RecordRepository.createHabits(3, -1, -1, 0f, true, 0, 0, 0), "cramps", null), null);
        Calendar twoDaysAgo = Calendar.getInstance();
        twoDaysAgo.add(Calendar.DAY_OF_MONTH, -2);
        RecordRepository.saveRecord(RecordRepository.getRecord(twoDaysAgo,
                RecordRepository.createHabits(2, -1, -1, 0f, true, 0, 0, 0), "", null), null);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.DAY_OF_MONTH, -30);
        RecordRepository.saveRecord(RecordRepository.getRecord(lastMonth,
                RecordRepository.createHabits(8, -1, -1, 0f, true, 0, 0, 0), "", null), null);

        AppNavigator.openWeeklyReport(Robolectric.buildActivity(Activity.class).setup().get(), "test");
        WeeklyReportAct report = started(WeeklyReportAct.class);

        TextView summary = report.findViewById(R.id.p7_weekly_summary);
        assertEquals(report.getString(R.string.p7_weekly_summary, 2, 0, 5), summary.getText().toString());
    }

    /** J12: the coin page shows the coin fragments the server holds for the signed-in user. */
    @Test
    public void coinPageShowsTheUsersFragmentsFromServer() throws Exception {
        UserSession me = login(server, "5550301");
        server.addCoinFragment(me.getUserId(), "Rose petal", 30, 2, false);
        server.addCoinFragment(me.getUserId(), "Golden leaf", 80, 1, true);
        server.addCoinFragment(me.getUserId() + 1000, "Someone else's", 5, 1, false);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CoinHomeFragment coins = CoinHomeFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, coins).commitNow();
        CoinDataRepository.INSTANCE.load((int) me.getUserId());

        final RecyclerView list = coins.getView().findViewById(R.id.a26);
        awaitTrue(() -> list.getAdapter().getItemCount() == 2);
        TextView title = coins.getView().findViewById(R.id.a_q);
        assertEquals("Golden leaf", title.getText().toString());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> shown = AppLauncher.visibleTexts(list);
        assertEquals(2, shown.size());
        assertTrue(shown.toString(), shown.get(0).startsWith("Rose petal  30"));
        assertTrue(shown.toString(), shown.get(1).startsWith("Golden leaf  80"));
    }

    /** J22: the web shop loads the shop link the server gives into its web view. */
    @Test
    public void webShopLoadsTheServersLink() throws Exception {
        server.setConfig("shop_link", "https://shop.example/cycle-care");
        AppNavigator.openWebShop(app, "test");
        WebShopActivity shop = started(WebShopActivity.class);

        final WebView web = shop.findViewById(R.id.aal);
        awaitTrue(() -> "https://shop.example/cycle-care".equals(shadowOf(web).getLastLoadedUrl()));
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    /** J22: an in-app page (as the record card opens it) is loaded into the web page screen. */
    @Test
    public void webPageScreenLoadsTheAddressItWasHanded() {
        Navigator.openPage(app, "https://help.example/cycle", "test");
        CommonWebAct page = started(CommonWebAct.class);
        assertEquals("https://help.example/cycle", shadowOf(page.getWebView()).getLastLoadedUrl());
    }

    /** J22: the image viewer, handed a post picture's address, shows that picture. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imageViewerShowsTheImageItWasHanded() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = server.addImage(png.toByteArray());
        AppNavigator.openSingleImageViewer(Robolectric.buildActivity(Activity.class).setup().get(), url);
        ViewImageActivity viewer = started(ViewImageActivity.class);

        final ImageView image = viewer.findViewById(R.id.mu);
        assertNotNull("no image page", image);
        awaitTrue(() -> image.getDrawable() != null);
        assertEquals(40, image.getDrawable().getIntrinsicWidth());
        assertEquals(View.GONE, viewer.findViewById(R.id.uc).getVisibility());
    }

    /** J9: my profile shows the signed-in user the server holds. */
    @Test
    public void myProfileShowsTheSignedInUser() throws Exception {
        login(server, "5550302");
        AppNavigator.openMyProfile(Robolectric.buildActivity(Activity.class).setup().get());
        MyProfileAct profile = started(MyProfileAct.class);
        assertTrue(texts(profile).toString(), texts(profile).contains("user0302"));
    }

    /** J10: the inbox's comments entry lists the comments others left on the signed-in user's post. */
    @Test
    public void inboxCommentsListTheCommentsReceived() throws Exception {
        login(server, "5550303");
        final AtomicReference<Object> published = new AtomicReference<>();
        ServiceLocator.getInstance().getPreviewModule().publish(
                new PublishRequest("new cycle app", null, PublishRequest.POST_IMAGE_TYPE_PNG),
                ServerFixture.<PublishResult>into(published));
        long postId = ((PublishResult) await(published)).getPostId();
        login(server, "5550304");
        AtomicReference<Object> sent = new AtomicReference<>();
        ServiceLocator.getInstance().getCameraCallbacks().configureCapture(false, false, -1L, postId, 0L,
                "looks helpful", "", "", ServerFixture.<CommentResponse>into(sent));
        assertTrue(await(sent) instanceof CommentResponse);
        login(server, "5550303");

        AppNavigator.openNotificationList(app);
        NotificationActivity inbox = started(NotificationActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        TextView commentsEntry = null;
        for (View v : inbox.getWindow().getDecorView().getTouchables()) {
            if (v instanceof TextView && inbox.getString(R.string.p8_comments).equals(((TextView) v).getText().toString())) {
                commentsEntry = (TextView) v;
            }
        }
        assertNotNull(texts(inbox).toString(), commentsEntry);
        commentsEntry.performClick();
        NotificationCommentActivity comments = started(NotificationCommentActivity.class);

        final RecyclerView list = comments.findViewById(R.id.sv);
        awaitTrue(() -> list.getAdapter().getItemCount() > 0);
        @SuppressWarnings("unchecked")
        List<Object> items = ((app.download.ipc.HeaderListAdapter<Object>) list.getAdapter()).getItems();
        assertEquals(1, items.size());
        assertEquals("looks helpful", ((app.download.ipc.CommentBean) items.get(0)).getText());
    }

    /**
     * J15: the update check's "update" builds the market address of this app and keeps it (AppContext's
     * "last_market_uri"). That the market is then started is not asserted: the market intent's action is hidden.
     */
    @Test
    public void checkUpdatesUpdateOpensTheMarketForThisApp() {
        AppNavigator.openCheckUpdates(Robolectric.buildActivity(Activity.class).setup().get(), "test");
        CheckUpdatesAct check = started(CheckUpdatesAct.class);
        check.findViewById(R.id.a96).performClick();
        String marketUri = app.getSharedPreferences("app_context", 0).getString("last_market_uri", null);
        assertNotNull(marketUri);
        assertTrue(marketUri, marketUri.contains(app.getPackageName()));
    }
}
