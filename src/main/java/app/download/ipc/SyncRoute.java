package app.download.ipc;

/**
 * How an entry reaches the client: its consistency policy, or a divert decided locally or by the business server.
 */
enum SyncRoute {
    CHANGE_TOLERABLE,
    CONSISTENT_EXPERIENCE,
    LOCAL_DIVERT,
    BIZ_SERVER_DIVERT
}
