/*
 * Runs a local socket proxy and hands out URLs that point at it. start2 launches acceptLoop on its
 * own thread, which binds a server socket on a system-chosen port, installs HostProxySelector,
 * checks itself with a one-line ping handshake, moves state from 0 to 1, and then wraps each
 * accepted socket in a ProxyConnection run on the shared executor. The listener keeps live
 * connections in per-mode sets, which hasUrl searches and closeConnections empties. getProxyUrl
 * builds a proxy URL only while state is 1 and otherwise returns the first fallback. Any failure
 * calls stop, which moves state to 2, and no shown code leaves state 2.
 */
package com.bytedance.sdk.openadsdk.proxy;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.proxy.cache.CacheDirectory;
import com.bytedance.sdk.openadsdk.proxy.util.HttpUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

/**
 * Proxy server that accepts socket connections and hands them to {@link ProxyConnection} workers.
 */
public class ProxyServer {

    private volatile CacheStore primaryCache;
    private volatile CacheStore secondaryCache;
    /**
     * Set by setCacheStore; getProxyUrl requires it to be non-null when z is false, and requires
     * encryptor when z is true.
     */
    private volatile com.bytedance.sdk.openadsdk.proxy.cache.CacheStore decryptor;
    private volatile CacheDirectory encryptor;
    /**
     * Set by setDecryptor; while it is null, accepted sockets are closed at once and getProxyUrl
     * returns the fallback.
     */
    private volatile com.bytedance.sdk.openadsdk.proxy.store.CacheStore requestHandler;
    // 0 = not started, 1 = running, 2 = stopped
    private final AtomicInteger state = new AtomicInteger(0);

    /**
     * Volatile so the double-checked locking in getInstance never sees a partly built instance.
     */
    private static volatile ProxyServer instance;

    /**
     * Stays 0 until acceptLoop binds the socket; it is then reused by the ping and embedded in
     * every URL from getProxyUrl.
     */
    private volatile int port;
    private volatile ServerSocket serverSocket;

