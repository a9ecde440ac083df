/*
 * Receives the outcome of an OAID fetch started by OaidManager.fetchOaid and records it in
 * OaidManager's static fields. A result becomes the cached oaidValue and clears any earlier error.
 * It is also stored in OaidManager.prefs through the same editor-closure path EzalterSettings
 * uses. A failure only sets oaidErrorMessage.
 */
package app.download.ipc;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.util.Log;

import com.daltedex.business.utils.SPApplyPointCut;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

final class OaidResultCallback implements ResultCallback2 {

    private static void initPointCut() {

        final Factory factory = new Factory("OaidManager.java", OaidResultCallback.class);
        oaidPointCut = factory.makeSJP("method-call",
                factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 56);
    }

    /**
     * The static block must stay below this declaration, or this null initializer would overwrite
     * the value initPointCut assigns.
     */
    private static JoinPoint.StaticPart oaidPointCut = null;
    static {
        initPointCut();
    }

    final boolean verbose;

    OaidResultCallback(boolean verbose) {

        this.verbose = verbose;
    }

    @Override
    public void onResult(@NonNull String value) {

        try {
            if (verbose) {
                Log.w(StringCrypto.decryptString(""), StringCrypto.decryptString("") + value);
            }

            OaidManager.oaidValue = value;
            // If OaidManager.init has not run, prefs is null and the value is kept only in memory
            // for this process.
            if (OaidManager.prefs != null) {
                final SharedPreferences.Editor editor = OaidManager.prefs.edit().putString(StringCrypto.decryptString(""), value);
                (SPApplyPointCut.aspectOf()).noWaitAnr(new OaidApplyClosure(new Object[]{
                        this, editor, Factory.makeJP(oaidPointCut, this, editor)
                }).linkClosureAndJoinPoint(4112));
            }

            // The error must be cleared because OaidManager.getOaid reloads from prefs only while
            // both value and error are empty.
            OaidManager.oaidErrorMessage = "";
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void applyEditor(OaidResultCallback callback, SharedPreferences.Editor editor, JoinPoint joinPoint) {

        editor.apply();
    }

    @Override
    public void onFailure(String errorMessage) {

        if (verbose) {
            Log.w(StringCrypto.decryptString(""), StringCrypto.decryptString("") + errorMessage);
        }
        OaidManager.oaidErrorMessage = errorMessage;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
