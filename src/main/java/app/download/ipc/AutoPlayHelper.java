package app.download.ipc;

/**
 * The name the community list gives its auto-play scroll listener.
 */
public class AutoPlayHelper extends AutoPlayScrollListener {

    public AutoPlayHelper(int playerViewId, int viewportId, int topBound, int bottomBound, int safeTop, int safeBottom) {
        super(playerViewId, viewportId, topBound, bottomBound, safeTop, safeBottom);
    }
}
