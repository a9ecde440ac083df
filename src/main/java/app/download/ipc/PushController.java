/*
 * Starts push handling and takes in raw incoming event text. start() moves EventStore4 loading and
 * PushDelayQueue restoring onto PushManager.executor, then starts two repeating timer tasks and,
 * where supported, a periodic job. Incoming strings are cleaned, then either stored as a batch or
 * parsed into LamechEvent objects for PushManager.dispatchEvent. The single shared instance holds
 * the delivery and click handlers that PushManager reads. They must be set before events flow, or
 * those events go unhandled.
 */
package app.download.ipc;

import android.text.TextUtils;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.periodic.PeriodicWrapper;
import com.daltedex.lamech.push.model.LamechEvent;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class PushController {
    public interface DeliveryHandler {
        void onDeliver(PushEvent pushMessage, Object payload);
    }

    public interface ClickHandler {
        EventAction.ClickResult handleClick(PushEvent pushMessage, Object payload);
    }

    private static PushController instance;

    public static PushController getInstance() {
        if (instance == null) {
            instance = new PushController();
        }
        return instance;
    }

    private DeliveryHandler deliveryHandler;
    private ClickHandler clickHandler;

    private PushController() {
    }

    public void setDeliveryHandler(DeliveryHandler handler) {
        this.deliveryHandler = handler;
    }

    public void setClickHandler(ClickHandler handler) {
        this.clickHandler = handler;
    }

    public DeliveryHandler getDeliveryHandler() {
        return deliveryHandler;
    }

    public ClickHandler getClickHandler() {
        return clickHandler;
    }

    private static Timer pollTimer;

    public void start() {
        // Nothing is started in a process whose name has the checked suffix
        if (isPushProcess()) {
            return;
        }
        // The store is loaded and the queue restored before the timers start, so the first sync
        // and flush see persisted state. Any Throwable from periodic job setup is swallowed.
        PushManager.executor.execute(new Runnable() {
            @Override
            public void run() {
                EventStore4.getInstance().load();
                PushDelayQueue.getInstance().restore();
                startTimers();
                if (PushSupportChecker.isJobSchedulerSupported()) {
                    try {
                        PeriodicWrapper.initialize(Lamech.getContext());
                        PeriodicWrapper.launch();
                    } catch (Throwable throwable) {
                    }
                }
            }
        });
    }

    private boolean isPushProcess() {
        String processName = ProcessUtils.getProcessName(Lamech.getContext());
        return processName != null && processName.endsWith(StringCrypto.decryptString(""));
    }

    private void startTimers() {
        // The static timer is created only once, so a second start() adds no duplicate tasks. A
        // Timer runs its tasks in turn on one thread, so a sync waiting on its latch also delays
        // the flush task.
        if (pollTimer == null) {
            pollTimer = new Timer();
            // The sync task first runs after 1000 ms and then every 3000 ms; PushManager skips
            // runs that come closer together than its timeout.
            pollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    PushManager.syncPendingEvents();
                }
            }, 1000, 3000);
            // Expired delayed entries are flushed after 2000 ms and then every 20000 ms.
            pollTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    PushDelayQueue.getInstance().flushExpired();
                }
            }, 2000, 20000);
        }
    }

    public void storeEvent(String event) {
        EventStore4.getInstance().store(event);
    }

    public void removeEvent(String eventId) {
        EventStore4.getInstance().remove(eventId);
    }

    public void flushEvents() {
        EventStore4.getInstance().flush();
    }

    public void clearEvents() {
        EventStore4.getInstance().clear();
    }

    public void onEventsReceived(String events) {
        // Null or empty input is ignored. Otherwise every occurrence of the decryptString result
        // is stripped before the batch is stored.
        if (TextUtils.isEmpty(events)) {
            return;
        }
        events = events.replace(StringCrypto.decryptString(""), "");
        EventStore4.getInstance().storeBatch(events);
    }

    public void onMessageReceived(String message) {
        // Only the first parsed event is dispatched. A null message, malformed JSON, a non-array
        // or an empty array all throw and are dropped by the catch.
        try {
            message = message.replace(StringCrypto.decryptString(""), "");
            //处理为JsonArray
            JsonArray jas = new JsonParser().parse(message).getAsJsonArray();
            //转成List
            ArrayList<LamechEvent> events = new ArrayList<LamechEvent>();
            Gson gson = new Gson();
            for (JsonElement je : jas) {
                events.add(gson.fromJson(je, LamechEvent.class));
            }
            PushManager.dispatchEvent(events.get(0));
        } catch (Exception e) {
        }
    }

    public void onIdle() {
    }
}
