/*
 * Turns one MotionEvent into a TouchEvent of string fields. The fields cover the action, press
 * duration, pressure, density-independent position and contact size, sums over batched history
 * samples, source, tool type, device id, the obscured flag, a call-stack flag and a keyword from a
 * pluggable provider. It also lazily creates one shared LogUploader. The static provider can be
 * replaced at any time through setKeywordProvider.
 */
package app.download.ipc;

import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.util.Arrays;

public class TouchEventReporter {

    private static LogUploader statsCollector;

    public static LogUploader getStatsCollector() {
        // Checks before and after taking the class lock, so calls made after creation skip
        // synchronization.
        if (statsCollector == null) {
            synchronized (TouchEventReporter.class) {
                if (statsCollector == null) {
                    statsCollector = new LogUploader();
                }
            }
        }
        return statsCollector;
    }

    public static void setKeywordProvider(KeywordProvider keywordProvider) {
        TouchEventReporter.keywordProvider = keywordProvider;
    }

    private static KeywordProvider keywordProvider;

    public interface KeywordProvider {
        String getKeyword();
    }

    static TouchEvent buildTouchRecord(final android.view.MotionEvent ev, DisplayMetrics dm,
                                       String whichView, int insertActiveArea) {
        long horizontal_distance = 0;
        long vertical_distance = 0;
        long touch_major_distance = 0;
        long touch_minor_distance = 0;
        long accumulated_pressure = 0;
        long accumulated_touch_major_distance = 0;
        long accumulated_touch_minor_distance = 0;
        long pressure = 0;
        long obscured = 0;
        long press_time = 0;

        TouchEvent e = new TouchEvent();
        e.in_active_area = String.valueOf(insertActiveArea);
        e.group = whichView;
        e.action = String.valueOf(ev.getAction());

        if (ev.getAction() == android.view.MotionEvent.ACTION_UP) {
            // Duration in milliseconds, set only on ACTION_UP; for example, down at 1000 and up at
            // 1180 gives "180". Other actions leave press_time unset.
            press_time = ev.getEventTime() - ev.getDownTime();
            e.press_time = String.valueOf(press_time);
        }

        // Pressure is scaled by 100 and rounded, so 0.57 becomes 57.
        pressure = Math.round(ev.getPressure() * 100);
        // Keeps the raw flag bit, so obscured is 0 or the flag's value, not 1.
        obscured = ev.getFlags() & android.view.MotionEvent.FLAG_WINDOW_IS_OBSCURED;
        e.pressure = String.valueOf(pressure);

        // Sums samples batched since the previous event; an event without history leaves all three
        // sums at 0.
        for (int i = 0; i < ev.getHistorySize(); i++) {
            accumulated_pressure += Math.round(ev.getHistoricalPressure(i) * 100);
            // Without display metrics, the size sums stay 0 while pressure is still summed.
            if (dm != null) {
                accumulated_touch_major_distance += Math.round(ev.getHistoricalTouchMajor(i)
                        * 100 / dm.density);
                accumulated_touch_minor_distance += Math.round(ev.getHistoricalTouchMinor(i)
                        * 100 / dm.density);
            }
        }

        e.accumulated_pressure = String.valueOf(accumulated_pressure);
        e.accumulated_touch_major_distance = String
                .valueOf(accumulated_touch_major_distance);
        e.accumulated_touch_minor_distance = String
                .valueOf(accumulated_touch_minor_distance);

        // Converts pixels to density units; at density 2.0, x of 301 px becomes 151 (150.5
        // rounded) and a touch major of 30 px becomes 1500. With null dm these four fields stay
        // unset.
        if (dm != null) {
            horizontal_distance = Math.round(ev.getX() / dm.density);
            vertical_distance = Math.round(ev.getY() / dm.density);

            touch_major_distance = Math.round(ev.getTouchMajor() * 100 / dm.density);
            touch_minor_distance = Math.round(ev.getTouchMinor() * 100 / dm.density);

            e.horizontal_distance = String.valueOf(horizontal_distance);
            e.vertical_distance = String.valueOf(vertical_distance);
            e.touch_major_distance = String.valueOf(touch_major_distance);
            e.touch_minor_distance = String.valueOf(touch_minor_distance);
        }

        long source = ev.getSource();
        // Reads the tool type of pointer index 0 only.
        long tool_type = ev.getToolType(0);
        long deviceId = ev.getDeviceId();

        e.source = String.valueOf(source);
        e.tool_type = String.valueOf(tool_type);
        e.device_id = String.valueOf(deviceId);
        e.obscured = String.valueOf(obscured);
        e.keyword = detectStackFlag();
        if(keywordProvider != null){
            e.m_is_ok = keywordProvider.getKeyword();
        }else{
            e.m_is_ok = String.valueOf(1);
        }

        return e;
    }

    // 1 if any of the watched frames appears on the current call stack, else 0
    private static int detectStackFlag() {
        // Flattens the whole current stack, including these reporter frames, into one string that
        // is searched for three substrings.
        StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
        String stacks = Arrays.toString(stackTraceElements);
        if (stacks.contains(StringCrypto.decryptString("")) || stacks.contains(
                StringCrypto.decryptString("")) || stacks.contains(
                StringCrypto.decryptString(""))) {
            return 1;
        }
        return 0;
    }
}
