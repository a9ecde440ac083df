package app.download.ipc;

public interface AdEventListener {

    void onLoaded();

    void onShown();

    void onClicked();

    void onClosed();

    void onFailed();
}
