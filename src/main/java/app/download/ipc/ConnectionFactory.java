package app.download.ipc;

/**
 * What a task's builder carries as its connection factory: the worker asks it isEnabled() before it starts and,
 * when it answers true, removes the task instead of downloading.
 */
public interface ConnectionFactory extends EnabledCheck {
}
