/*
 * Gives each video feed item the id of a post from the same list, pairing videos with posts in
 * list order.
 */
package app.download.ipc;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;

public class VideoPostLinker {

    /**
     * Takes a raw list; only FeedItem2 elements are read and returned, and all others are dropped.
     */
    public static List<FeedItem2> linkVideosToPosts(List list) {
        ArrayList<FeedItem2> linked = new ArrayList<>();

        if (list == null || list.size() <= 0) {
            return linked;
        }

        long currentPostId = 0;
        // Holds at most 30 post ids; once it is full, add throws IllegalStateException.
        Queue<Long> postIdQueue = new ArrayBlockingQueue<>(30);

        for (Object item : list) {
            if (item instanceof FeedItem2) {
                FeedItem2 feed = (FeedItem2) item;
                if (!feed.isVideo() || feed.video == null) {
                    if (feed.isPost() && feed.post != null) {
                        postIdQueue.add(feed.post.getPostId());
                    }
                }
            }
        }

        // Each video takes the next unused post id, and when none remain it reuses the last one,
        // or 0 if there was none. Example: post A, video, video, post B, video gives the videos A,
        // B and B.
        for (Object item : list) {
            if (item instanceof FeedItem2) {
                FeedItem2 feedItem = (FeedItem2) item;
                if (feedItem.isVideo() && feedItem.video != null) {
                    Long postId = postIdQueue.poll();
                    if (postId != null) {
                        currentPostId = postId;
                    }
                    feedItem.video.relatedPostId = currentPostId;
                }
                linked.add(feedItem);
            }
        }
        return linked;
    }
}