    /**
     * Core size 0 with a SynchronousQueue means tasks are never queued: each one takes an idle
     * thread or starts a new one, and idle threads end after 60 seconds. It runs both
     * ProxyConnections and the PingTask, and shutdownNow in stop interrupts them.
     */
    private final ExecutorService executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
            new SynchronousQueue<Runnable>(), new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r);
            thread.setName(StringCrypto.decryptString("") + thread.getId());
            return thread;
        }
    });
    /**
     * Holds one set per connection mode; the constructor creates sets only for modes 0 and 1, so
     * connections reporting any other mode are never tracked. Every access locks on this array.
     */
    private final SparseArray<Set<ProxyConnection>> connections = new SparseArray<Set<ProxyConnection>>(2);
    /**
     * ProxyConnections report their lifetime here, which keeps the per-mode sets limited to open
     * connections for hasUrl and closeConnections.
     */
    private final ProxyConnection.ConnectionListener connectionListener = new ProxyConnection.ConnectionListener() {
        @Override
        public void onOpen(ProxyConnection connection) {
            synchronized (connections) {
                Set<ProxyConnection> groupofConnections = connections.get(connection.getMode());
                if (groupofConnections != null) {
                    groupofConnections.add(connection);
                }
            }
        }

        @Override
        public void onClose(ProxyConnection connection) {
            if (CacheConfig.DEBUG) {
                Log.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + connection);
            }
            int mode = connection.getMode();
            synchronized (connections) {
                Set<ProxyConnection> groupofConnections = connections.get(mode);
                if (groupofConnections != null) {
                    groupofConnections.remove(connection);
                }
            }
        }
    };
    private final Runnable acceptLoop = new Runnable() {
        @Override
        public void run() {

            try {
                // Port 0 lets the system pick a free port, and 50 is the backlog of pending
                // connections.
                serverSocket = new ServerSocket(0, 50, InetAddress.getByName(StringCrypto.decryptString("")));
            } catch (IOException e) {
                if (CacheConfig.DEBUG) {
                    Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString("") + Log.getStackTraceString(e));
                }
                logError(StringCrypto.decryptString(""), Log.getStackTraceString(e));
                stop();
                return;
            }

            // getLocalPort returns -1 when the socket is not bound.
            port = serverSocket.getLocalPort();
            if (port == -1) {
                logError(StringCrypto.decryptString(""), "");
                stop();
                return;
            }
            HostProxySelector.install(StringCrypto.decryptString(""), port);
            // This thread accepts the ping itself inside isServerAlive; on a false result stop has
            // already run, so the loop simply returns.
            final boolean alive = isServerAlive();
            if (!alive) {
                return;
            }
            // Fails if stop already set state to 2, so a server stopped during startup never
            // enters the loop.
            final boolean started = state.compareAndSet(0, 1);
            if (!started) {
                return;
            }

            if (CacheConfig.DEBUG) {
                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }

            // Never reset, so the fourth failed accept over the server's whole life ends the loop;
            // failures 1, 2 and 3 only continue.
            int accumulatedNetworkErrorCount = 0;

            try {
                while (state.get() == 1) {
                    Socket socket;
                    try {
                        socket = serverSocket.accept();
                    } catch (IOException e) {
                        ErrorReporter2.report(e);
                        logError(StringCrypto.decryptString(""),
                                Log.getStackTraceString(e));
                        if (++accumulatedNetworkErrorCount > 3) {
                            break;
                        }
                        continue;
                    }

                    // Read once so the null check and the builder use the same handler even if
                    // setDecryptor runs concurrently.
                    final com.bytedance.sdk.openadsdk.proxy.store.CacheStore requestHandler = ProxyServer.this.requestHandler;
                    if (requestHandler != null) {
                        ProxyConnection connection = new ProxyConnection.Builder()
                                .setCacheStore(requestHandler)
                                .setExecutor(executor)
                                .setSocket(socket)
                                .setListener(connectionListener)
                                .build();
                        executor.execute(connection);
                    } else {
                        HttpUtils.closeQuietly(socket);
                    }

                }
            } catch (Throwable e) {
                // Catches anything thrown in the loop, including a task rejected by the executor
                // after shutdownNow, so the thread always reaches stop.
                final String stackTraceString = Log.getStackTraceString(e);
                Log.e(StringCrypto.decryptString(""),
                        StringCrypto.decryptString("") + stackTraceString);
                logError(StringCrypto.decryptString(""),
                        stackTraceString);
            }

            if (CacheConfig.DEBUG) {
                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
            // When stop was called elsewhere it closes the socket and sets state 2, accept then
            // throws and the loop condition exits; this second stop is then a no-op.
            ProxyServer.this.stop();
        }
    };

    public static ProxyServer getInstance() {
        if (instance == null) {
            synchronized (ProxyServer.class) {
                if (instance == null) {
                    instance = new ProxyServer();
                }
            }
        }
        return instance;
    }

    private ProxyServer() {
        this.connections.put(0, new HashSet<ProxyConnection>());
        this.connections.put(1, new HashSet<ProxyConnection>());
    }

    CacheStore getPrimaryCache() {
        return primaryCache;
    }

    CacheStore getSecondaryCache() {
        return secondaryCache;
    }

    void setDecryptor(com.bytedance.sdk.openadsdk.proxy.store.CacheStore handler) {
        this.requestHandler = handler;
    }

    void setCacheStore(com.bytedance.sdk.openadsdk.proxy.cache.CacheStore cacheStore) {
        this.decryptor = cacheStore;
    }

    /**
     * Returns null only when no fallback URLs are given; every other failed precondition returns
     * fallback[0]. For example, fallback {"u"} with an empty raw returns "u". z selects which
     * cache must exist and adds an extra segment to the URL, and directly uses raw as the key
     * instead of its KeyEncoder form.
     */
    public String getProxyUrl(boolean z, boolean directly, String raw, String... fallback) {
        if (fallback == null || fallback.length == 0) {
            logError(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return null;
        }
        if (TextUtils.isEmpty(raw)) {
            logError(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return fallback[0];
        }
        final com.bytedance.sdk.openadsdk.proxy.store.CacheStore requestHandler = this.requestHandler;
        if (requestHandler == null) {
            logError(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return fallback[0];
        }
        if ((z ? this.encryptor : this.decryptor) == null) {
            logError(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return fallback[0];
        }

        final int currentState = state.get();
        // Before the accept loop starts, and after stop, URLs would point at a dead port, so the
        // fallback is used.
        if (currentState != 1) {
            logError(StringCrypto.decryptString(""), StringCrypto.decryptString("") + currentState);
            return fallback[0];
        }

        final List<String> fallbackUrlList = com.bytedance.sdk.openadsdk.proxy.util.HttpUtils.toUrlList(fallback);
        if (fallbackUrlList == null) {
            logError(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return fallback[0];
        }

        final String key = directly ? raw : com.bytedance.sdk.openadsdk.proxy.util.KeyEncoder.encode(raw);
        // A null manifest makes the method return the fallback, as the check below shows.
        final String manifest = Manifest.encodeWithinLimit(raw, key,
                fallbackUrlList);

        if (manifest == null) {
            logError(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return fallback[0];
        }

        if (z) {
            // The int 0x01 is concatenated as the text "1".
            return StringCrypto.decryptString("") + port + StringCrypto.decryptString("") +
                    0x01 + StringCrypto.decryptString("") +
                    manifest;
        }
        return StringCrypto.decryptString("") + port + StringCrypto.decryptString("") +
                manifest;
    }

    /**
     * Only the first call launches the accept thread; later calls, including after stop, do
     * nothing, so the server cannot be restarted.
     */
    public void start2() {
        if (started.compareAndSet(false, true)) {
            new Thread(acceptLoop).start();
        }
    }

    private final AtomicBoolean started = new AtomicBoolean();

    /**
     * The two compare-and-set calls let cleanup run exactly once whether the server was starting
     * (0) or running (1); a second call finds state 2 and does nothing.
     */
    private void stop() {
        if (state.compareAndSet(1, 2)
                || state.compareAndSet(0, 2)) {
            HttpUtils.closeQuietly(serverSocket);
            executor.shutdownNow();
            closeConnections();
        }
    }

    /**
     * Copies and clears the sets while holding the lock, then calls markStarted on each connection
     * after the lock is released.
     */
    private void closeConnections() {
        final ArrayList<ProxyConnection> connectionList = new ArrayList<ProxyConnection>();
        synchronized (connections) {
            final int size = connections.size();
            for (int i = 0; i < size; i++) {
                Set<ProxyConnection> set = connections.get(connections.keyAt(i));
                if (set != null) {
                    connectionList.addAll(set);
                    set.clear();
                }
            }
        }
        for (ProxyConnection connection : connectionList) {
            connection.markStarted();
        }
    }

    /**
     * The ping is submitted before awaitPing because awaitPing blocks this thread in accept; the
     * other end of the handshake must run on an executor thread.
     */
    private boolean isServerAlive() {
        PingTask task = new PingTask(StringCrypto.decryptString(""), port);
        Future<Boolean> pingResult = executor.submit(task);

        awaitPing();

        try {
            // Blocks until PingTask finishes; its 2000 ms read timeout limits how long it waits
            // for the reply.
            final boolean alive = pingResult.get();
            if (!alive) {
                Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                logError(StringCrypto.decryptString(""), "");
                stop();
                return false;
            }

            if (CacheConfig.DEBUG) {
                Log.i(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
            return true;
        } catch (Throwable t) {
            ErrorReporter2.report(t);
            logError(StringCrypto.decryptString(""),
                    Log.getStackTraceString(t));
            stop();
            return false;
        }

    }

    /**
     * Accepts one connection, reads one line with a 2000 ms timeout, and replies only if the line
     * matches the expected request. The socket is closed in every case, and errors are only
     * reported, so isServerAlive decides from the PingTask result.
     */
    private void awaitPing() {
        Socket socket = null;

        try {
            try {
                socket = serverSocket.accept();
                socket.setSoTimeout(2000);

                final BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                final String line = reader.readLine();
                if (StringCrypto.decryptString("").equals(line)) {
                    final OutputStream out = socket.getOutputStream();
                    out.write(StringCrypto.decryptString("").getBytes(HttpUtils.charset));
                    out.flush();
                }
            } catch (IOException e) {
                ErrorReporter2.report(e);
                logError(StringCrypto.decryptString(""),
                        Log.getStackTraceString(e));
            }
        } finally {
            HttpUtils.closeQuietly(socket);
        }
    }

    /**
     * Client side of the startup handshake, run on the executor against the server's own port.
     */
    static final class PingTask implements Callable<Boolean> {

        private final String host;
        private final int port;

        PingTask(String host, int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        public Boolean call() throws Exception {
            return ping();
        }

        /**
         * Connects, sends the request, and reads one line; it returns true only when that line
         * equals the expected reply, and any throwable gives false.
         */
        public Boolean ping() {
            Socket socket = null;
            try {
                socket = new Socket(host, port);
                socket.setSoTimeout(2000);

                final OutputStream out = socket.getOutputStream();
                out.write(StringCrypto.decryptString("").getBytes(HttpUtils.charset));
                out.flush();

                final BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                final String line = reader.readLine();
                return StringCrypto.decryptString("").equals(line);
            } catch (Throwable t) {
                ErrorReporter2.report(t);
                logError(StringCrypto.decryptString(""),
                        Log.getStackTraceString(t));
            } finally {
                HttpUtils.closeQuietly(socket);
            }
            return false;
        }
    }

    /**
     * True when a tracked connection of the given mode has an equal filePath; a null path or an
     * untracked mode gives false.
     */
    boolean hasUrl(int mode, String filePath) {
        if (filePath == null) {
            return false;
        }
        synchronized (connections) {
            Set<ProxyConnection> set = connections.get(mode);
            if (set != null) {
                for (ProxyConnection connection : set) {
                    if (connection != null && filePath.equals(connection.filePath)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * Every logError call in this class has no effect, so failures show only through
     * ErrorReporter2 and debug logging.
     */
    private static void logError(String module, String errorMsg) {
        // Error reporting is disabled.
    }
}
