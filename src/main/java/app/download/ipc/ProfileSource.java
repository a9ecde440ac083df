package app.download.ipc;

/**
 * Where a social login's profile comes from.
 */
public enum ProfileSource {
    FACEBOOK
}
