package app.download.ipc;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.core.BatchStrategy;
import com.bytedance.sdk.openadsdk.report.BatchDispatcher;
import com.bytedance.sdk.openadsdk.report.BatchResult;
import com.bytedance.sdk.openadsdk.report.BatchStorage;
import com.bytedance.sdk.openadsdk.report.EventWorker;
import com.drarivel.base.monitor.MonitorWatchCherryService;
import com.huawei.hianalytics.b.CrashReporter;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBinder;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import app.ads.DaemonJobService;
import app.ads.DaemonService;
import app.ads.SyncAdapterService;
import app.ads.SyncService;
import app.download.id.ipc.MonitorInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Keep-alive and sync, and analytics and device id, from the app's start: the keep-alive job and the
 * account sync the start sets up bring the daemon service up; leaving the main screen syncs the recorded usage
 * to the sampling server the settings name; the device's OAID is asked for at start.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {

    private HttpServer server;
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    /** A sampling server on this machine answering each post with {@code status}; the setting points at it. */
    private void startSamplingServer(final int status) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buf.write(chunk, 0, n);
            }
            bodies.add(buf.toString("UTF-8"));
            byte[] out = (status == 200 ? "{\"error_code\":0,\"data\":{}}" : "{}").getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(SamplingServer.PREFS_NAME, Context.MODE_PRIVATE).edit().putString(SamplingServer.KEY_SERVER_URL,
                "http://127.0.0.1:" + server.getAddress().getPort() + "/sampling/").commit();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        // the manager and the uploader's Retrofit are process singletons: the next app start sets them up again
        java.lang.reflect.Field f = SamplingManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        for (String name : new String[]{"retrofit", "service"}) {
            java.lang.reflect.Field g = SamplingUploader.class.getDeclaredField(name);
            g.setAccessible(true);
            g.set(null, null);
        }
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The usage events kept in the sampling store (its database). */
    private static List<JSONObject> keptUsage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("sampling_events.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        List<JSONObject> kept = new ArrayList<>();
        try (android.database.Cursor c = db.rawQuery("SELECT payload FROM events WHERE name = ?", new String[]{"usage"})) {
            while (c.moveToNext()) {
                kept.add(new JSONObject(c.getString(0)));
            }
        } finally {
            db.close();
        }
        return kept;
    }

    /** The jank monitor installs its main-thread watchdog suspended; resuming the monitor starts its sampling. */
    @Test
    public void theJankMonitorResumedAfterInstallSamplesAgain() throws Exception {
        JankMonitor.getInstance().install(RuntimeEnvironment.getApplication(), null);
        JankMonitor.getInstance().resumeMonitoring();
        java.lang.reflect.Field monitor = SampleData.class.getDeclaredField("monitor");
        java.lang.reflect.Field sampler = MessageMonitor.class.getDeclaredField("sampler");
        java.lang.reflect.Field running = MainThreadStackSampler.class.getDeclaredField("running");
        monitor.setAccessible(true);
        sampler.setAccessible(true);
        running.setAccessible(true);
        assertTrue(running.getBoolean(sampler.get(monitor.get(null))));
    }

    @Test
    public void keepAliveJobAndAccountSyncBringTheDaemonServiceUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearStartedServices();

        // the job the start scheduled: the system runs it, and it starts the polling (daemon) service
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(1);
        assertNotNull("the keep-alive job is scheduled at start", job);
        assertEquals(DaemonJobService.class.getName(), job.getService().getClassName());
        Robolectric.buildService(DaemonJobService.class).create().get().onStartJob(null);
        assertEquals(DaemonService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // the sync adapter the manifest declares, for the account the start added
        Bundle meta = app.getPackageManager().getServiceInfo(new ComponentName(app, SyncAdapterService.class),
                PackageManager.GET_META_DATA).metaData;
        XmlResourceParser xml = app.getResources().getXml(meta.getInt("android.content.SyncAdapter"));
        while (xml.next() != XmlResourceParser.START_TAG) {
        }
        String ns = "http://schemas.android.com/apk/res/android";
        String type = app.getString(xml.getAttributeResourceValue(ns, "accountType", 0));
        String authority = app.getString(xml.getAttributeResourceValue(ns, "contentAuthority", 0));
        Account[] accounts = AccountManager.get(app).getAccountsByType(type);
        assertEquals(1, accounts.length);
        assertTrue(ContentResolver.getSyncAutomatically(accounts[0], authority));

        // the system (its uid) runs a sync through the adapter's binder: it starts the sync service, which starts
        // the daemon
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        IBinder binder = Robolectric.buildService(SyncAdapterService.class).create().get()
                .onBind(new Intent("android.content.SyncAdapter"));
        final CountDownLatch finished = new CountDownLatch(1);
        ISyncAdapter.Stub.asInterface(binder).startSync(new ISyncContext.Stub() {
            @Override
            public void sendHeartbeat() {
            }

            @Override
            public void onFinished(SyncResult result) {
                finished.countDown();
            }
        }, authority, accounts[0], new Bundle());
        waitFor(() -> finished.getCount() == 0);
        assertEquals(0, finished.getCount());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SyncService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(SyncService.class, started).create().startCommand(0, 1);
        assertEquals(DaemonService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    /** The launcher started, and the main screen it goes on to left; answers the time it was left. */
    private static long startAndLeaveTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Activity.class),
                intent).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        long before = System.currentTimeMillis();

        main.pause().stop().destroy();
        return before;
    }

    @Test
    public void leavingTheMainScreenSyncsTheRecordedUsageToTheSamplingServer() throws Exception {
        startSamplingServer(200);
        long before = startAndLeaveTheMainScreen();
        waitFor(() -> syncPosted(before) != null && keptUsage().isEmpty());

        JSONObject posted = syncPosted(before);
        assertNotNull(bodies.toString(), posted);
        assertEquals("usage", posted.getString("type"));
        assertTrue("the accepted usage leaves the store", keptUsage().isEmpty());
    }

    /** The posted sample whose last event is the sync made after {@code time}, or null. */
    private JSONObject syncPosted(long time) throws Exception {
        for (String body : bodies) {
            JSONObject data = new JSONObject(new JSONObject(body).getString("data"));
            JSONArray events = new JSONArray(data.getString("info"));
            JSONObject last = events.getJSONObject(events.length() - 1);
            if ("sync".equals(last.getString("kind")) && last.getJSONArray("values").optLong(0) >= time) {
                return data;
            }
        }
        return null;
    }

    @Test
    public void usageStaysKeptWhileTheSamplingServerRefusesIt() throws Exception {
        startSamplingServer(500);
        long before = startAndLeaveTheMainScreen();
        waitFor(() -> syncPosted(before) != null);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // every event the refused sync carried, from the start's on, is still kept, in its order
        JSONArray refused = new JSONArray(syncPosted(before).getString("info"));
        List<JSONObject> kept = keptUsage();
        assertTrue(refused.length() > 1);
        assertTrue(kept.size() >= refused.length());
        for (int i = 0; i < refused.length(); i++) {
            assertEquals(refused.getJSONObject(i).toString(), kept.get(i).toString());
        }
    }

    /**
     * Ad events kept from the last run, refused for the rate (509), then failing once (500) and sent again, and
     * then accepted, leave the store.
     */
    @Test
    public void adEventsAcceptedAfterARateStopLeaveTheStore() throws Exception {
        final List<String> stored = new CopyOnWriteArrayList<>();
        stored.add("event-1");
        final Looper[] worker = new Looper[1];
        final CountDownLatch refused = new CountDownLatch(1);
        BatchStorage<String> storage = new BatchStorage<String>() {
            boolean flag;
            int retries;

            public List<String> loadAll() { return new ArrayList<>(stored); }
            public void insert(String data) { stored.add(data); }
            public void removeAll(List<String> records) { stored.removeAll(records); }
            public void clearOld(int startId, long expiredTime) { }
            public void removeAndClearOld(List<String> records, int start, long end) { }
            public void setFlag(boolean flag) { this.flag = flag; }
            public boolean getFlag() { return flag; }
            public int getRetryCount() { return retries; }
            public void setRetryCount(int count) { retries = count; }
        };
        BatchStrategy<String> strategy = new BatchStrategy<String>() {
            int calls;

            @Override
            public BatchResult upload(List<String> data) {
                BatchResult result = new BatchResult();
                result.statusCode = new int[]{509, 500, 200}[Math.min(calls++, 2)];
                result.success = result.statusCode == 200;
                worker[0] = Looper.myLooper();
                refused.countDown();
                return result;
            }
        };
        EventWorker<String> events = new EventWorker<>(storage, strategy, BatchDispatcher.BatchConfig.defaults(), () -> true);
        events.start();
        assertTrue(refused.await(10, java.util.concurrent.TimeUnit.SECONDS));
        shadowOf(worker[0]).idle();
        shadowOf(worker[0]).idleFor(Duration.ofMinutes(11));
        events.stop();
        assertTrue(stored.toString(), stored.isEmpty());
    }

    @Test
    public void aCrashReportCarriesTheFramesOfAnExceptionWithoutACause() {
        Thread.UncaughtExceptionHandler given = Thread.getDefaultUncaughtExceptionHandler();
        final List<JSONObject> reports = new ArrayList<>();
        CrashReporter.getInstance().enableCrashReport(RuntimeEnvironment.getApplication(), reports::add);
        Thread.setDefaultUncaughtExceptionHandler(given);
        CrashReporter.getInstance().reportThrowable(new IllegalStateException("no cause"));
        CrashReporter.getInstance().disableCrashReport();

        assertEquals(1, reports.size());
        assertTrue(reports.get(0).toString(), reports.get(0).toString().contains(AnalyticsJobsTest.class.getName()));
    }

    /** The performance monitor counts frames when its client starts it from a thread without a looper (a binder thread). */
    @Test
    public void frameMonitorStartedFromABinderThreadCountsFrames() throws Exception {
        MonitorInterface monitor = MonitorInterface.Stub.asInterface(
                Robolectric.buildService(MonitorWatchCherryService.class).create().get().onBind(new Intent()));
        Thread client = new Thread(() -> {
            try {
                monitor.startFrameMonitor();
            } catch (Exception ignored) {
            }
        });
        client.start();
        client.join();
        ShadowChoreographer.setPaused(true); // frames come one per frame delay as the clock moves, not all at once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(monitor.sampleFrameRate() > 0);
        monitor.stopFrameMonitor();
    }

    @Test
    public void theDevicesOaidIsAskedForAtStart() {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", OaidManager.getOaid());
        assertEquals(OaidLoader.ERROR_NO_PROVIDER, OaidManager.getOaidError());
    }

    /** A session started after the tracker's set-up leaves it active: its listeners hear so. */
    @Test
    public void aSessionStartedAfterSetUpLeavesTheTrackerActive() {
        final List<Boolean> states = new ArrayList<>();
        SessionManager.setStateListener(new SessionManager.StateListener() {
            public void onEvent(String name, String values, String etype) { }
            public void onStateChanged(boolean isActive, boolean isChanged) { states.add(isActive); }
            public void onDebugChanged(boolean mIsMccDebugMode) { }
        });
        SessionManager.init(RuntimeEnvironment.getApplication());
        SessionManager.startSession();
        SessionManager.flushEvents();

        assertTrue(states.toString(), states.get(states.size() - 1));
    }

    /** An exposure event is reported under the name its caller gives. */
    @Test
    public void anEventIsReportedUnderTheNameGiven() {
        StatsReporter2.logEventName("feed_exposure");

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Events");
        assertEquals("feed_exposure", logs.get(logs.size() - 1).msg);
    }

    /** A clicked view's path names its place among the like views beside it in a plain layout. */
    @Test
    public void aClickedViewsPathNamesItsPlaceAmongItsSiblings() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout row = new FrameLayout(context);
        for (int i = 0; i < 2; i++) {
            TextView label = new TextView(context);
            label.setId(android.R.id.text1);
            row.addView(label);
        }
        String path = ViewPathHelper.getViewPath(row.getChildAt(1));
        assertTrue(path, path.contains("TextView1]"));
    }

    /** Device info asked for before any app info provider is set is refused, not handed back incomplete. */
    @Test
    public void deviceInfoWithoutAnAppInfoProviderIsRefused() {
        DeviceInfoCollector.setAppInfoProvider(null);
        assertFalse(DeviceInfoCollector.fillDeviceInfo(RuntimeEnvironment.getApplication(), new JSONObject()));
    }
}
