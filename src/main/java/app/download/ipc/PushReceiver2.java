package app.download.ipc;

public interface PushReceiver2 extends IntResultListener {
}
