/*
 * Chooses which video player in a RecyclerView should auto-play. The caller feeds onScrolled the
 * visible range, which is recorded; once the playing position leaves that range, all videos are
 * released. When scrolling goes idle, checkAndPlay scans the children, picks the first player
 * whose state is 0 or 7 and whose vertical center lies between topBound and bottomBound, and
 * schedules its start 200 ms later on a Handler. The PlayRunnable stores the started player's
 * position in playingIndex, which the next onScrolled checks against.
 */
package app.download.ipc;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Starts the first video player whose center lies in the play area once scrolling stops,
 * and releases players that have left the visible bounds.
 */
public class AutoPlayScrollListener {
    /**
     * -1 means no item is known to be playing; PlayRunnable or setPlayingIndex set it.
     */
    private int playingIndex = -1;
    private int firstVisible = 0;
    private int lastVisible = 0;
    /**
     * checkAndPlay uses this as the upper bound on child indices; children that come back null or
     * lack the player view are skipped.
     */
    private int itemCount = 0;
    private int playerViewId;

    /**
     * Screen y range, in pixels, that a player's vertical center must fall in to be chosen for
     * play; both ends are inclusive.
     */
    private int topBound;
    private int bottomBound;

    /**
     * A player whose center falls outside this range counts as out of view and is released if it
     * is playing.
     */
    private int safeTop;
    private int safeBottom;
    private int viewportId;

    /**
     * Bound to the looper of the thread that built this listener, so the delayed start runs on
     * that thread.
     */
    private Handler handler = new Handler();
    /**
     * The start waiting on the handler, or null; kept so a later idle scan or cancelPendingPlay
     * can remove it.
     */
    private PlayRunnable pendingPlay;

    public AutoPlayScrollListener(int playerViewId, int viewportId, int topBound, int bottomBound, int safeTop, int safeBottom) {
        this.playerViewId = playerViewId;
        this.topBound = topBound;
        this.bottomBound = bottomBound;
        this.safeTop = safeTop;
        this.safeBottom = safeBottom;
        this.viewportId = viewportId;
    }

    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                checkAndPlay(recyclerView);
                break;
            default:
                break;
        }
    }

    public void onScrolled(RecyclerView parent, int first, int last, int lastIndex) {
        this.firstVisible = first;
        this.lastVisible = last;
        // lastIndex is zero-based, so a last index of 9 gives an itemCount of 10.
        this.itemCount = lastIndex + 1;

        // the playing item has left the visible range
        if (playingIndex != -1 && (playingIndex < firstVisible || playingIndex > lastVisible)) {
            // Reset before releasing, so this branch fires only once per departure until a new
            // start records a position.
            playingIndex = -1;
            GSYVideoManager.releaseAllVideos();
        }
    }

    private void checkAndPlay(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null) {
            return;
        }

        boolean found = false;
        GSYBaseVideoPlayer player = null;

        // Out-of-view players met before the first match are released; children after the match
        // are not examined on this pass.
        for (int i = 0; i < itemCount; i++) {
            if (manager.getChildAt(i) == null || manager.getChildAt(i).findViewById(playerViewId) == null) {
                continue;
            }
            player = (GSYBaseVideoPlayer) manager.getChildAt(i).findViewById(playerViewId);
            if (player == null) {
                continue;
            }
            // Find the first Player in the specified area and play it
            if (isInPlayArea(player)
                && player.getCurrentPlayer() != null
                && (player.getCurrentPlayer().getCurrentState() == 0
                || player.getCurrentPlayer().getCurrentState() == 7)) {
                found = true;
                break;
            } else if (isOutOfView(player) && player.getCurrentPlayer() != null && player.getCurrentPlayer().isInPlayingState()) {
                // release when not in visible range
                player.getCurrentPlayer().release();
            }
        }

        // player may still hold the last child's player even when nothing matched, so found
        // decides whether anything is scheduled.
        if (player == null || !found) {
            return;
        }

        // Any pending start is removed first, so at most one start waits at a time; if it targeted
        // this same player and that player is already playing, nothing new is posted.
        if (pendingPlay != null) {
            GSYBaseVideoPlayer itemPlayer = pendingPlay.player;
            handler.removeCallbacks(pendingPlay);
            pendingPlay = null;
            if (itemPlayer == player && player.isInPlayingState()) {
                return;
            }
        }
        // start playback after a short delay
        pendingPlay = new PlayRunnable(player);
        // Example: an idle scan at time t schedules the start for t + 200 ms; another idle scan
        // before then replaces it.
        handler.postDelayed(pendingPlay, 200);
    }

    public void cancelPendingPlay() {
        if (pendingPlay != null && handler != null) {
            handler.removeCallbacks(pendingPlay);
            pendingPlay = null;
        }
    }

    public void setPlayingIndex(int index) {
        this.playingIndex = index;
    }

    class PlayRunnable implements Runnable {
        GSYBaseVideoPlayer player;

        private PlayRunnable(GSYBaseVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            // Runs after the delay; records the player's own play position so onScrolled can
            // release it once it scrolls out of the visible range.
            if (player != null) {
                player.startPlayLogic();
                playingIndex = player.getPlayPosition();
            }
        }
    }

    /**
     * Uses the player's vertical center on screen: a player at y 400 with height 300 has its
     * center at 550, which is inside bounds of 300 to 800.
     */
    private boolean isInPlayArea(GSYBaseVideoPlayer player) {
        if (player == null) {
            return false;
        }

        int[] location = new int[2];
        player.getLocationOnScreen(location);

        int h = player.getHeight() / 2;
        int y = location[1] + h;

        return y >= topBound && y <= bottomBound;
    }

    /**
     * Same center calculation as isInPlayArea, tested against the safe range; a center exactly at
     * safeTop or safeBottom still counts as in view.
     */
    private boolean isOutOfView(GSYBaseVideoPlayer player) {
        if (player == null) {
            return false;
        }

        int[] location = new int[2];
        player.getLocationOnScreen(location);

        int h = player.getHeight() / 2;
        int y = location[1] + h;

        return y < safeTop || y > safeBottom;
    }
}
