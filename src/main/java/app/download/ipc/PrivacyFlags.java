/*
 * Holds one mutable, process-wide boolean switch, false until some code sets it.
 */
package app.download.ipc;

public class PrivacyFlags {
	public static boolean enabled;
}
