/*
 * Single-method interface whose implementers report an enabled flag as a boolean.
 */
package app.download.ipc;

public interface EnabledCheck{
	public boolean isEnabled();
}
