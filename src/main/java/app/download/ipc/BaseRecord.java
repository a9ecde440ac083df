package app.download.ipc;

/**
 * A message on the analytics upload thread's queue (a session to send, a delayed send, a profile update).
 */
abstract class BaseRecord {
}
