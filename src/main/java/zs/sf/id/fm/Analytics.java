package zs.sf.id.fm;

import app.download.ipc.BaseConfig;

/**
 * The health card's events: the app's event reporting (BaseConfig.logEvent).
 */
public final class Analytics extends BaseConfig {
}
