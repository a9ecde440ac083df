/*
 * Sends tracking URLs over HTTP and persists each one in a ReportStore until it succeeds or runs
 * out of retries. sendEvents wraps each URL in a ReportEvent with a fresh request id and a budget
 * of 5, then runs an EventSendTask on a single-thread executor. flushEvents reads stored events on
 * that same executor, then posts to the main looper to start a task for each one. A task inserts
 * the event before its first attempt, stores the lowered retry count after each failed attempt,
 * and deletes the event on success or when the count reaches 0. Every entry point does nothing
 * unless SdkModeManager reports the default mode.
 */
package com.bytedance.sdk.openadsdk.eventreport;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.common.ListUtils;
import com.bytedance.sdk.openadsdk.common.Logger;
import com.bytedance.sdk.openadsdk.common.NetworkUtils2;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.config.SdkModeManager;
import com.bytedance.sdk.openadsdk.net.NetworkClientFactory;

import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.HttpRequest;
import app.download.ipc.RequestFuture;
import app.download.ipc.Response;
import app.download.ipc.StringCrypto;

public class EventReporter implements SettingsManager {

    /*
     * Single thread that runs every send task.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * May be null; getContext then falls back to the application context.
     */
    private final Context context;

    /**
     * Shared by all tasks; it is the persistent copy of every event that is still pending.
     */
    private final ReportStore eventStore;

    public EventReporter(Context context, ReportStore eventStore) {
        this.context = context;
        this.eventStore = eventStore;
    }

    public Context getContext() {
        if (context == null) {
            return AppContextHolder.getContext();
        }
        return context;
    }

    /**
     * Sends the given report urls.
     *
     * @param type         report type
     * @param urls         url list
     * @param needMacroRep whether placeholders in the url get replaced
     */
    @Override
    public void sendEvents(final String type, final List<String> urls, boolean needMacroRep) {
        if (!SdkModeManager.isDefaultMode()) {
            return;
        }
        if (!ListUtils.isNotEmpty(urls)) {
            return;
        }
        for (String url : urls) {
            // The id joins a random UUID with the current time and is the key the store uses for
            // update and delete.
            String requestId = UUID.randomUUID().toString() + StringCrypto.decryptString("")
                    + System.currentTimeMillis();

            // A retry budget of 5; sendWithRetry treats exactly 5 as "not stored yet", so this
            // number and that check must change together.
            final ReportEvent event = new ReportEvent(requestId, url, needMacroRep, 5);
            // Tasks run on this reporter's own single thread, one at a time in submission order,
            // not on AsyncTask's shared pool.
            new EventSendTask(event, type).executeOnExecutor(executor);
        }
    }

