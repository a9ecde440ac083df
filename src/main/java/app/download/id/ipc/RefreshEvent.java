package app.download.id.ipc;

/**
 * Posted when a part of the main screen must reload its data; says which part.
 */
public class RefreshEvent {

    /** The part of the main screen to reload. */
    public enum Scope {
        calendar
    }

    public final Scope scope;

    public RefreshEvent(Scope scope) {
        this.scope = scope;
    }
}
