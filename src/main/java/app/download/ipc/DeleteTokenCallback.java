package app.download.ipc;

public interface DeleteTokenCallback extends IntResultListener {
}
