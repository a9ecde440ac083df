package app.download.ipc;

/**
 * States of a placement's material.
 */
public final class MaterialStates {
    private MaterialStates() {
    }

    /** Where loading the material of a placement stands. */
    public enum LoadState {
        NONE,
        LOADING,
        LOADED,
        FAILED
    }
}
