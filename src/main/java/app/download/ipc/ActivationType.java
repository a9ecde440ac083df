package app.download.ipc;

/**
 * Why the id service is told of this install: a new install, an upgrade, a (re)activation that took effect, or a
 * renewed token.
 */
enum ActivationType {
    NEW,
    UPGRADE,
    EFFECTIVE,
    RENEW
}
