/*
 * Reads and writes one named SharedPreferences file, obtained lazily from the context
 * SamplingManager holds and cached after the first success. Getters fall back to the caller's
 * default, or to a type default in the one-argument forms, whenever the file is unavailable or the
 * read throws an exception. Writers build an Editor change and hand it, with a join point
 * describing the Editor.apply call, to SPApplyPointCut's noWaitAnr advice instead of calling apply
 * themselves; the static helpers at the end are the plain apply calls. Before SamplingManager has
 * a context, reads return defaults and writes are dropped.
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltedex.business.utils.SPApplyPointCut;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Thin wrapper around SharedPreferences with cached references and safe async commits.
 * 
 * 围绕 SharedPreferences 的薄包装器，具有缓存引用和安全的异步提交。
 */
public class PrefsHelper {
    /**
     * Static descriptions of the Editor.apply call made by each writer, one per method, set once
     * by the static block and combined with this helper and the editor on each write.
     */
    private static JoinPoint.StaticPart removeJoinPoint = null;
    private static JoinPoint.StaticPart putFloatJoinPoint = null;
    private static JoinPoint.StaticPart putBooleanJoinPoint = null;
    private static JoinPoint.StaticPart putLongJoinPoint = null;
    private static JoinPoint.StaticPart putIntJoinPoint = null;
    private static JoinPoint.StaticPart putStringJoinPoint = null;
    /**
     * Preferences file name, fixed at construction.
     */
    private String name;
    /**
     * Null until getPreferences succeeds, then reused for every later read and write.
     */
    private SharedPreferences preferences;

    static {
        initJoinPoints();
    }

    /**
     * Initializes helper with the target preferences name.
     * 使用目标 prefs 名称初始化辅助类。
     */
    public PrefsHelper(String name) {
        // No storage access happens here; the file is opened on the first read or write.
        this.name = name;
    }

    /**
     * Returns cached SharedPreferences instance for the configured name.
     * 返回配置名称的缓存 SharedPreferences 实例。
     */
    private SharedPreferences getPreferences() {
        // If SamplingManager has no context yet, preferences stays null and this call returns
        // null; the next call tries again, so the helper starts working once a context is set.
        if (preferences == null) {
            try {
                Context context = SamplingManager.getInstance().getContext();
                if (context != null) {
                    // MODE_PRIVATE keeps the file accessible only to this app.
                    preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                }
            } catch (Exception e) {
                // The failure goes to ErrorReporter2 and null is returned, leaving callers on
                // their defaults.
                ErrorReporter2.report(e);
            }
        }
        return preferences;
    }

    public long getLong(String key) {
        // A missing key, an unavailable file or a failed read yields 0.
        return getLong(key, 0L);
    }

    public long getLong(String key, long defaultValue) {
        SharedPreferences sp = getPreferences();
        if (sp != null) {
            try {
                // SharedPreferences throws ClassCastException when the key holds another type;
                // that and any other exception fall through to the default. For example,
                // getLong(key, 5) on a key stored as a string returns 5.
                return sp.getLong(key, defaultValue);
            } catch (Exception e) {
                // ignore
            }
        }
        return defaultValue;
    }

