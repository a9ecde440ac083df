package app.download.ipc;

/**
 * Marks the synthetic constructors of compiled Kotlin classes (the last parameter, always null),
 * as Kotlin's DefaultConstructorMarker does.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
