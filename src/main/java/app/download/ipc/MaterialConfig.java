package app.download.ipc;

/**
 * The material controller's settings (MaterialController.setConfig/getConfig).
 */
public class MaterialConfig {
}
