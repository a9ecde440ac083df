package app.download.ipc;

/**
 * Facts about a topic's standing: the default topic list's name, and whether a topic is marked hot.
 */
public final class TopicStatus {
    /** The title of the plain topic list (no campaign or filter). */
    public static final String DEFAULT = "default";

    private TopicStatus() {
    }

    public static boolean isHot(TopicInfo topic) {
        return topic != null && topic.hot == 1;
    }
}