    /**
     * Persists a long value asynchronously via SharedPreferences.Editor.apply().
     * 通过 SharedPreferences.Editor.apply() 异步持久化 long 值。
     */
    public void putLong(String key, long value) {
        // noWaitAnr declares Throwable; it is rethrown unchecked
        try {
            SharedPreferences sp = getPreferences();
            if (sp != null) {
                try {
                    SharedPreferences.Editor editor = sp.edit().putLong(key, value);
                    // apply is not called here; the editor and a join point for its apply call go
                    // to SPApplyPointCut.noWaitAnr inside an EditorSaveInvoker, and that advice
                    // path is what saves the change. Exceptions are swallowed, so a failed write
                    // is silent.
                    SPApplyPointCut.aspectOf().noWaitAnr(new EditorSaveInvoker(new Object[]{this, editor, Factory.makeJP(putLongJoinPoint, this, editor)}).linkClosureAndJoinPoint(4112));
                } catch (Exception e) {
                    // ignore
                }
            }
        } catch (Throwable thrown) {
            // Reached only by throwables that are not Exceptions, which the inner catch lets
            // through; sneakyThrow rethrows them unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        SharedPreferences sp = getPreferences();
        if (sp != null) {
            try {
                return sp.getInt(key, defaultValue);
            } catch (Exception e) {
                // ignore
            }
        }
        return defaultValue;
    }

    /**
     * Persists an int value asynchronously via SharedPreferences.Editor.apply().
     * 通过 SharedPreferences.Editor.apply() 异步持久化 int 值。
     */
    public void putInt(String key, int value) throws Throwable {
        // Unlike putLong and putFloat, this writer declares throws Throwable, so callers must
        // catch or declare it; any Exception is still swallowed inside.
        SharedPreferences sp = getPreferences();
        if (sp != null) {
            try {
                SharedPreferences.Editor editor = sp.edit().putInt(key, value);
                // Same advice path as putLong, here with an EditorClearInvoker and the putInt join
                // point.
                SPApplyPointCut.aspectOf().noWaitAnr(new EditorClearInvoker(new Object[]{this, editor, Factory.makeJP(putIntJoinPoint, this, editor)}).linkClosureAndJoinPoint(4112));
            } catch (Exception e) {
                // ignore
            }
        }
    }

    public float getFloat(String key) {
        return getFloat(key, 0.0f);
    }

    public float getFloat(String key, float defaultValue) {
        SharedPreferences sp = getPreferences();
        if (sp != null) {
            try {
                return sp.getFloat(key, defaultValue);
            } catch (Exception e) {
                // ignore
            }
        }
        return defaultValue;
    }

    /**
     * Persists a float value asynchronously via SharedPreferences.Editor.apply().
     * 通过 SharedPreferences.Editor.apply() 异步持久化 float 值。
     */
    public void putFloat(String key, float value) {
        // noWaitAnr declares Throwable; it is rethrown unchecked
        try {
            SharedPreferences sp = getPreferences();
            if (sp != null) {
                try {
                    SharedPreferences.Editor editor = sp.edit().putFloat(key, value);
                    SPApplyPointCut.aspectOf().noWaitAnr(new EditorPutInvoker(new Object[]{this, editor, Factory.makeJP(putFloatJoinPoint, this, editor)}).linkClosureAndJoinPoint(4112));
                } catch (Exception e) {
                    // ignore
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public String getString(String key) {
        // Defaults to the empty string, not null, when the value is missing.
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        SharedPreferences sp = getPreferences();
        if (sp != null) {
            try {
                return sp.getString(key, defaultValue);
            } catch (Exception e) {
                // ignore
            }
        }
        return defaultValue;
    }

    /**
     * Persists a string value asynchronously via SharedPreferences.Editor.apply().
     * 通过 SharedPreferences.Editor.apply() 异步持久化字符串值。
     */
    public void putString(String key, String value) throws Throwable {
        SharedPreferences sp = getPreferences();
        if (sp != null) {
            try {
                SharedPreferences.Editor editor = sp.edit().putString(key, value);
                SPApplyPointCut.aspectOf().noWaitAnr(new EditorCommitInvoker(new Object[]{this, editor, Factory.makeJP(putStringJoinPoint, this, editor)}).linkClosureAndJoinPoint(4112));
            } catch (Exception e) {
                // ignore
            }
        }
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        SharedPreferences sp = getPreferences();
        if (sp != null) {
            try {
                return sp.getBoolean(key, defaultValue);
            } catch (Exception e) {
                // ignore
            }
        }
        return defaultValue;
    }

    /**
     * Persists a boolean value asynchronously via SharedPreferences.Editor.apply().
     * 通过 SharedPreferences.Editor.apply() 异步持久化 boolean 值。
     */
    public void putBoolean(String key, boolean value) throws Throwable {
        SharedPreferences sp = getPreferences();
        if (sp != null) {
            try {
                SharedPreferences.Editor editor = sp.edit().putBoolean(key, value);
                SPApplyPointCut.aspectOf().noWaitAnr(new EditorRemoveInvoker(new Object[]{this, editor, Factory.makeJP(putBooleanJoinPoint, this, editor)}).linkClosureAndJoinPoint(4112));
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Removes a related preference entry via SharedPreferences.Editor.apply().
     * 通过 SharedPreferences.Editor.apply() 删除相关的 preference 条目。
     */
    public void remove(String key) throws Throwable {
        SharedPreferences sp = getPreferences();
        if (sp != null) {
            try {
                SharedPreferences.Editor editor = sp.edit().remove(key);
                // Removing a missing key leaves the file as it was; the change is saved through
                // the same noWaitAnr advice path as the writers.
                SPApplyPointCut.aspectOf().noWaitAnr(new EditorApplyInvoker(new Object[]{this, editor, Factory.makeJP(removeJoinPoint, this, editor)}).linkClosureAndJoinPoint(4112));
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * The six static parts differ only in their final number and the field they fill, which gives
     * each writer a join point of its own.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SharedPreferenceHelper.java", PrefsHelper.class);
        putLongJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 57);
        putIntJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 86);
        putFloatJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 115);
        putStringJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 144);
        putBooleanJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 173);
        removeJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 185);
    }

    /**
     * Each of these six helpers just calls apply on the given editor; apply updates the in-memory
     * map at once and writes to disk in the background.
     */
    static final void putLongApply(PrefsHelper prefsHelper, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static final void putIntApply(PrefsHelper prefsHelper, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static final void putFloatApply(PrefsHelper prefsHelper, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static final void putStringApply(PrefsHelper prefsHelper, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static final void putBooleanApply(PrefsHelper prefsHelper, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static final void removeApply(PrefsHelper prefsHelper, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
