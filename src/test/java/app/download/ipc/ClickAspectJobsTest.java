package app.download.ipc;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.solberix.tracker.menstrual.cycle.cherry.AppLauncher;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationCourseContentAct;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MeditationCourseListActivity;
import com.solberix.tracker.menstrual.cycle.cherry.calendar.edit.EditCalendarView;
import com.solberix.tracker.menstrual.cycle.cherry.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import server.CommunityServer;
import zs.sf.id.fm.BaseApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The woven click and preference calls: each goes through its aspect, whose proceed() runs the
 * original body.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickAspectJobsTest {

    @Test
    public void preferenceWriteIsAppliedThroughThePreferencesAspect() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsManager prefs = PrefsManager.getInstance();
        prefs.init(context, "p3_aspect_prefs");

        prefs.putInt("reminder_hour", 21);

        assertEquals(21, context.getSharedPreferences("p3_aspect_prefs", Context.MODE_PRIVATE)
                .getInt("reminder_hour", -1));
    }

    /** The course list (AppNavigator.openMeditationCourseList): a row's click opens that course. */
    @Test
    public void courseListRowClickOpensTheCourse() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppHolder.setConfig(new AppHolder.Config2(app));
        CommunityServer server = new CommunityServer();
        BaseApi.setServerUrl(app, server.start("127.0.0.1", 0));
        server.addCourse("Sleep better", "Evening breathing", 3);
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            AppNavigator.openMeditationCourseList(from, "3");
            // created only: attached to a window, its TracerRecyclerView asks DisplayUtil for the screen width,
            // whose WindowManager goes under a hidden service name (null in this host)
            Activity list = Robolectric.buildActivity(MeditationCourseListActivity.class,
                    shadowOf(from).getNextStartedActivity()).create().get();
            RecyclerView rows = findRecycler(list.getWindow().getDecorView());
            long end = System.currentTimeMillis() + 10000;
            while (rows.getAdapter().getItemCount() == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 480, 800);

            assertTrue(rows.getChildAt(0).performClick());

            Intent course = shadowOf(list).getNextStartedActivity();
            assertEquals(MeditationCourseContentAct.class.getName(), course.getComponent().getClassName());
        } finally {
            server.stop();
        }
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A post text's list items, marked as the list tag handler marks them (its tag names are hidden): the bullet
     * and the number begin on the item's own line.
     */
    @Test
    public void postTextListItemsStartOnTheirOwnLine() {
        SpannableStringBuilder text = new SpannableStringBuilder("Signs:");
        HtmlListTagHandler.ListBlock bullets = new HtmlListTagHandler.BulletList();
        bullets.markStart(text);
        text.append("cramps");
        bullets.markEnd(text, 1);
        BulletSpan bullet = text.getSpans(0, text.length(), BulletSpan.class)[0];
        assertEquals("cramps\n", text.subSequence(text.getSpanStart(bullet), text.getSpanEnd(bullet)).toString());

        HtmlListTagHandler.ListBlock numbers = new HtmlListTagHandler.OrderedList();
        numbers.markStart(text);
        text.append("fatigue");
        numbers.markEnd(text, 1);
        LeadingMarginSpan.Standard margin = text.getSpans(0, text.length(), LeadingMarginSpan.Standard.class)[1];
        assertEquals("1fatigue\n", text.subSequence(text.getSpanStart(margin), text.getSpanEnd(margin)).toString());
    }

    /** The calendar tab's month grid: a tapped day is selected through the grid's click and shown. */
    @Test
    public void calendarTabMonthTapSelectsTheDay() {
        Activity main = AppLauncher.launch(1);
        CustomTabLayout tabs = (CustomTabLayout) main.findViewById(R.id.a24);
        tabs.getContainerView().getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditCalendarView calendar = (EditCalendarView) main.findViewById(R.id.ez);
        View month = calendar.getChildAt(0);

        Calendar target = Calendar.getInstance();
        int day = target.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        target.set(Calendar.DAY_OF_MONTH, 1);
        int cell = target.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + day - 1;
        float x = (cell % 7 + 0.5f) * (month.getWidth() / 7);
        float y = (cell / 7 + 0.5f) * (month.getHeight() / 6);
        long now = SystemClock.uptimeMillis();
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        assertEquals(day, calendar.getCurrentClickedCalendar().getDay());
        assertEquals(View.VISIBLE, main.findViewById(R.id.a36).getVisibility());
    }

    /** A course row (SelectableAdapter) long-pressed out of selection mode selects the course and does not open it. */
    @Test
    public void courseRowLongPressSelectsWithoutOpening() {
        java.util.List<String> calls = new java.util.ArrayList<>();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelectableAdapter adapter = new SelectableAdapter(com.bumptech.glide.Glide.with(host), new DataChangeListener() {
            public void onRemoved(DataItem item) { calls.add("removed"); }
            public void onAdded(DataItem item) { calls.add("added"); }
            public void onPositionChanged(long itemId, boolean isCurrent) { calls.add("selected " + isCurrent); }
        });
        adapter.setItems(java.util.Arrays.asList(new DataItem(), new DataItem()));
        android.widget.FrameLayout content = host.findViewById(android.R.id.content);
        CourseViewHolder row = adapter.createHolder(content, SelectableAdapter.TYPE_ITEM);
        adapter.bindHolder(row, 1);
        content.addView(row.itemView);

        long now = SystemClock.uptimeMillis();
        row.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        row.itemView.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(java.util.Arrays.asList("removed", "selected true"), calls);
    }
}
