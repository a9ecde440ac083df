package app.download.ipc;

/**
 * A remote config source of the network layer: registered with {@link TransferConfig}, asked for a
 * value by namespace and key (and a default), told when a namespace was updated.
 */
public interface ConnectionObserver {
    void register();

    void unRegister();

    String getConfig(String... args);

    void onConfigUpdate(String namespace);
}
