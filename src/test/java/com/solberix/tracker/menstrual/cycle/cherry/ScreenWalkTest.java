package com.solberix.tracker.menstrual.cycle.cherry;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ScrollingView;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.ScrollView;

import com.solberix.tracker.menstrual.cycle.cherry.activity.LoginActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.MainActivity;
import com.solberix.tracker.menstrual.cycle.cherry.activity.RecordAct;
import com.solberix.tracker.menstrual.cycle.cherry.widget.tablayout.CustomTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.BirthdayPickerDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way in from the start on a phone of 360 by 740 dp, by touch: the tabs, the Me tab's login and birthday
 * rows, and the Today tab's record button. On each screen every control that the code listens to is laid out
 * with a size, on the screen (or in a part that scrolls), and the first to take a touch at its middle.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    @Test
    public void controlsFromTheStartAreOnScreenAndTakeATouch() {
        Activity main = AppLauncher.launch(5);
        assertEquals(MainActivity.class, main.getClass());
        View root = main.getWindow().getDecorView();
        ViewGroup tabs = ((CustomTabLayout) main.findViewById(R.id.a24)).getContainerView();
        ViewPager pager = main.findViewById(R.id.aa4);
        for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
            tap(root, tabs.getChildAt(i));
            assertEquals(i, pager.getCurrentItem());
            assertUsable(root, "tab " + i);
        }

        tap(root, main.findViewById(R.id.p7_today_record));
        assertUsable(opened(RecordAct.class), "record");

        tap(root, tabs.getChildAt(2));
        tap(root, main.findViewById(R.id.a9j));
        Dialog birthday = ShadowDialog.getLatestDialog();
        assertTrue(birthday instanceof BirthdayPickerDialog && birthday.isShowing());
        assertUsable(birthday.getWindow().getDecorView(), "birthday");
        birthday.dismiss();

        tap(root, main.findViewById(R.id.a_n));
        assertUsable(opened(LoginActivity.class), "login");
    }

    private static View opened(Class<? extends Activity> type) {
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a touch opened no " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.getWindow().getDecorView();
    }

    /** A finger down and up at the middle of {@code target}, dispatched to the window as the host would. */
    private static void tap(View root, View target) {
        assertNotNull(target);
        Rect place = new Rect();
        assertTrue(name(target) + " is not on the screen", target.getGlobalVisibleRect(place));
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, place.exactCenterX(), place.exactCenterY(), 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertUsable(View root, String screen) {
        List<String> faults = new ArrayList<>();
        check(root, root, faults);
        assertTrue(screen + ": " + faults, faults.isEmpty());
    }

    private static void check(View root, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.getParent() instanceof ViewPager && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view.hasOnClickListeners() || view instanceof CompoundButton) {
            Rect place = new Rect();
            boolean shown = view.getGlobalVisibleRect(place);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name(view) + " is 0 px");
            } else if (!scrolls(view) && (!shown || place.width() < view.getWidth() || place.height() < view.getHeight())) {
                faults.add(name(view) + " is off the screen");
            } else if (shown && !isOrHolds(view, touched(root, place.centerX(), place.centerY()))) {
                faults.add(name(view) + " does not take a touch");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(root, ((ViewGroup) view).getChildAt(i), faults);
            }
        }
    }

    /** The view that takes a touch at (x, y) of {@code view}: the first, from the top, that is clickable. */
    private static View touched(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float inX = x + group.getScrollX();
            float inY = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && inX >= child.getX() && inX < child.getX() + child.getWidth()
                        && inY >= child.getY() && inY < child.getY() + child.getHeight()) {
                    View taker = touched(child, inX - child.getX(), inY - child.getY());
                    if (taker != null) {
                        return taker;
                    }
                }
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean isOrHolds(View view, View other) {
        for (View v = other; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        return false;
    }

    private static boolean scrolls(View view) {
        for (ViewParent p = view.getParent(); p != null; p = p.getParent()) {
            if (p instanceof ScrollView || p instanceof ScrollingView || p instanceof AbsListView) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + id;
    }
}
