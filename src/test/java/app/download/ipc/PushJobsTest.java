package app.download.ipc;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.push.model.LamechEvent;
import com.daltedex.lamech.push.schema.YPData;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import app.ads.LamechPushService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A Xiaomi pass-through message delivered to the app's Xiaomi receiver reaches the push module that the
 * app's start registered with MiPushRegistry, which hands its events to the Lamech push core (PushController);
 * the push module, which the push service (LamechPushService) answers from, then holds them. The start hands
 * the core the app's platform and the payload kinds it reads, so the event, once its notification is clicked,
 * goes past the core's check of supported kinds (PushManager.parseEvent) to the payload's (hidden) parser.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Test
    public void xiaomiPassThroughEventsReachThePushCore() {
        Application app = RuntimeEnvironment.getApplication();
        MiPushMessage message = new MiPushMessage();
        message.setMessageId("mi-1");
        message.setContent("[{\"eventId\":\"ev-7\",\"pushId\":7,\"payloadType\":\"YP_DATA\",\"payloadData\":\"CgE3\"}]");
        Intent push = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE);
        push.setPackage(app.getPackageName());
        push.putExtra(PushMessageReceiver.EXTRA_MESSAGE, message);

        assertFalse("a Xiaomi push receiver is declared",
                app.getPackageManager().queryBroadcastReceivers(push, 0).isEmpty());
        app.sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();

        LamechEvent kept = null;
        for (LamechEvent event : ModuleManager.getInstance().getEvents()) {
            if ("ev-7".equals(event.getEventId())) {
                kept = event;
            }
        }
        assertNotNull("the push module holds the event", kept);
        assertEquals(7L, kept.getPushId());
        assertEquals("YP_DATA", kept.getPayloadType());
        assertEquals("the push core asks the app's platform", app.getPackageName(),
                Lamech.getPlatform().getAppName());

        Intent click = new Intent(push).putExtra(PushMessageReceiver.EXTRA_MESSAGE_TYPE, PushMessageReceiver.TYPE_CLICKED);
        app.sendBroadcast(click);
        // the click's usage record then stops at PushDelayQueue, which a hidden process name keeps from being made
        assertThrows(LinkageError.class, () -> shadowOf(Looper.getMainLooper()).idle());
        boolean parsed = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            parsed |= item.msg != null && item.msg.contains(YPData.YPDataSchema.class.getSimpleName());
        }
        assertTrue("the supported payload kind goes on to its parser", parsed);
    }

    @Test
    public void thePushServicesForegroundNotificationUsesItsChannel() {
        ForegroundNotificationHelper.foregroundPending = true;
        LamechPushService service = Robolectric.buildService(LamechPushService.class).create().get();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertNotNull("the service went to the foreground", notification);
        assertEquals(ForegroundNotificationHelper.channelId, notification.getChannelId());
    }
}
