package app.download.ipc;

public interface NotifyMsgListener extends IntResultListener {
}
