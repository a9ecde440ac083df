package app.download.ipc;

/**
 * A meditation course with its audios, as the course detail call gives it.
 */
public class ItemB extends DataItem {
}
