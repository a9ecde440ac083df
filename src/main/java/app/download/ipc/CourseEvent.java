package app.download.ipc;

/**
 * Tells the course screens that a course changed (e.g. the user subscribed to it).
 */
public class CourseEvent {
    public static final int TYPE_SUBSCRIBED = 1;

    private final long courseId;
    private final int type;

    public CourseEvent(long courseId, int type) {
        this.courseId = courseId;
        this.type = type;
    }

    public long getCourseId() {
        return courseId;
    }

    public int getType() {
        return type;
    }
}
