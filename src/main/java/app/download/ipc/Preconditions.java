package app.download.ipc;

/**
 * The null and equality checks of compiled Kotlin code under another name; see
 * {@link Preconditions2}.
 */
public final class Preconditions extends Preconditions2 {
    private Preconditions() {
    }
}
