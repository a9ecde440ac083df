/*
 * Holds one shared PushManager3, created when the class loads; the private constructor prevents
 * instances.
 */
package app.download.ipc;

final class ConfigHolder {
    static final PushManager3 defaults = new PushManager3();

    private ConfigHolder() {
    }
}
