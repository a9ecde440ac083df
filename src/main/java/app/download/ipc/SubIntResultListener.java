/*
 * Subtype of IntResultListener that adds no methods of its own.
 */
package app.download.ipc;

public interface SubIntResultListener extends IntResultListener {
}
