package app.download.id.ipc;

/**
 * Posted when the user has chosen what the app tracks; carries the new display mode.
 */
public class ModeSelectEvent {
    public final int mode;

    public ModeSelectEvent(int mode) {
        this.mode = mode;
    }
}
