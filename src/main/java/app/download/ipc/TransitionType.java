package app.download.ipc;

/**
 * Why a page record ends: another page came, the app paused, or the app closed.
 */
public enum TransitionType {
    PAGE_TRANSFOR,
    PAUSE,
    CLOSE
}
