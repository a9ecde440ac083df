/*
 * Three int mode constants: none is 0, primary is 1, secondary is 2.
 */
package app.download.ipc;

public class ModeFlags {
    public static final int MODE_NONE = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;

    public ModeFlags() {
    }
}
