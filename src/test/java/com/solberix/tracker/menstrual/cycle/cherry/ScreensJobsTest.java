package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solberix.tracker.menstrual.cycle.cherry.activity.CheckUpdatesAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.InsightReportAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MyProfileAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.NotificationCommentActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.RecordAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.SettingAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.ViewImageActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.WeeklyReportAct;
import com.solberix.tracker.menstrual.cycle.cherry.fragment.TodayFrg;
import com.solberix.tracker.menstrual.cycle.cherry.photo.SelectLibPictureFragment;
import com.solberix.tracker.menstrual.cycle.cherry.photo.avatar.WhiteAvatarCropFragment;
import com.solberix.tracker.menstrual.cycle.cherry.photo.avatar.WhiteAvatarPickerActivity;
import com.solberix.tracker.menstrual.cycle.cherry.widget.view.CommonAppBarLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.download.ipc.AppContext;
import app.download.ipc.AppNavigator;
import app.download.ipc.BetaUpgradeManager;
import app.download.ipc.CommentResponse;
import app.download.ipc.DailyRecord;
import app.download.ipc.LoginManager;
import app.download.ipc.PublishRequest;
import app.download.ipc.PublishResult;
import app.download.ipc.RecordRepository;
import app.download.ipc.ServiceLocator;
import app.download.ipc.UserSession;
import server.CommunityServer;

