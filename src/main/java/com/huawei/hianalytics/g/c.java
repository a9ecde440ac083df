/*
 * Filters log entries by a minimum level and passes each entry's rendered text to the static f
 * instance. Until a(Context,int,String) sets the level and tag and sets d, a(int) returns false
 * for every level.
 */
package com.huawei.hianalytics.g;

import android.content.Context;

import app.download.ipc.StringCrypto;

public class c {

    private static f a = com.huawei.hianalytics.g.d.a();
    private int b = 4;
    private boolean d = false;
    private String c;

    private g b(int level, String tag, String message) {
        // 7 is the stack frame index reported as the source location
        g entry = new g(7, c, level, tag);
        entry.a(message);
        return entry;
    }

    public void a(int level, String tag, String message) {
        if (a(level)) {
            g entry = b(level, tag, message);
            // Header and body are joined with no separator here, but a(String,String) puts a
            // newline between them; the body already starts with a space.
            String content = entry.a() + entry.b();
            a.a(content, level, tag, message);
        }
    }

    public void a(Context context, int level, String tag) {
        this.b = level;
        this.c = tag;
        a.a(context, StringCrypto.decrypt(""));
        d = true;
    }

    /**
     * Skips the a(int) check, so this writes at level 4 even before initialisation or below the
     * minimum level.
     */
    public void a(String tag, String message) {
        g entry = b(4, tag, message);
        String content = entry.a() + "\n" + entry.b();
        a.a(content, 4, tag, message);
    }

    public boolean a(int level) {
        // Example: after initialisation with level 5, a(4) is false, while a(5) and a(6) are true.
        return d && level >= b;
    }
}
