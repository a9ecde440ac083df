package app.download.ipc;

/**
 * Something that can be checked now, giving true or false.
 */
public interface ConditionSource {
    boolean check();
}
