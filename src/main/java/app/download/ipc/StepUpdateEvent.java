package app.download.ipc;

/**
 * Posted on the event bus when today's step count changes.
 */
public class StepUpdateEvent {
    public final int steps;

    public StepUpdateEvent(int steps) {
        this.steps = steps;
    }
}
