package app.download.ipc;

import java.util.List;

/**
 * The shown community list's source and statistics keys, read when a category tag in it is tapped.
 */
public class CategoryInfo {
    private static String sourceTag;
    private static List<String> labelList;
    private static List<String> topicList;

    public static void set(String source, List<String> labels, List<String> topics) {
        sourceTag = source;
        labelList = labels;
        topicList = topics;
    }

    public static String getSourceTag() {
        return sourceTag;
    }

    public static List<String> getLabelList() {
        return labelList;
    }

    public static List<String> getTopicList() {
        return topicList;
    }
}
