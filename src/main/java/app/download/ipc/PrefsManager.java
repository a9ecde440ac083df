/*
 * Process-wide wrapper around one SharedPreferences file. init opens the file and the getters read
 * with a default. Each setter edits, then sends its editor.apply call through the SPApplyPointCut
 * aspect's noWaitAnr advice. Each setter builds a join point from a static part prepared in the
 * static initializer and wraps the editor in an AroundClosure subclass whose run calls the
 * matching static applyX method. Until init runs, every getter returns its default and every
 * setter does nothing.
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltedex.business.utils.SPApplyPointCut;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PrefsManager {
    /**
     * Created lazily by getInstance and shared by all callers.
     */
    private static PrefsManager instance = null;
    private Context context = null;
    /**
     * Null until init runs; every getter and setter checks it first.
     */
    private SharedPreferences preferences = null;

    /**
     * One static part per writer, each describing the editor.apply call site, built once in the
     * static block.
     */
    private static final JoinPoint.StaticPart floatApplyPoint;

    private static final JoinPoint.StaticPart booleanApplyPoint;

    private static final JoinPoint.StaticPart longApplyPoint;

    private static final JoinPoint.StaticPart intApplyPoint;

    private static final JoinPoint.StaticPart stringApplyPoint;

    private static final JoinPoint.StaticPart clearApplyPoint;

    public static PrefsManager getInstance() {
        if (instance == null) {
            instance = new PrefsManager();
        }
        return instance;
    }

    public void init(Context context, String name) {
        this.context = context;
        // MODE_PRIVATE limits the file to this app; calling init again points the singleton at
        // another file.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultVal) {
        if (preferences == null) {
            return defaultVal;
        }

        return preferences.getInt(key, defaultVal);
    }

    public void putInt(String key, int value) {
        try {
            if (preferences == null) {
                return;
            }

            // A new editor per call, so each setter commits exactly one change.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(key, value);
            // The join point records this manager as the caller and the editor as the target of
            // apply.
            JoinPoint joinPoint = Factory.makeJP(intApplyPoint, this, editor);
            // The closure's state array holds manager, editor and join point in that order, which
            // PrefsApplyInt's run unpacks by index. The advice receives the closure, and applyInt
            // runs when the closure runs.
            SPApplyPointCut.aspectOf().noWaitAnr(new PrefsApplyInt(new Object[]{this, editor, joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            // rethrow passes any throwable through unchanged, so the method needs no throws
            // clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Called only through the closure; only the editor is used. apply updates memory at once and
     * writes to disk in the background.
     */
    static final void applyInt(PrefsManager manager, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        if (preferences == null) {
            return defaultVal;
        }

        return preferences.getBoolean(key, defaultVal);
    }

    public void putBoolean(String key, boolean value) {
        try {
            if (preferences == null) {
                return;
            }

            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean(key, value);
            JoinPoint joinPoint = Factory.makeJP(booleanApplyPoint, this, editor);
            SPApplyPointCut.aspectOf().noWaitAnr(new PrefsApplyBoolean(new Object[]{this, editor, joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void applyBoolean(PrefsManager manager, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    public String getString(String key, String defaultVal) {
        if (preferences == null) {
            return defaultVal;
        }

        return preferences.getString(key, defaultVal);
    }

    public float getFloat(String key, float defaultVal) {
        if (preferences == null) {
            return defaultVal;
        }

        return preferences.getFloat(key, defaultVal);
    }

    public void putString(String key, String value) {
        try {
            if (preferences == null) {
                return;
            }

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString(key, value);

            JoinPoint joinPoint = Factory.makeJP(stringApplyPoint, this, editor);
            // String writes use PrefsWriteTask with the same manager, editor, join point layout as
            // the other closures.
            SPApplyPointCut.aspectOf().noWaitAnr(new PrefsWriteTask(new Object[]{this, editor, joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void applyString(PrefsManager manager, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    public Long getLong(String key, Long defaultVal) {
        if (preferences == null) {
            return defaultVal;
        }

        // The Long default is unboxed here, so once preferences is set a null default throws
        // NullPointerException; before init, null is simply returned.
        return preferences.getLong(key, defaultVal);
    }

    public void putLong(String key, Long value) {
        try {
            if (preferences == null) {
                return;
            }

            SharedPreferences.Editor editor = preferences.edit();
            // Unboxing a null value throws NullPointerException, which the catch passes on through
            // rethrow.
            editor.putLong(key, value);
            JoinPoint joinPoint = Factory.makeJP(longApplyPoint, this, editor);
            SPApplyPointCut.aspectOf().noWaitAnr(new PrefsApplyLong(new Object[]{this, editor, joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void applyLong(PrefsManager manager, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    public void putFloat(String key, float value) {
        try {
            if (preferences == null) {
                return;
            }

            SharedPreferences.Editor editor = preferences.edit();
            editor.putFloat(key, value);

            JoinPoint joinPoint = Factory.makeJP(floatApplyPoint, this, editor);
            SPApplyPointCut.aspectOf().noWaitAnr(new PrefsApplyFloat(new Object[]{this, editor, joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void applyFloat(PrefsManager manager, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    /**
     * Unlike the other writers, clear declares throws Throwable instead of wrapping its body with
     * rethrow.
     */
    public void clear() throws Throwable {
        if (preferences == null) {
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();

        JoinPoint joinPoint = Factory.makeJP(clearApplyPoint, this, editor);
        SPApplyPointCut.aspectOf().noWaitAnr(new PrefsApplyClear(new Object[]{this, editor, joinPoint}).linkClosureAndJoinPoint(4112));
    }

    static final void applyClear(PrefsManager manager, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    static {
        // Runs once at class load, before any setter can use the static parts. All six describe
        // the same void Editor.apply call and differ only in their final argument.
        Factory factory = new Factory("SharedPreferencesManager.java", PrefsManager.class);
        intApplyPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 37);
        booleanApplyPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 47);
        stringApplyPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 62);
        longApplyPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 72);
        floatApplyPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 77);
        clearApplyPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 82);
    }
}
