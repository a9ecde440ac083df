package app.download.ipc;

import android.content.Context;
import android.os.Looper;

import com.huawei.updatesdk.sdk.service.download.DownloadCallback2;
import com.huawei.updatesdk.sdk.service.download.DownloadException;
import com.huawei.updatesdk.sdk.service.download.DownloadThread;
import com.huawei.updatesdk.sdk.service.download.bean.DownloadSegment;
import com.huawei.updatesdk.sdk.service.download.bean.DownloadTask;
import com.ss.android.socialbase.downloader.downloader.DownloadService;
import com.ss.android.socialbase.downloader.exception.a;
import com.ss.android.socialbase.downloader.segment.c;
import com.ss.android.socialbase.downloader.segment.e;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tree's downloader (DownloadTaskBuilder, the in-process DownloadService and engine, DownloadWorker,
 * DownloadController, the default store) against a file served on this machine, and the retry rule it rests on.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadJobsTest {

    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gone.apk", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void missingFileEndsInTheFailureCallbackAfterTheRetries() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        DownloadManager.setConfig(new DownloadConfig(context).setDownloadCache(new UrlConnectionService()));
        File dir = new File(context.getCacheDir(), "ad_apks_missing");
        RecordingListener listener = new RecordingListener();

        DownloadManager.createBuilder(context)
                .setUrl(url("/gone.apk"))
                .setSavePath(dir.getPath())
                .setFileName("gone.apk")
                .setCompleteCallback(listener)
                .enqueue();
        Robolectric.buildService(DownloadService.class).create();
        waitFor(listener);

        assertEquals("failed", listener.events.get(listener.events.size() - 1));
        assertNotNull(listener.error);
        // 1004: the server answered with neither the file nor a part of it
        assertEquals(1004, listener.error.a());
        assertFalse(new File(dir, "gone.apk").exists());
    }

    /** A paused download resumed from its written bytes, the server sending the rest as partial content. */
    @Test
    public void resumedDownloadKeepsItsWrittenBytes() throws Exception {
        final byte[] body = "0123456789abcdefghij".getBytes("UTF-8");
        final int written = 8;
        // the range header's name is hidden, so the stand-in answers the rest from the written bytes on
        server.createContext("/part.apk", exchange -> {
            exchange.getResponseHeaders().add("Content-Range", "bytes " + written + "-19/20");
            exchange.sendResponseHeaders(206, body.length - written);
            exchange.getResponseBody().write(body, written, body.length - written);
            exchange.close();
        });
        Context context = RuntimeEnvironment.getApplication();
        DownloadManager.setConfig(new DownloadConfig(context).setDownloadCache(new UrlConnectionService()));
        File dir = new File(context.getCacheDir(), "ad_apks_resume");
        dir.mkdirs();
        java.nio.file.Files.write(new File(dir, "part.apk.temp").toPath(), java.util.Arrays.copyOf(body, written));
        RecordingListener listener = new RecordingListener();

        DownloadTaskBuilder builder = DownloadManager.createBuilder(context)
                .setUrl(url("/part.apk"))
                .setSavePath(dir.getPath())
                .setFileName("part.apk")
                .setCompleteCallback(listener);
        builder.enqueue();
        builder.getTaskInfo().ccc(Long.valueOf(written));
        builder.getTaskInfo().ccm(Long.valueOf(body.length));
        Robolectric.buildService(DownloadService.class).create();
        waitFor(listener);

        assertEquals("done", listener.events.get(listener.events.size() - 1));
        assertEquals("0123456789abcdefghij",
                new String(java.nio.file.Files.readAllBytes(new File(dir, "part.apk").toPath()), "UTF-8"));
    }

    @Test
    public void retriesShrinkOnPoorAndModerateConnections() {
        RetryPolicy policy = new RetryPolicy();
        assertEquals(1, policy.adjustRetries(4, ConnectionQuality.POOR));
        assertEquals(3, policy.adjustRetries(4, ConnectionQuality.MODERATE));
        assertEquals(4, policy.adjustRetries(4, ConnectionQuality.EXCELLENT));
    }

    @Test
    public void updateSegmentOfACancelledTaskReportsTheCancel() {
        // the update downloader's cancel marks its task interrupted for reason 3, which its worker reads as code 104
        DownloadTask task = new DownloadTask();
        task.setInterrupted(true, 3);
        final List<Integer> codes = new ArrayList<>();
        new DownloadThread(task, new DownloadSegment(task.getId(), DownloadSegment.nextId(), 0, 1023), new DownloadCallback2() {
            @Override
            public void onSegmentFinished() {
            }

            @Override
            public void onSegmentFailed(DownloadException exception) {
                codes.add(exception.getErrorCode());
            }

            @Override
            public void onProgressChanged() {
            }
        }).run();
        assertEquals(Collections.singletonList(104), codes);
    }

    /** A request parameter holding "#", "&" and spaces reaches the server whole. */
    @Test
    public void requestParameterReachesTheServerWhole() throws Exception {
        final List<String> seen = new ArrayList<>();
        server.createContext("/find", exchange -> {
            seen.add(exchange.getRequestURI().getSchemeSpecificPart());
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        HttpClient3.getInstance().get(url("/find"), Collections.<String, Object>singletonMap("q", "C# & more"), null).close();
        assertEquals(1, seen.size());
        assertTrue(seen.get(0), seen.get(0).contains("C# & more"));
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private static void waitFor(RecordingListener listener) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!listener.finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("download did not end: " + listener.events, listener.finished);
    }

    /**
     * Records the task's callbacks, named by the status DownloadController sends with each
     * (1 started, -3 done, -1 failed).
     */
    static class RecordingListener implements DownloadTaskListener {
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        volatile boolean finished;
        volatile c last;
        volatile a error;

        @Override
        public void onStarted(c task) {
            events.add("started");
        }

        @Override
        public void onStartedWithSetting(c task, a exception) {
            events.add("failed");
            error = exception;
            last = task;
            finished = true;
        }

        @Override
        public void onPaused(c task) {
        }

        @Override
        public void onCanceled(c task) {
            events.add("done");
            last = task;
            finished = true;
        }

        @Override
        public void onCompleted(c task) {
        }

        @Override
        public void onFailed(c task) {
            events.add("progress");
        }

        @Override
        public void onFailedWithSetting(c task, a exception) {
        }

        @Override
        public void onRetry(c task) {
        }

        @Override
        public void onRetryWithSetting(c task, a exception) {
        }

        @Override
        public void onProgress(c task) {
        }

        @Override
        public void onSuccess(c task) {
        }
    }

    /**
     * The connection service given to the downloader's config: a GET over HttpURLConnection with the
     * task's named request headers (headers whose name is a hidden string, empty here, are not sent).
     */
    static class UrlConnectionService implements HttpService {
        @Override
        public HttpConnection connect(int downloadId, String url, List<e> headers) throws IOException {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            if (headers != null) {
                for (e header : headers) {
                    if (header.ccc() != null && !header.ccc().isEmpty() && header.cco() != null) {
                        connection.setRequestProperty(header.ccc(), header.cco());
                    }
                }
            }
            connection.connect();
            return new HttpConnection() {
                @Override
                public InputStream getInputStream() throws IOException {
                    return connection.getInputStream();
                }

                @Override
                public String getResponseHeaderField(String key) {
                    return key == null || key.isEmpty() ? null : connection.getHeaderField(key);
                }

                @Override
                public int getResponseCode() throws IOException {
                    return connection.getResponseCode();
                }

                @Override
                public void cancel() {
                    connection.disconnect();
                }

                @Override
                public void end() {
                    connection.disconnect();
                }
            };
        }
    }
}