    /**
     * Resends all stored events.
     *
     * @param sourceTag report type substituted into the event url
     */
    @Override
    public void flushEvents(final String sourceTag) {
        if (!SdkModeManager.isDefaultMode()) {
            return;
        }
        // The query is queued on the send thread, so it runs only after sends submitted earlier
        // have finished.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Query the stored events off the main thread
                final List<ReportEvent> events = eventStore.queryEvents();
                // Start the send tasks from the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        sendBatch(events, sourceTag);
                    }
                });
            }
        });
    }

    @Override
    public void shutdown() {
        try {
            // Interrupts the running task and discards queued ones; the reporter sends nothing
            // afterwards.
            executor.shutdownNow();
        } catch (Throwable ignored) {

        }
    }

    private void sendBatch(List<ReportEvent> events, String sourceTag) {
        // A null or empty list starts no tasks.
        if (ListUtils.isNotEmpty(events)) {
            for (ReportEvent event : events) {
                new EventSendTask(event, sourceTag).executeOnExecutor(executor);
            }
        }
    }

    public static SettingsManager getInstance() {
        // Returns whatever EventReporterHolder provides.
        return EventReporterHolder.getInstance();
    }

    /**
     * Sends one event on the executor.
     */
    @SuppressLint("StaticFieldLeak")
    class EventSendTask extends AsyncTask<Void, Void, Void> {

        /**
         * The task changes this event's retry count in place as it makes attempts.
         */
        private final ReportEvent event;

        /**
         * Tag substituted into the URL's source placeholders; it may be empty.
         */
        private final String sourceTag;

        private EventSendTask(ReportEvent event, String sourceTag) {
            this.event = event;
            this.sourceTag = sourceTag;
        }

        /**
         * Replaces placeholders in the url with the current time and the source tag.
         *
         * @param url
         * @return
         */

        private String replaceTokens(String url) {
            // A null or empty URL is returned as is.
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            // Both time placeholders get the same millisecond value, read once per call.
            if (url.contains(app.download.ipc.StringCrypto.decryptString("")) || url
                    .contains(app.download.ipc.StringCrypto.decryptString(""))) {
                long time = System.currentTimeMillis();
                url = url.replace(app.download.ipc.StringCrypto.decryptString(""), String.valueOf(time))
                        .replace(app.download.ipc.StringCrypto.decryptString(""), String.valueOf(time));
            }
            // Source placeholders are replaced only when sourceTag is non-empty; otherwise they
            // stay in the URL.
            if ((url.contains(app.download.ipc.StringCrypto.decryptString("")) || url.contains(app.download.ipc.StringCrypto.decryptString("")))
                    && !TextUtils.isEmpty(sourceTag)) {
                url = url.replace(app.download.ipc.StringCrypto.decryptString(""), sourceTag).replace(app.download.ipc.StringCrypto.decryptString(""), sourceTag);
            }
            return url;
        }

        /**
         * Checks that the url is not empty and starts with one of the allowed prefixes.
         *
         * @param url
         */
        boolean isValidUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            // Only URLs beginning with one of two fixed prefixes are sent; any other URL is
            // skipped without being stored or deleted.
            if (url.startsWith(app.download.ipc.StringCrypto.decryptString("")) || url.startsWith(app.download.ipc.StringCrypto.decryptString(""))) {
                return true;
            } else {
                return false;
            }
        }

        /**
         * Replaces placeholders in the url with a random number and the current time.
         *
         * @param url
         * @return
         */
        String replaceMacros(String url) {
            if (TextUtils.isEmpty(url)) {
                return url;
            }
            try {
                Random random = new Random();
                // A random long can be negative, so the substituted text may start with a minus
                // sign.
                long requestId = random.nextLong();
                url = url.replace(app.download.ipc.StringCrypto.decryptString(""), String.valueOf(requestId));

                url = url.replace(app.download.ipc.StringCrypto.decryptString(""), String.valueOf(System.currentTimeMillis()));
            } catch (Exception e) {
                // A failure is reported, and the URL is returned with any replacements made before
                // the error.
                ErrorReporter2.report(e);
            }
            return url;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return sendWithRetry(voids);
        }

        protected Void sendWithRetry(Void... voids) {
            // Re-checks the mode because the task may run long after it was queued.
            if (!SdkModeManager.isDefaultMode()) {
                return null;
            }
            if (!isValidUrl(event.getUrl())) {
                return null;
            }
            // No retries left: drop the stored event
            if (event.getRetryCount() == 0) {
                // A stored event whose retries were used up earlier is removed without being sent.
                eventStore.deleteEvent(event);
                return null;
            }
            // Only a failed attempt with retries left or an error leads to another pass
            while (event.getRetryCount() > 0 && !isCancelled()) {
                try {
                    // Store the event before its first attempt
                    if (event.getRetryCount() == 5) {
                        // The insert happens before any network check, so an event is stored even
                        // if no request is made now.
                        eventStore.insertEvent(event);
                    }
                    // When there is no network, the loop falls through to the break below, leaving
                    // the stored event unchanged for a later flush.
                    if (NetworkUtils2.isNetworkAvailable(getContext())) {
                        // Placeholders are filled on every attempt, so each request carries its
                        // own time, while the stored URL keeps the placeholders.
                        String url = replaceTokens(event.getUrl());
                        if (event.shouldReplaceMacros()) {
                            url = replaceMacros(url);
                        }
                        RequestFuture<String> request = RequestFuture.newFuture();
                        // Each attempt gets a retry policy created with 10 * 1000 = 10000, and the
                        // request is built on the shared client's request queue.
                        new HttpRequest(0, url, request)
                                .setRetryPolicy(NetworkClientFactory.getRetryPolicyFactory().createRetryPolicy(10 * 1000))
                                .build(NetworkClientFactory.getClient(getContext()).getRequestQueue());
                        Response<String> response = null;
                        try {
                            // Blocks the single send thread until this request completes; any
                            // exception leaves the response null, which counts as a failure.
                            response = request.get();
                        } catch (Throwable throwable) {
                        }
                        if (response != null && response.isSuccess()) {
                            // On success the stored row is removed, and the loop ends at the break
                            // below.
                            eventStore.deleteEvent(event);

                            if (Logger.isEnabled()) {
                                Logger.log(StringCrypto.decryptString(""),
                                        StringCrypto.decryptString("") + event.getUrl());
                            }
                        } else {
                            if (Logger.isEnabled()) {
                                Logger.log(StringCrypto.decryptString(""),
                                        StringCrypto.decryptString("") + event.getUrl());
                            }
                            // Trace for a new event: 5 is inserted, a failure leaves 4, which is
                            // stored, and so on; the fifth failure reaches 0, deletes the row and
                            // stops. This gives at most five requests.
                            event.setRetryCount(event.getRetryCount() - 1);

                            if (event.getRetryCount() == 0) {
                                eventStore.deleteEvent(event);
                                if (Logger.isEnabled()) {
                                    Logger.log(StringCrypto.decryptString(""),
                                            StringCrypto.decryptString("") + event.getUrl());
                                }
                                break;
                            }
                            // Saving the lowered count lets a later flush resume with the retries
                            // that remain.
                            eventStore.updateEvent(event);
                            continue;
                        }

                    }

                } catch (Throwable throwable) {
                    // A thrown error costs one retry without updating the store. If this drops the
                    // count to 0, the loop ends and the stored row keeps its older count.
                    event.setRetryCount(event.getRetryCount() - 1);
                    continue;
                }
                // Reached after a success or when no network was available.
                break;
            }
            return null;
        }
    }
}
