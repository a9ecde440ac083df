/*
 * Compile-time debug switch; DEBUG is a constant fixed at false.
 */
package app.download.ipc;

public class DebugFlags {

	public static final boolean DEBUG = false;
}
