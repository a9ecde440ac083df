/*
 * Turns stored or pushed LamechEvent records into typed payloads and hands them to the handlers
 * held by PushController. parseEvent maps an event's payload type to a PushChannel, rejects
 * channels not registered through addSupportedNames or addSupportedChannels, and builds the
 * payload from Base64 data. dispatchEvent reports an event and passes it to the click handler on
 * the main thread. syncPendingEvents, run by PushController's timer, sends each pending
 * EventStore4 event and delivers each acknowledged one on the shared executor. Channels must be
 * registered before events arrive, or parseEvent returns null.
 */
package app.download.ipc;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.common.provider.NamedThreadFactory;
import com.daltedex.lamech.push.model.LamechEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Parses incoming push events, dispatches clicks and synchronizes pending events.
 */
public class PushManager {
    private static final String TAG = "";
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(3);
    private static volatile long lastSyncTime;
    private static volatile boolean syncing;
    private static CopyOnWriteArrayList<PushChannel> supportedChannels = new CopyOnWriteArrayList<>();
    /**
     * Three fixed threads with a queue of 20. When the queue is full, the oldest waiting task is
     * discarded to make room, so a burst of deliveries can lose earlier ones without any error.
     */
    public static final ExecutorService executor = new ThreadPoolExecutor(3, 3, 20L, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(20), new NamedThreadFactory(StringCrypto.decryptString("")), new ThreadPoolExecutor.DiscardOldestPolicy());
    /**
     * Click handling is posted here so that handlers run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface SyncCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * A null array is ignored and unknown names are skipped silently. Repeated names are kept,
     * which contains() tolerates.
     */
    public static void addSupportedNames(String[] names) {
        if (names == null) {
            return;
        }
        List<PushChannel> channels = new ArrayList<>();
        for (String name : names) {
            PushChannel pc2 = PushChannel.valueOfString(name);
            if (pc2 != null) {
                channels.add(pc2);
            }
        }
        supportedChannels.addAll(channels);
    }

    public static void addSupportedChannels(PushChannel[] channels) {
        if (channels == null) {
            return;
        }
        supportedChannels.addAll(Arrays.asList(channels));
    }

