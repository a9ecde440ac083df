package app.download.ipc;

/**
 * A key/value operation on the local store of synced values.
 */
class SyncOperation {

    enum Type {
        ADD,
        MODIFY,
        DELETE
    }

    final Type type;
    final String value;

    SyncOperation(Type type, String value) {
        this.type = type;
        this.value = value;
    }
}
