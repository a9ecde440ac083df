/*
 * Collects settings through chained setters and hands them to the Config2 constructor in build(),
 * in the order context, enabled, url, tag, limit, config. Enabled starts as true, limit as 0 and
 * the remaining fields as null until set.
 */
package app.download.ipc;

import android.content.Context;

public class ConfigBuilder {

    private Context context;
    private boolean enabled = true;
    private String url;
    private String tag;
    private int limit;
    private AppKeys config;

    public ConfigBuilder(Context context) {
        this.context = context;
    }

    public static ConfigBuilder create(Context context) {
        return new ConfigBuilder(context);
    }

    public ConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ConfigBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public ConfigBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public ConfigBuilder setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public ConfigBuilder setConfig(AppKeys config) {
        this.config = config;
        return this;
    }

    /**
     * Nothing is checked here, so any value that was never set reaches Config2 as null or 0.
     */
    public Config2 build() {
        return new Config2(context, enabled, url, tag, limit, config);
    }
}