    /**
     * Parses with useCache false, so rejections are not reported as BLOCK. PASS and SUCCESS are
     * reported even when no payload results. CLICK is reported with a null result when the payload
     * or the click handler is missing.
     */
    public static void dispatchEvent(final LamechEvent event) {
        TLog.d(TAG, StringCrypto.decryptString("") + event);
        final Object payload = parseEvent(event, false);
        final PushEvent pushEvent = new PushEvent(event);
        UsageReporter.report(FilterResult.PASS, null, pushEvent);
        PushStatsReporter.report(ReportStatus.SUCCESS, null, pushEvent);
        PushController.ClickHandler clickHandler = PushController.getInstance().getClickHandler();
        if (payload != null && clickHandler != null) {
            TLog.d(TAG, StringCrypto.decryptString("") + pushEvent.getPushId());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    EventAction.ClickResult result = clickHandler.handleClick(pushEvent, payload);
                    // A PLACEHOLDER result from the handler suppresses the CLICK report.
                    if (!EventAction.ClickResult.PLACEHOLDER.equals(result)) {
                        PushStatsReporter.report(EventAction.CLICK, result, pushEvent);
                    }
                }
            });
        } else {
            PushStatsReporter.report(EventAction.CLICK, null, pushEvent);
        }
    }

    public static void syncPendingEvents() {
        // The volatile flag is a quick exit when timer runs overlap; the time check below is what
        // actually spaces syncs apart.
        if (syncing) return;
        syncing = true;

        synchronized (PushManager.class) {
            // Example: last sync at 10000 and now 12000 gives a gap of 2000, not above 3000, so
            // this run returns. At 13500 the gap is 3500 and the sync proceeds. The first call
            // passes because lastSyncTime starts at 0. Using abs also lets the sync proceed when
            // the clock jumps back by more than 3000 ms.
            long current = System.currentTimeMillis();
            // Skip when the previous sync started less than the timeout ago
            if (Math.abs(current - lastSyncTime) > getSyncTimeoutMillis()) {
                lastSyncTime = current;
            } else {
                syncing = false;
                return;
            }

        }

        PushController.DeliveryHandler deliveryHandler = PushController.getInstance().getDeliveryHandler();
        final List<LamechEvent> events = EventStore4.getInstance().getPendingEvents();

        if (events == null || events.size() == 0) {
            TLog.v(TAG, StringCrypto.decryptString(""));
            syncing = false;
            return;
        }

        // Each event counts the latch down exactly once, either in a send callback or immediately,
        // so the latch reaches zero once every send has answered.
        final CountDownLatch latch = new CountDownLatch(events.size());
        TLog.d(TAG, StringCrypto.decryptString("") + events.size());

        for (final LamechEvent event : events) {
            final Object payload = parseEvent(event, false);
            final PushEvent pushEvent = new PushEvent(event);

            if (payload != null) {
                if (deliveryHandler != null) {
                    final PushController.DeliveryHandler deliveryHandler2 = deliveryHandler;
                    TLog.d(TAG, StringCrypto.decryptString("") + pushEvent.getPushId());
                    EventStore4.getInstance().sendEvent(event.getEventId(), event.getEventData(), new SyncCallback() {
                        @Override
                        public void onSuccess() {
                            TLog.d(TAG, StringCrypto.decryptString("") + pushEvent.getPushId());
                            // The latch is counted down as soon as delivery is queued, not after
                            // onDeliver finishes.
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    deliveryHandler2.onDeliver(pushEvent, payload);
                                }
                            });
                            latch.countDown();
                        }

                        @Override
                        public void onFailure() {
                            TLog.d(TAG, StringCrypto.decryptString(""));
                            latch.countDown();
                        }
                    });
                } else {
                    TLog.d(TAG, StringCrypto.decryptString(""));
                    latch.countDown();
                }
            } else {
                TLog.d(TAG, StringCrypto.decryptString(""));
                latch.countDown();
            }
        }

        try {
            TLog.d(TAG, StringCrypto.decryptString(""));
            // Blocks the timer thread for at most six minutes. A send whose callback never fires
            // keeps syncing true until then.
            latch.await(6, TimeUnit.MINUTES);
            TLog.d(TAG, StringCrypto.decryptString(""));
            syncing = false;
        } catch (InterruptedException e) {
            TLog.d(TAG, StringCrypto.decryptString(""));
            syncing = false;
        }
    }

    /**
     * useCache only decides whether each rejection is reported to UsageReporter as BLOCK with a
     * reason. An unknown or unregistered payload type returns null before any decoding. Null or
     * empty data returns null without decoding. A decode or reflection failure, or a result not of
     * the channel's class, also gives null.
     */
    public static Object parseEvent(LamechEvent event, boolean useCache) {
        Object payload = null;
        PushEvent pushEvent = new PushEvent(event);

        String payloadType = event.getPayloadType();
        String payloadData = event.getPayloadData();
        PushChannel channel = PushChannel.valueOfString(payloadType);
        if (channel == null || !supportedChannels.contains(channel)) {
            TLog.d(TAG, StringCrypto.decryptString("") + payloadType + StringCrypto.decryptString("") + channel);
            if (useCache) {
                UsageReporter.report(FilterResult.BLOCK, FilterResult.FilterReason.BLOCK_SUPPORT_FAIL, pushEvent);
            }
            return null;
        }

        TLog.d(TAG, StringCrypto.decryptString("") + payloadType + StringCrypto.decryptString("") + payloadData + StringCrypto.decryptString("") + channel + StringCrypto.decryptString("") + channel.getClazz().getSimpleName());

        if (payloadData != null && payloadData.length() != 0) {
            try {
                // Bad Base64, a missing factory method and an exception thrown inside it all land
                // in the catch. Passing the class as the receiver is ignored for a static method.
                byte[] bytes = Base64.decode(payloadData, Base64.DEFAULT);
                TLog.d(TAG, StringCrypto.decryptString("") + bytes.length + StringCrypto.decryptString("") + bytes);
                // Build the payload through the channel class's static factory method
                payload = channel.getClazz().getMethod(StringCrypto.decryptString(""), new Class[]{byte[].class}).invoke(channel.getClazz(), new Object[]{bytes});

                if (!channel.getClazz().isInstance(payload)) {
                    if (useCache) {
                        UsageReporter.report(FilterResult.BLOCK, FilterResult.FilterReason.BLOCK_PARSE_FAIL, pushEvent);
                    }

                    return null;
                }
            } catch (Throwable e) {
                if (useCache) {
                    UsageReporter.report(FilterResult.BLOCK, FilterResult.FilterReason.BLOCK_PARSE_FAIL, pushEvent);
                }

                TLog.d(TAG, StringCrypto.decryptString("") + e.getMessage());
                payload = null;
            }
        } else if (useCache) {
            UsageReporter.report(FilterResult.BLOCK, FilterResult.FilterReason.BLOCK_PARSE_FAIL, pushEvent);
        }

        return payload;
    }

    private static long getSyncTimeoutMillis() {
        return TIMEOUT_MILLIS;
    }
}
