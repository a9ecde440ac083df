package app.download.ipc;

import java.util.Map;

/**
 * A space asked for before the SDK was set up; MediationSdk creates it once set up.
 * type: 1 embedded, 2 popup, 3 strip, 4 incentive, 6 splash.
 */
class SourceConfig {
    final int type;
    final int space;
    final int count;
    final Map<String, Object> params;
    boolean internal;

    SourceConfig(int type, int space, int count, Map<String, Object> params) {
        this.type = type;
        this.space = space;
        this.count = count;
        this.params = params;
    }
}
