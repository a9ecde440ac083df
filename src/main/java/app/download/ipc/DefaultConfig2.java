package app.download.ipc;

public class DefaultConfig2 extends BaseConfig {
}
