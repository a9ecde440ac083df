package com.solberix.tracker.menstrual.cycle.cherry;

import android.content.SharedPreferences;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Test host only (robolectric.properties): every hidden preference key is "", so that one key may hold a
 * value of another type than the one read; such a read gives the default instead of a ClassCastException.
 * Every other read goes to the real preferences.
 */
@Implements(className = "android.app.SharedPreferencesImpl", isInAndroidSdk = false)
public class ShadowHiddenPreferences {

    @RealObject
    private SharedPreferences realPrefs;

    @Implementation
    protected String getString(String key, String defValue) {
        return holdsOtherType(key, String.class) ? defValue : direct().getString(key, defValue);
    }

    @Implementation
    protected int getInt(String key, int defValue) {
        return holdsOtherType(key, Integer.class) ? defValue : direct().getInt(key, defValue);
    }

    @Implementation
    protected long getLong(String key, long defValue) {
        return holdsOtherType(key, Long.class) ? defValue : direct().getLong(key, defValue);
    }

    @Implementation
    protected float getFloat(String key, float defValue) {
        return holdsOtherType(key, Float.class) ? defValue : direct().getFloat(key, defValue);
    }

    @Implementation
    protected boolean getBoolean(String key, boolean defValue) {
        return holdsOtherType(key, Boolean.class) ? defValue : direct().getBoolean(key, defValue);
    }

    private boolean holdsOtherType(String key, Class<?> type) {
        if (key == null || !key.isEmpty()) {
            return false;
        }
        Object value = realPrefs.getAll().get(key);
        return value != null && !type.isInstance(value);
    }

    private PreferencesReflector direct() {
        return reflector(PreferencesReflector.class, realPrefs);
    }

    @ForType(className = "android.app.SharedPreferencesImpl")
    interface PreferencesReflector {
        @Direct
        String getString(String key, String defValue);

        @Direct
        int getInt(String key, int defValue);

        @Direct
        long getLong(String key, long defValue);

        @Direct
        float getFloat(String key, float defValue);

        @Direct
        boolean getBoolean(String key, boolean defValue);
    }
}
