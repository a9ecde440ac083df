/*
 * Marker subtype of IntResultListener for normal-message switch results. It adds no methods.
 */
package app.download.ipc;

public interface NormalMsgListener extends IntResultListener {
}
