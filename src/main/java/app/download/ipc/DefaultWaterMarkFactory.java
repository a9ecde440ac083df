package app.download.ipc;

public class DefaultWaterMarkFactory extends BaseConfig {
}
