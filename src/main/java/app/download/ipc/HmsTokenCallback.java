package app.download.ipc;

public interface HmsTokenCallback extends IntResultListener {
}
