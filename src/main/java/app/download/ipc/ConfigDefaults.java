/*
 * Base class for configuration lookups in which every method except getContext returns null or
 * false. A subclass therefore overrides only the values it actually supplies.
 */
package app.download.ipc;

import android.content.Context;

public abstract class ConfigDefaults {
    protected abstract Context getContext();

    protected String getName() {
        return null;
    }

    protected String getNameAt(int i) {
        return null;
    }

    /**
     * False unless a subclass overrides it.
     */
    protected boolean isEnabled() {
        return false;
    }

    protected Integer getIntDefault() {
        return null;
    }

    protected String getStringDefault() {
        return null;
    }

    protected String getStringForId(int i) {
        return null;
    }

    protected String getStringAt(int i) {
        return null;
    }

    /**
     * Boxed Integer so that null can mean no value. Callers must check for null before unboxing.
     */
    protected Integer getIntValue(int i, boolean z) {
        return null;
    }

    protected String getStringValue(int i) {
        return null;
    }
}
