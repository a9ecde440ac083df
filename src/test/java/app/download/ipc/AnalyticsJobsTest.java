package app.download.ipc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;

import com.eldedor.android.sampling.api.IServer;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ads.AppUsageService;
import app.ads.DaemonService2;
import app.ads.PlaceholderService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J21 (analytics) and J20 (background sync): a sampled event is kept in the local store, handed to the
 * uploader and posted to the configured sampling server; the sync rules decide what the local store gets.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {

    private HttpServer server;
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private final List<String> auths = new CopyOnWriteArrayList<>();

    private String startServer(final int status, final String answer) throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[1024];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buf.write(chunk, 0, n);
            }
            bodies.add(buf.toString("UTF-8"));
            auths.add(exchange.getRequestHeaders().getFirst("Authorization"));
            byte[] out = answer.getBytes("UTF-8");
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, out.length);
            OutputStream os = exchange.getResponseBody();
            os.write(out);
            os.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort() + "/sampling/";
    }

    @After
    public void stopServer() throws Exception {
        if (server != null) {
            server.stop(0);
        }
        // the manager, the uploader's Retrofit and its service are process singletons
        java.lang.reflect.Field f = SamplingManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        for (String name : new String[]{"retrofit", "service"}) {
            java.lang.reflect.Field g = SamplingUploader.class.getDeclaredField(name);
            g.setAccessible(true);
            g.set(null, null);
        }
    }

    private SamplingManager configure(final String address) {
        Context context = RuntimeEnvironment.getApplication();
        SamplingManager manager = SamplingManager.getInstance();
        manager.setContext(context);
        manager.setServer(new IServer() {
            @Override
            public String getServerAddress() {
                return address;
            }

            @Override
            public String getAuthToken() {
                return "token-1";
            }
        });
        return manager;
    }

    private static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 100 && !done.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sampledEventIsKeptQueuedAndPostedToTheSamplingServer() throws Exception {
        String address = startServer(200, "{\"error_code\":0,\"data\":{}}");
        SamplingManager manager = configure(address);
        final DatabaseEventSink store = storeOf(manager);

        Map<String, Object> params = new HashMap<>();
        params.put("page", "calendar");
        manager.report("page_open", params);

        waitFor(() -> !bodies.isEmpty() && store.get("page_open") == null);
        assertEquals(1, bodies.size());
        JSONObject posted = new JSONObject(bodies.get(0));
        JSONObject info = new JSONObject(posted.getString("data"));
        assertEquals("page_open", info.getString("type"));
        assertEquals("calendar", new org.json.JSONArray(info.getString("info")).getJSONObject(0).getString("page"));
        assertNull("accepted events leave the store", store.get("page_open"));
    }

    @Test
    public void eventStaysInTheStoreWhenTheServerRefusesIt() throws Exception {
        String address = startServer(500, "{}");
        SamplingManager manager = configure(address);
        final DatabaseEventSink store = storeOf(manager);

        manager.report("crash", new JSONObject().put("reason", "npe"));

        waitFor(() -> !bodies.isEmpty());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bodies.size());
        assertNotNull(store.get("crash"));
        assertEquals("npe", store.get("crash").getJSONObject(0).getString("reason"));
    }

    @Test
    public void loggedRecordIsQueuedAndSentByTheUploadQueueToTheConfiguredUrl() throws Exception {
        final List<String> queries = new CopyOnWriteArrayList<>();
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            byte[] out = "{}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        UploadQueue queue = UploadQueue.getInstance();
        queue.enqueue(new JSONObject().put("dropped", true)); // not running yet: not kept
        queue.setUrl("http://localhost:" + server.getAddress().getPort() + "/log");
        queue.setRunning(true);
        queue.enqueue(new JSONObject().put("event", "cycle_saved"));

        waitFor(() -> !queries.isEmpty());
        queue.setRunning(false);
        assertEquals(1, queries.size());
        String sent = java.net.URLDecoder.decode(queries.get(0), "UTF-8");
        assertTrue(sent, sent.contains("\"event\":\"cycle_saved\""));
        assertFalse(sent.contains("dropped"));
    }

    private static DatabaseEventSink storeOf(SamplingManager manager) throws Exception {
        java.lang.reflect.Field r = SamplingManager.class.getDeclaredField("reporter");
        r.setAccessible(true);
        Object sampler = r.get(manager);
        java.lang.reflect.Field s = Sampler.class.getDeclaredField("store");
        s.setAccessible(true);
        return (DatabaseEventSink) s.get(sampler);
    }

    private static SyncEntry entry(String name, String owner, SyncState state, SyncRoute route, String... aliases) {
        SyncEntry e = new SyncEntry(name, state, route, owner, 0L);
        for (int i = 0; i + 1 < aliases.length; i += 2) {
            e.aliases.put(aliases[i], aliases[i + 1]);
        }
        return e;
    }

    @Test
    public void syncDiffSortsRemoteEntriesIntoNewChangedAndDeleted() {
        HashMap<String, SyncEntry> local = new HashMap<>();
        local.put("kept", entry("kept", "o1", SyncState.JOIN_AND_SYNCED, SyncRoute.CHANGE_TOLERABLE, "a", "1"));
        local.put("changed", entry("changed", "o1", SyncState.JOIN_AND_SYNCED, SyncRoute.CHANGE_TOLERABLE, "a", "1"));
        local.put("gone", entry("gone", "o2", SyncState.PREFETCH, SyncRoute.CONSISTENT_EXPERIENCE));
        local.put("diverted", entry("diverted", "o3", SyncState.JOIN_NOT_SYNCED, SyncRoute.LOCAL_DIVERT));

        ArrayList<SyncEntry> remote = new ArrayList<>(Arrays.asList(
                entry("kept", "o1", SyncState.JOIN_AND_SYNCED, SyncRoute.CHANGE_TOLERABLE, "a", "1"),
                entry("changed", "o1", SyncState.JOIN_AND_SYNCED, SyncRoute.CHANGE_TOLERABLE, "a", "2"),
                entry("fresh", "o4", SyncState.NONE, SyncRoute.CHANGE_TOLERABLE),
                entry("server", "o5", SyncState.NONE, SyncRoute.BIZ_SERVER_DIVERT)));

        HashMap<String, SyncDiff> diffs = new SyncDiffer(local, new HashSet<String>()).computeDiffs(remote);

        assertFalse(diffs.containsKey("kept"));
        assertFalse("a local divert is never deleted", diffs.containsKey("diverted"));
        assertEquals(SyncDiff.ChangeType.PARAM_CHANGE, diffs.get("changed").changeType);
        assertEquals(SyncDiff.ChangeType.DELETE, diffs.get("gone").changeType);
        assertEquals(SyncDiff.ChangeType.NEW, diffs.get("fresh").changeType);
        assertEquals(SyncState.PREFETCH, diffs.get("fresh").entry.state);
        assertEquals(SyncState.JOIN_AND_SYNCED, diffs.get("server").entry.state);
    }

    @Test
    public void serverAcksConfirmJoinedEntriesAndRejectsDropThem() {
        HashMap<String, SyncEntry> states = new HashMap<>();
        states.put("j", entry("j", "o", SyncState.JOIN_NOT_SYNCED, SyncRoute.CHANGE_TOLERABLE));
        states.put("a", entry("a", "o", SyncState.ABANDON_NOT_SYNCED, SyncRoute.CHANGE_TOLERABLE));
        states.put("r", entry("r", "o", SyncState.JOIN_NOT_SYNCED, SyncRoute.CHANGE_TOLERABLE));
        states.put("done", entry("done", "o", SyncState.JOIN_AND_SYNCED, SyncRoute.CHANGE_TOLERABLE));

        ArrayList<SyncItem> acks = new ArrayList<>();
        acks.add(item("j", SyncResponse.Action.ACK));
        acks.add(item("a", SyncResponse.Action.ACK));
        acks.add(item("r", SyncResponse.Action.REJECT));
        acks.add(item("done", SyncResponse.Action.REJECT));

        HashMap<String, SyncDiff> updates = new SyncAckProcessor(states, new HashSet<String>()).processAcks(acks);

        assertEquals(SyncState.JOIN_AND_SYNCED, updates.get("j").entry.state);
        assertEquals(SyncState.ABANDON_AND_SYNCED, updates.get("a").entry.state);
        assertEquals(SyncDiff.ChangeType.DELETE, updates.get("r").changeType);
        assertFalse("an entry already synced ignores the answer", updates.containsKey("done"));
    }

    @Test
    public void daemonKeepsTheUsageServiceBoundAndRebindsItsBuddy() {
        Context context = RuntimeEnvironment.getApplication();
        IBinder usage = Robolectric.buildService(AppUsageService.class).create().get().onBind(null);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(context, AppUsageService.class), new ComponentName(context, AppUsageService.class), usage);
        int before = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();

        Robolectric.buildService(DaemonService2.class).create();
        shadowOf(Looper.getMainLooper()).idle();

        List<ServiceConnection> bound = new ArrayList<>(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections());
        assertEquals("the usage service and the keep-alive buddy are bound", before + 2, bound.size());
        for (ServiceConnection connection : bound.subList(before, bound.size())) {
            connection.onServiceDisconnected(new ComponentName(context, PlaceholderService.class));
        }
        assertEquals("the lost buddy is bound again", before + 3,
                shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    private static SyncItem item(String key, SyncResponse.Action action) {
        SyncItem item = new SyncItem();
        item.key = key;
        item.action = action;
        return item;
    }
}
