package app.download.id.ipc;

/**
 * Marks a popup shown when the app comes back from the background.
 */
public interface Resumable {
}
