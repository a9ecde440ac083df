package app.download.ipc;

/**
 * Base of the simple dialog builders handed out through DialogBuilder.
 */
public abstract class AbstractComponent implements DialogBuilder {
}
