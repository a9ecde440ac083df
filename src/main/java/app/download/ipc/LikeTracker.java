package app.download.ipc;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns a like into a follow hint: while a post list runs, liking a post whose author the user does not
 * follow brings forward the follow button of that author's cards on screen.
 */
public final class LikeTracker {

    private LikeTracker() {
    }

    public static final class LikeRecorder {
        private static final List<UserCard> cards = new ArrayList<>();
        private static boolean running;

        private LikeRecorder() {
        }

        public static void start() {
            running = true;
        }

        public static void pause() {
            running = false;
        }

        public static void stop() {
            running = false;
            cards.clear();
        }

        public static void register(UserCard card) {
            if (card != null && !cards.contains(card)) {
                cards.add(card);
            }
        }

        public static void unregister(UserCard card) {
            cards.remove(card);
        }

        public static void recordLike(Post post) {
            if (!running || post == null || post.isFollow()) {
                return;
            }
            for (UserCard card : new ArrayList<>(cards)) {
                Post user = card.getUser();
                if (user == null || user.getUserId() != post.getUserId()
                        || !card.isFollowable() || card.isFollowing()) {
                    continue;
                }
                View button = card.getFollowButton();
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                    button.setScaleX(0.8f);
                    button.setScaleY(0.8f);
                    button.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
                }
            }
        }
    }
}
