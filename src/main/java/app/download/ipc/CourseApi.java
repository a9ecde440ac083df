package app.download.ipc;

import java.util.List;

import zs.sf.id.fm.ApiPaths;

/**
 * Meditation courses: the list (of a category, or the signed-in user's), one course with its audios, subscribing.
 */
public class CourseApi extends ServerModule {

    public void fetchCourses(long categoryId, int pageSize, PageLoadCallback<DataItem> callback) {
        callPage(ApiPaths.COURSE_LIST, body("category_id", categoryId, "page_size", pageSize), DataItem.class, callback);
    }

    public void fetchCourse(long courseId, ResultCallback5<ItemB> callback) {
        callData(ApiPaths.COURSE_DETAIL, body("course_id", courseId), ItemB.class, callback);
    }

    public void subscribeCourses(List<Long> courseIds, RequestCallback2 callback) {
        callSimple(ApiPaths.COURSE_SUBSCRIBE, body("course_ids", courseIds), callback);
    }
}
