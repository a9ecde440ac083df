package app.download.ipc;

/**
 * Told when {@link RecordRepository#saveRecord} has stored a daily record.
 */
public interface OnRecordSavedListener {
    void onSaved();
}
