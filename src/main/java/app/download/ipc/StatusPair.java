/*
 * Immutable value pairing an enabled flag with a count, both fixed at construction.
 */
package app.download.ipc;

public final class StatusPair {
	private final boolean enabled;
	private final int count;

	public StatusPair(boolean enabled, int count) {
		this.enabled = enabled;
		this.count = count;
	}

	public final boolean getEnabled() {
		return this.enabled;
	}

	public final int getCount() {
		return this.count;
	}
}
