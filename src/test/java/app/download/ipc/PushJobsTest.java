package app.download.ipc;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.vivo.push.model.InsideNotificationItem;
import com.vivo.push.protocol.NotificationCommand;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * J19: a vivo push intent (a clicked notification) delivered to the app's vivo push receiver runs through
 * the vivo command handlers to the app's push handling, which re-broadcasts the click with the message's
 * params and brings the app to the front.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

    @Test
    public void vivoNotificationClickReachesTheAppsPushHandling() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        InsideNotificationItem item = new InsideNotificationItem();
        item.setTitle("Cycle report");
        item.setContent("Your report is ready");
        item.setTargetType(1); // open the app
        Map<String, String> params = new HashMap<>();
        params.put("push_page", "period_report");
        item.setParams(params);
        NotificationCommand command = new NotificationCommand("req-1", 42L, item);
        command.setPackageName(app.getPackageName());
        Intent push = new Intent(OpenClientPushMessageReceiver.ACTION_RECEIVE);
        push.setPackage(app.getPackageName());
        command.writeTo(push);

        assertFalse("a push receiver is declared for the vivo action",
                app.getPackageManager().queryBroadcastReceivers(push, 0).isEmpty());
        app.sendBroadcast(push);

        ShadowApplication shadowApp = shadowOf(app);
        Intent click = null;
        Intent started = null;
        long end = System.currentTimeMillis() + 5000;
        while ((click == null || started == null) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> sent = shadowApp.getBroadcastIntents();
            for (Intent intent : sent.toArray(new Intent[0])) {
                if ("period_report".equals(intent.getStringExtra("push_page"))) {
                    click = intent;
                }
            }
            if (started == null) {
                started = shadowApp.getNextStartedActivity();
            }
            Thread.sleep(20);
        }
        assertNotNull("the app's push receiver re-broadcast the click", click);
        assertEquals(app.getPackageName(), click.getPackage());
        assertNotNull("the app was brought to the front", started);
        assertEquals("period_report", started.getStringExtra("push_page"));
    }
}
