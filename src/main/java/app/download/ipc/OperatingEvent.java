package app.download.ipc;

/** Posted on the event bus when the operating-activity config has been loaded (ActivityConfig). */
public class OperatingEvent {
}
