/*
 * Runs as a background task that takes stored analytics data out of SharedPreferences and a file
 * and replays it as new records. a() reads two preference strings and the file content, then
 * clears three preference stores and calls f.g.d.b before any parsing, so cleared data is not read
 * again if parsing later fails. Non-empty input goes first to a d handler for count records and
 * then to an e handler for timed records. Both handlers get the same file content and the tag
 * given to the constructor.
 */
package com.huawei.hianalytics.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltedex.business.utils.SPApplyPointCut;
import com.huawei.hianalytics.dataguard.g;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.StringCrypto;

public class c implements com.huawei.hianalytics.i.a {
    /**
     * Static join-point descriptor for the editor's apply call, filled once by ajc$preClinit
     * during class initialisation.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private Context a;
    /**
     * Tag passed to every handler call and so carried by every record the handlers send.
     */
    private String b_3;

    static {
        ajc$preClinit();
    }

    public c(Context context, String tag) {
        this.a = context;
        this.b_3 = tag;
    }

    private String a(Context context) {
        return com.huawei.hianalytics.f.g.d.a(context, StringCrypto.decryptString(""));
    }

    /**
     * Passes "" as the default, so a missing key reads as an empty string.
     */
    private String a(SharedPreferences sharedPreferences, String key) {
        return (String) g.b(sharedPreferences, key, "");
    }

    /**
     * Clears every entry of the named preference store and commits without calling apply here; any
     * Throwable, checked or not, is rethrown unchanged through rethrow$.
     */
    private void a(Context context, String name) {
        try {
            SharedPreferences.Editor edit = g.b(context, name).edit();
            edit.clear();
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, edit);
            // Editor.apply() is routed through the SPApplyPointCut aspect
            SPApplyPointCut.aspectOf().noWaitAnr(new c$AjcClosure1(new Object[]{this, edit, joinPoint}).linkClosureAndJoinPoint(4112));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Order matters for d: the string and JSON calls only queue records and a(tag) sends them, so
     * a(tag) must come last.
     */
    private void a(b handler, String data, String json) {
        handler.a(data, this.b_3);
        handler.b(json, this.b_3);
        handler.a(this.b_3);
    }

    /**
     * Count records are all sent before timed records, since the d handler finishes before the e
     * handler starts.
     */
    private void a(String recordList, String timedRecords, String fileContent) {
        a(new d(), recordList, fileContent);
        a(new e(), timedRecords, fileContent);
    }

    private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("", c.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("", joinPointFactory.makeMethodSig("", "", "", "", "", "", ""), 0);
    }

    /**
     * Body the aspect runs when it proceeds; this is the only place the editor is applied.
     */
    static final void apply_aroundBody0(c task, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        editor.apply();
    }

    /**
     * Empties three preference stores and then calls f.g.d.b; a() runs this before parsing
     * anything it read.
     */
    private void b(Context context) {
        a(context, StringCrypto.decryptString(""));
        a(context, StringCrypto.decryptString(""));
        a(context, StringCrypto.decryptString(""));
        c(context);
    }

    private void c(Context context) {
        com.huawei.hianalytics.f.g.d.b(context, StringCrypto.decryptString(""));
    }

    public void a() {
        String tag;
        String message;
        SharedPreferences preferences = g.b(this.a, StringCrypto.decryptString(""));
        if (preferences == null) {
            tag = StringCrypto.decryptString("");
            message = "";
        } else {
            String recordList = a(preferences, StringCrypto.decryptString(""));
            String timedRecords = a(preferences, StringCrypto.decryptString(""));
            String fileContent = a(this.a);
            b(this.a);
            // Logs and stops only when all three sources are empty; if any one is non-empty, all
            // three go to the handlers.
            if (TextUtils.isEmpty(recordList) && TextUtils.isEmpty(timedRecords) && TextUtils.isEmpty(fileContent)) {
                tag = StringCrypto.decryptString("");
                message = "";
            } else {
                a(recordList, timedRecords, fileContent);
                return;
            }
        }
        com.huawei.hianalytics.g.b.b(tag, StringCrypto.decryptString(message));
    }

    @Override
    public void run() {
        a();
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave a method that declares none; the
     * return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
