package app.download.ipc;

public interface UpdateResultCallback extends IntResultListener {
}
