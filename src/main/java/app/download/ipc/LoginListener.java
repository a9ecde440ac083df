package app.download.ipc;

public interface LoginListener {
    void onCredential(String sysName, Credential credential);

    void onError(Exception error);
}
