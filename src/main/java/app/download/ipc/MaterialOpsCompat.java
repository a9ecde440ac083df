package app.download.ipc;

/**
 * How a material is bound into a MaterialViewCompat (MaterialController.bindViewCompat).
 */
public interface MaterialOpsCompat {
}
