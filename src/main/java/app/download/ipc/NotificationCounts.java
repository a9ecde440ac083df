/*
 * Combines the comment and follow counts into one value and reads the like count from a
 * NewMessageCounts.
 */
package app.download.ipc;

public class NotificationCounts {

    public static final int INVALID_COUNT = -100;

    public static int getCommentAndFollowCount(NewMessageCounts data) {
        return data.newCommentNums + 0 + data.newFollowNums;
    }

    public static int getLikeCount(NewMessageCounts data) {
        return data.newLikeNums;
    }
}