import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.await;
import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.awaitTrue;
import static com.solberix.tracker.menstrual.cycle.cherry.ServerFixture.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens of reports, image viewer, profile, inbox and update check, each started the way the app starts it,
 * against the stand-in server on 127.0.0.1 where the job needs a server.
 * <p>
 * Not tested: the coin page CoinHomeFragment, the web shop WebShopActivity, the app wall AppWallActivity (its entry
 * AppWallView is made by nothing) and the web component page DefaultWebviewActivity, which nothing built starts; the
 * web page screen CommonWebAct, to which the calendar's record card and TaskFinishAct's "done" hand a hidden address,
 * so Navigator.openPage returns before starting it.
 * <p>
 * Left out (a hidden string on the path): PeriodReportAct (its query's column is hidden, so no record matches);
 * HealthResultAct (AppNavigator puts the result and the keywords under the same hidden extra name, so the screen
 * reads no result); UserHomeAct (its user page sizes itself through DisplayUtil, whose WindowManager is looked up
 * under a hidden service name); AppNavigator.openUrl (UriHandler takes every address as an outside link: its
 * prefixes are hidden); the image viewer's several-image entry openImageViewer (the index overwrites the list under the hidden name;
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

    /**
     * The weekly report, opened as the Me tab opens it, sums up the daily records stored in the last 7 days.
     * (The record's day key is a hidden date pattern, so every day's key is the empty text: the one record kept is
     * read back under each of the 7 days.)
     */
    @Test
    public void weeklyReportSumsStoredRecords() {
        Calendar today = Calendar.getInstance();
        RecordRepository.saveRecord(RecordRepository.getRecord(today,
                RecordRepository.createHabits(3, -1, -1, 0f, true, 0, 0, 0), "cramps", null), null);

        AppNavigator.openWeeklyReport(Robolectric.buildActivity(Activity.class).setup().get(), "test");
        WeeklyReportAct report = started(WeeklyReportAct.class);

        TextView summary = report.findViewById(R.id.p7_weekly_summary);
        assertEquals(report.getString(R.string.p7_weekly_summary, 7, 0, 21), summary.getText().toString());
    }

    /** The image viewer, handed a post picture's address, shows that picture. */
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

    /** My profile shows the signed-in user the server holds. */
    @Test
    public void myProfileShowsTheSignedInUser() throws Exception {
        login(server, "5550302");
        AppNavigator.openMyProfile(Robolectric.buildActivity(Activity.class).setup().get());
        MyProfileAct profile = started(MyProfileAct.class);
        assertTrue(texts(profile).toString(), texts(profile).contains("user0302"));
    }

    /** The inbox's comments entry lists the comments others left on the signed-in user's post. */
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
     * My profile's avatar opens the avatar picker (the community picker with the avatar crop): the device's
     * picture tapped goes to the crop, whose "save" uploads the cut-out avatar and sets it as the user's picture.
     * The storage and camera permissions the profile asks for are granted (their names are hidden, so the name
     * asked for is the empty one).
     */
    @Test
    public void profileAvatarIsPickedCroppedAndSet() throws Exception {
        File picture = new File(app.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CommunityScreensTest.MediaProvider.picturePath = picture.getAbsolutePath();
        Robolectric.setupContentProvider(CommunityScreensTest.MediaProvider.class, "media");
        shadowOf(app).grantPermissions("");
        login(server, "5550306");
        AppNavigator.openMyProfile(Robolectric.buildActivity(Activity.class).setup().get());
        MyProfileAct profile = started(MyProfileAct.class);

        profile.findViewById(R.id.i7).performClick();
        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(WhiteAvatarPickerActivity.class.getName(), pick.getComponent().getClassName());
        final WhiteAvatarPickerActivity picker = Robolectric.buildActivity(WhiteAvatarPickerActivity.class, pick).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SelectLibPictureFragment gallery = fragment(picker, SelectLibPictureFragment.class);
        ((ViewGroup) gallery.getView()).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WhiteAvatarCropFragment crop = fragment(picker, WhiteAvatarCropFragment.class);
        assertNotNull("the crop did not open", crop);

        ((CommonAppBarLayout) crop.getView().findViewById(R.id.g6)).getRightButton().performClick();
        awaitTrue(picker::isFinishing);
        assertEquals(1, shadowOf(picker).getResultCode());
        String avatar = LoginManager.getInstance().getUser().getDetailUserInfo().getPictureUrl();
        assertNotNull(avatar);
        assertTrue(avatar, avatar.startsWith(server.getUrl() + "/image/"));
    }

    private static <T> T fragment(FragmentActivity host, Class<T> type) {
        for (android.support.v4.app.Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            for (android.support.v4.app.Fragment child : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(child)) {
                    return type.cast(child);
                }
            }
        }
        return null;
    }

    /**
     * The Today page's summary opens the report of today, which the server computes from the record it keeps
     * for the day: two answers recorded give a report of two and a text of their level. Signed out, the report
     * cannot be loaded. (The report's day key is a hidden date pattern, so every day's key is the empty text: the
     * operator keeps the record under it, as the record upload refuses a record without a day.)
     */
    @Test
    public void todaySummaryOpensTheDaysReport() throws Exception {
        UserSession me = login(server, "5550305");
        ServerFixture.admin(server, "/admin/record/add",
                "{\"user_id\":" + me.getUserId() + ",\"day\":\"\",\"configs\":[{\"qid\":3,\"rid\":[31,32]}]}");
        final InsightReportAct report = openReportFromToday();
        final TextView items = report.findViewById(R.id.p7_insight_items);
        awaitTrue(() -> items.getText().length() > 0);
        assertEquals(report.getString(R.string.p7_insight_items, 2), items.getText().toString());
        List<String> levelTwo = java.util.Arrays.asList(report.getString(R.string.t2), report.getString(R.string.t3),
                report.getString(R.string.t4), report.getString(R.string.t5));
        String desc = ((TextView) report.findViewById(R.id.p7_insight_desc)).getText().toString();
        assertTrue(desc, levelTwo.contains(desc));
    }

    /**
     * Signed in: the record screen reads back a day that the server keeps, with its habits as the JSON text the
     * app uploads, and keeps it on the device (under the empty day key, as the day pattern is hidden).
     */
    @Test
    public void recordScreenReadsBackTheDayKeptOnTheServer() throws Exception {
        UserSession me = login(server, "5550307");
        ServerFixture.admin(server, "/admin/record/add", "{\"user_id\":" + me.getUserId()
                + ",\"day\":\"\",\"habits\":\"{\\\"drink_water\\\":4}\",\"notes\":\"cramps\"}");
        AppNavigator.openRecord(app, Calendar.getInstance(), "test");
        started(RecordAct.class);
        awaitTrue(() -> RecordRepository.queryByDate(app, "") != null);
        DailyRecord kept = RecordRepository.queryByDate(app, "").copy();
        assertEquals("cramps", kept.getNotes());
        assertEquals(4, RecordRepository.getDrinkWater(kept.getHabits()));
    }

    @Test
    public void reportSignedOutCannotBeLoaded() throws Exception {
        InsightReportAct report = openReportFromToday();
        final TextView desc = report.findViewById(R.id.p7_insight_desc);
        final String failed = report.getString(R.string.p7_insight_failed);
        awaitTrue(() -> failed.equals(desc.getText().toString()));
    }

    private InsightReportAct openReportFromToday() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TodayFrg today = TodayFrg.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, today).commitNow();
        today.getView().findViewById(R.id.p7_today_summary).performClick();
        return started(InsightReportAct.class);
    }

    /**
     * The app's start registers the Bugly upgrade manager (BetaUpgradeManager.REGISTRAR); the settings' update
     * row opens the update check, whose "update" builds the market address of this app and keeps it (AppContext's
     * "last_market_uri"). That the market is then started is not asserted: the market intent's action is hidden.
     */
    @Test
    public void checkUpdatesUpdateOpensTheMarketForThisApp() {
        assertTrue(AppContext.ObserverRegistry.getObservers().contains(BetaUpgradeManager.getInstance()));
        Robolectric.buildActivity(SettingAct.class).setup().get().findViewById(R.id.p7_setting_updates).performClick();
        CheckUpdatesAct check = started(CheckUpdatesAct.class);
        check.findViewById(R.id.a96).performClick();
        String marketUri = app.getSharedPreferences("app_context", Context.MODE_PRIVATE).getString("last_market_uri", null);
        assertNotNull(marketUri);
        assertTrue(marketUri, marketUri.contains(app.getPackageName()));
    }
}
