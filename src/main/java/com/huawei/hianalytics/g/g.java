/*
 * Builds one log entry. The constructor captures the time, process id, thread id and the file and
 * line of one stack frame, and a(T) appends body text. a() and b() render the header and the
 * space-prefixed body separately, and toString joins them. The header has the form [time
 * level/name/tag pid:tid file:line].
 */
package com.huawei.hianalytics.g;

import java.text.SimpleDateFormat;
import java.util.Locale;

import app.download.ipc.StringCrypto;

public class g {
    private final StringBuilder j = new StringBuilder();
    private String f;
    private int i = 0;
    private String a = null;
    /**
     * Default tag, kept when the constructor receives a null tag.
     */
    private String b = StringCrypto.decrypt("");
    private int h;
    private int c = 0;
    private int g;
    private long d = 0;
    private long e = 0;

    g(int depth, String name, int level, String tag) {
        i = depth;
        a = name;
        c = level;
        if (tag != null) {
            b = tag;
        }
        // Capture runs in the constructor, so the time and location belong to the moment the entry
        // was created, not the moment it is rendered.
        c();
    }

    private StringBuilder a(StringBuilder sb) {
        String pattern = StringCrypto.decrypt("");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        sb.append('[');
        sb.append(simpleDateFormat.format(Long.valueOf(d)));
        String levelName = com.huawei.hianalytics.g.e.a(c);
        sb.append(' ');
        sb.append(levelName);
        sb.append('/');
        sb.append(a);
        sb.append('/');
        sb.append(b);
        sb.append(' ');
        sb.append(g);
        sb.append(':');
        sb.append(e);
        sb.append(' ');
        sb.append(f);
        sb.append(':');
        sb.append(h);
        sb.append(']');
        return sb;
    }

    private StringBuilder b(StringBuilder sb) {
        sb.append(' ');
        sb.append(j.toString());
        return sb;
    }

    private g c() {
        d = System.currentTimeMillis();
        Thread currentThread = Thread.currentThread();
        e = currentThread.getId();
        g = android.os.Process.myPid();
        StackTraceElement[] stackTrace = currentThread.getStackTrace();
        // The frame at index i is read only when the stack is deep enough; otherwise the file
        // stays null and the line stays 0 in the header.
        if (stackTrace.length > i) {
            StackTraceElement stackTraceElement = stackTrace[i];
            f = stackTraceElement.getFileName();
            h = stackTraceElement.getLineNumber();
        }
        return this;
    }

    public <T> g a(T content) {
        this.j.append(content);
        return this;
    }

    public String a() {
        StringBuilder sb = new StringBuilder();
        a(sb);
        return sb.toString();
    }

    public String b() {
        StringBuilder sb = new StringBuilder();
        b(sb);
        return sb.toString();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(4096);
        a(sb);
        b(sb);
        return sb.toString();
    }
}
