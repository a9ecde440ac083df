package app.download.ipc;

import android.content.SharedPreferences;
import org.aspectj.lang.JoinPoint;

/**
 * Writes of a SharedPreferences editor that the preference aspect wraps; EditorApplyClosure and
 * EditorCommitClosure call these bodies back.
 */
public final class EditorHelper {

    private EditorHelper() {
    }

    static final void apply(EditorHelper helper, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    static final void commit(EditorHelper helper, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.commit();
    }
}
