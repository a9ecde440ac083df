/*
 * Deprecated interface that only extends BaseMediaSource and declares no members of its own.
 */
package app.download.ipc;

@Deprecated
public interface LegacyMediaSource extends BaseMediaSource {
}
