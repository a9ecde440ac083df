/*
 * Provides a single shared instance that uses reflection to look up one declared field of
 * ViewPager and two declared fields of another class loaded by name. It makes all three accessible
 * and caches them. init performs the lookup, isInitialized reports whether all three were found,
 * and the getters return what was cached.
 */
package app.download.ipc;

import android.support.v4.view.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerReflector {

    private Field pagerField;
    private Field firstField;
    private Field secondField;
    /**
     * Set to true only after all three lookups succeed.
     */
    private boolean initialized;

    private ViewPagerReflector() {
    }

    public static ViewPagerReflector getInstance() {
        // The Holder class is initialized on the first call, and JVM class initialization creates
        // exactly one instance.
        return Holder.INSTANCE;
    }

    public void init() {
        // After a failed attempt, initialized is still false, so the next call tries again.
        if (!this.initialized) {
            // Any exception, such as a missing class or field, is swallowed. initialized then
            // stays false, although fields found before the failure remain cached.
            try {
                Field sViewpagerTrans = ViewPager.class.getDeclaredField(StringCrypto.decryptString(""));
                sViewpagerTrans.setAccessible(true);
                pagerField = sViewpagerTrans;
                Class<?> innerClass = Class.forName(StringCrypto.decryptString(""));
                Field sPositionFir = innerClass.getDeclaredField(StringCrypto.decryptString(""));
                sPositionFir.setAccessible(true);
                firstField = sPositionFir;
                Field sPositionSec = innerClass.getDeclaredField(StringCrypto.decryptString(""));
                sPositionSec.setAccessible(true);
                secondField = sPositionSec;
                initialized = true;
            } catch (Exception e) {
            }
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * This getter and the two below it return null until the matching lookup in init has
     * succeeded.
     */
    public Field getPagerField() {

        return pagerField;
    }

    public Field getFirstField() {

        return firstField;
    }

    public Field getSecondField() {

        return secondField;
    }

    static final class Holder {
        private static ViewPagerReflector INSTANCE = new ViewPagerReflector();

        private Holder() {
        }
    }
}
