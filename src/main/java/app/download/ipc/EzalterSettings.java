/*
 * Singleton store of settings in a private SharedPreferences file, with typed getters and setters
 * for long, string and int values. Call initPrefs first: until then each getter returns its
 * default, and each setter only logs a debug message and drops the value. A setter puts its value
 * on a fresh editor but does not call apply() itself. Instead it wraps the editor in an
 * around-closure and passes it to SPApplyPointCut.noWaitAnr. The closure's run calls the matching
 * static apply method, and that method calls editor.apply().
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltedex.business.utils.SPApplyPointCut;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class EzalterSettings {

    /**
     * These declarations must come before the static block, so their null initializers run before
     * initApplyParts assigns the fields.
     */
    private static JoinPoint.StaticPart putLongApplyPart = null;
    private static JoinPoint.StaticPart putStringApplyPart = null;
    private static JoinPoint.StaticPart putIntApplyPart = null;

    static {
        initApplyParts();
    }

    private static final String settingsLogTag = StringCrypto.decryptString("");
    private static final String prefsName = StringCrypto.decryptString("");
    static final String settingKeyA = StringCrypto.decryptString("");
    static final String settingKeyB = StringCrypto.decryptString("");
    static final String settingKeyC = StringCrypto.decryptString("");
    static final String settingKeyD = StringCrypto.decryptString("");
    static final String settingKeyE = StringCrypto.decryptString("");
    static final String settingKeyF = StringCrypto.decryptString("");

    private static volatile EzalterSettings instance;
    private SharedPreferences prefs;

    private static void initApplyParts() {

        // Each static part describes a method-call of SharedPreferences.Editor.apply() returning
        // void; only the last argument differs per setter.
        final Factory factory = new Factory("EzalterSettings.java", EzalterSettings.class);
        putLongApplyPart = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 53);
        putStringApplyPart = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 71);
        putIntApplyPart = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 89);
    }

    /**
     * Double-checked locking; instance is volatile so that other threads see a fully built object.
     */
    public static EzalterSettings getInstance() {

        if (instance == null) {
            synchronized (EzalterSettings.class) {
                if (instance == null) {
                    instance = new EzalterSettings();
                }
            }
        }
        return instance;
    }

    private EzalterSettings() {}

    public void initPrefs(Context context) {

        // Calling this again replaces prefs with the file opened through the new context.
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    void putLong(String key, long value) {

        try {
            if (prefs == null) {
                ErrorLogger.debug(settingsLogTag, StringCrypto.decryptString(""), key);
            } else {
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putLong(key, value);
                JoinPoint joinPoint = Factory.makeJP(putLongApplyPart, this, editor);
                SPApplyPointCut cut = SPApplyPointCut.aspectOf();
                // EzalterApplyClosure.run unpacks the array in this order (this, editor, join
                // point), so changing one means changing the other.
                Object[] state = {this, editor, joinPoint};
                // The value is stored once the closure's run reaches applyLong; when that happens
                // is up to SPApplyPointCut.noWaitAnr.
                cut.noWaitAnr(new EzalterApplyClosure(state).linkClosureAndJoinPoint(4112));
            }
        } catch (Throwable undeclared$) {
            // rethrow$ passes any Throwable on unchanged without a throws clause, so checked
            // exceptions from the aspect calls escape as they are.
            throw rethrow$(undeclared$);
        }
    }

    static final void applyLong(EzalterSettings settings, SharedPreferences.Editor editor, JoinPoint joinPoint) {

        editor.apply();
    }

    /**
     * Returns defValue both before initPrefs and when the key is absent.
     */
    long getLong(String key, long defValue) {

        if (prefs == null) {
            ErrorLogger.debug(settingsLogTag, StringCrypto.decryptString(""), key);
            return defValue;
        } else {
            return prefs.getLong(key, defValue);
        }
    }

    public void putString(String key, String value) {

        try {
            if (prefs == null) {
                ErrorLogger.debug(settingsLogTag, StringCrypto.decryptString(""), key);
            } else {
                final SharedPreferences.Editor editor = prefs.edit();
                editor.putString(key, value);
                JoinPoint joinPoint = Factory.makeJP(putStringApplyPart, this, editor);
                SPApplyPointCut cut = SPApplyPointCut.aspectOf();
                Object[] state = {this, editor, joinPoint};
                // Same path as putLong, but with EzalterStringApplyClosure in place of
                // EzalterApplyClosure; the state array has the same order.
                cut.noWaitAnr(new EzalterStringApplyClosure(state).linkClosureAndJoinPoint(4112));
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void applyString(EzalterSettings settings, SharedPreferences.Editor editor, JoinPoint joinPoint) {

        editor.apply();
    }

    /**
     * A plain key, not one from StringCrypto; getExperimentMark reads it with "" as the default.
     */
    static final String KEY_EXPERIMENT_MARK = "experiment_mark";

    /** The value of an experiment parameter, or defaultValue when none is stored. */
    public String getValue(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    /** The mark of the experiments this install takes part in, as last stored; "" when none. */
    public String getExperimentMark() {
        return getString(KEY_EXPERIMENT_MARK, "");
    }

    public String getString(String key, String defaultValue) {

        if (prefs == null) {
            ErrorLogger.debug(settingsLogTag, StringCrypto.decryptString(""), key);
            return defaultValue;
        } else {
            return prefs.getString(key, defaultValue);
        }
    }

    /**
     * Unlike putLong and putString, this declares throws Throwable instead of using rethrow$, so
     * callers must handle Throwable.
     */
    void putInt(String key, int value) throws Throwable {

        if (prefs == null) {
            ErrorLogger.debug(settingsLogTag, StringCrypto.decryptString(""), key);
        } else {
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            JoinPoint joinPoint = Factory.makeJP(putIntApplyPart, this, editor);
            SPApplyPointCut cut = SPApplyPointCut.aspectOf();
            Object[] state = {this, editor, joinPoint};
            // Uses PrefsCommitTask2 as the closure, with the same state array order.
            cut.noWaitAnr(new PrefsCommitTask2(state).linkClosureAndJoinPoint(4112));
        }
    }

    static final void applyInt(EzalterSettings settings, SharedPreferences.Editor editor, JoinPoint joinPoint) {

        editor.apply();
    }

    int getInt(String key, int defValue) {

        if (prefs == null) {
            ErrorLogger.debug(settingsLogTag, StringCrypto.decryptString(""), key);
            return defValue;
        } else {
            return prefs.getInt(key, defValue);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets T be inferred as RuntimeException at call sites, so no
        // declaration is needed. No value is ever returned; the return type only lets callers
        // write throw.
        throw (T) thrown;
    }
}
