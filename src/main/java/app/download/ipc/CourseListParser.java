/*
 * Parses a JSON array into a list of CourseItem with Gson. A non-empty input is also saved as
 * VideoPlayManager's title on the default pool, while an empty input falls back to the saved
 * title. When both are empty, or parsing throws, the error is reported and an empty list comes
 * back.
 */
package app.download.ipc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CourseListParser {
    public static List<CourseItem> parseCourseList(String content) {
        if (TextUtils.isEmpty(content)) {
            content = VideoPlayManager.getInstance().getTitle();
            if (TextUtils.isEmpty(content))
                return new ArrayList<>();
        } else {
            String title = content;
            // The save runs in the background, so a call made right after this one may still read
            // the earlier saved title.
            ExecutorHolder.getDefaultPool().execute(() -> {
                VideoPlayManager.getInstance().setTitle(title);
            });
        }

        try {
            Type type = new TypeToken<ArrayList<CourseItem>>() {
            }.getType();
            return new Gson().fromJson(String.valueOf(content), type);
        } catch (Exception e) {
            // The failure is reported and swallowed, so callers cannot tell bad JSON from an empty
            // list.
            ErrorReporter2.report(e);
            return new ArrayList<>();
        }
    }
}
