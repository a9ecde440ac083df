package app.download.ipc;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.widget.NumberPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The woven click and preference calls: each goes through its aspect, whose proceed() runs the
 * original body.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickAspectJobsTest {

    @Test
    public void confirmClickInTimeDialogReachesTheTimeListenerThroughTheClickAspect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // as PillReminderAct opens it for the reminder time
        SetTimeBottomDialog dialog = new SetTimeBottomDialog(activity, R.style.es, "08:30");
        final int[] picked = {-1, -1};
        dialog.setListener((hour, minute) -> {
            picked[0] = hour;
            picked[1] = minute;
        });
        dialog.show();
        NumberPickerView hours = (NumberPickerView) dialog.findViewById(R.id.mf);
        NumberPickerView minutes = (NumberPickerView) dialog.findViewById(R.id.v7);

        View confirm = dialog.findViewById(R.id.wd);
        assertTrue(confirm.performClick());

        assertEquals(hours.getValue(), picked[0]);
        assertEquals(minutes.getValue(), picked[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void preferenceWriteIsAppliedThroughThePreferencesAspect() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.init(context, "p3_aspect_prefs");

        prefs.putInt("reminder_hour", 21);

        assertEquals(21, context.getSharedPreferences("p3_aspect_prefs", Context.MODE_PRIVATE)
                .getInt("reminder_hour", -1));
    }
}
