package app.download.ipc;

/**
 * A material waiting in a placement (MaterialController.getMaterial).
 */
public class MaterialEntry {
}
