package app.download.ipc;

/**
 * What was done with a push event, as reported.
 */
public enum EventAction {
    CLICK;

    /** How the app's click handler dealt with a clicked push; PLACEHOLDER is not reported. */
    public enum ClickResult {
        PLACEHOLDER
    }
}
