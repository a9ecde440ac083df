package app.download.ipc;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports when a meditation course's player is opened and closed, with the time spent in it.
 */
public class CourseEventReporter {

    public static void onCourseOpened(long courseId) {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", String.valueOf(courseId));
        PromoTracker.trackEvent("meditation_course_open", params);
    }

    public static void onCourseClosed(long courseId, long durationSeconds) {
        Map<String, String> params = new HashMap<>();
        params.put("course_id", String.valueOf(courseId));
        params.put("duration", String.valueOf(durationSeconds));
        PromoTracker.trackEvent("meditation_course_close", params);
    }
}
