/*
 * Carries out the click action of one push message: the constructor stores a Context and a message
 * object, and a() picks a handler by comparing the message's k() value with fixed strings.
 * Handlers either open an app (g), run a check in d() that leads to g() or to a store-style launch
 * in e() with a URL fallback in f(), or start a view intent built from message fields (b, c). Each
 * handler catches exceptions and logs them rather than letting them propagate. The static
 * a(String) tests a type against the six entries of a_10 without needing an instance.
 */
package com.huawei.hms.support.api.push.a.a;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.huawei.hms.support.log.a_2;

import java.util.ArrayList;
import java.util.List;

import app.download.ipc.StringCrypto;

public class a {
    private Context b;
    private com.huawei.hms.support.api.push.a.b.a c;
    /**
     * Six fixed entries, built once when the class loads; only the static a(String) reads them.
     */
    private static final String[] a_10 = new String[]{StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString(""), StringCrypto.decryptString("")};

    /**
     * Neither argument is checked here; a() checks both for null before any handler runs.
     */
    public a(Context context, com.huawei.hms.support.api.push.a.b.a message) {
        this.b = context;
        this.c = message;
    }

    /**
     * Linear scan over a_10 that returns at the first equal entry; the argument is passed to
     * equals, so a null type finds no match and gives false.
     */
    public static boolean a(String type) {
        for(int i = 0; i < a_10.length; ++i) {
            if (a_10[i].equals(type)) {
                return true;
            }
        }

        return false;
    }

    public void a() {
        a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        // Without this guard, every handler would throw on the first use of the context or
        // message; here the call is only logged.
        if (this.b == null || this.c == null) {
            a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else {
            // Branches are tried in order and the first equal value wins; two recognised values
            // only log at level c, and any other value, including null, falls through to the final
            // log line.
            if (StringCrypto.decryptString("").equals(this.c.k())) {
                this.d();
            } else if (StringCrypto.decryptString("").equals(this.c.k())) {
                this.g();
            } else if (StringCrypto.decryptString("").equals(this.c.k())) {
                this.c();
            } else if (StringCrypto.decryptString("").equals(this.c.k())) {
                this.b();
            } else if (StringCrypto.decryptString("").equals(this.c.k())) {
                a_2.c(StringCrypto.decryptString(""), this.c.k() + StringCrypto.decryptString(""));
            } else if (StringCrypto.decryptString("").equals(this.c.k())) {
                a_2.c(StringCrypto.decryptString(""), this.c.k() + StringCrypto.decryptString(""));
            } else {
                a_2.a(StringCrypto.decryptString(""), this.c.k() + StringCrypto.decryptString(""));
            }

        }
    }

    /**
     * Starts a view activity whose data is a fixed prefix followed by o(); NEW_TASK is set because
     * the stored Context need not be an Activity, and a failure such as no matching activity is
     * logged, not thrown.
     */
    private void b() {
        a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

        try {
            Intent intent = new Intent();
            intent.setAction(StringCrypto.decryptString("")).setData(Uri.parse(StringCrypto.decryptString("") + this.c.o())).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.b.startActivity(intent);
        } catch (Exception e) {
            a_2.a(StringCrypto.decryptString(""), e.toString(), e);
        }

    }

    private void c() {
        a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

        try {
            // With no p() value there is nothing to put in the data URI, so the method returns
            // without starting anything.
            if (this.c.p() == null) {
                return;
            }

            Intent intent = new Intent();
            // Uri.fromParts uses p() as the scheme-specific part with no fragment, q() and r() go
            // in as extras, and setPackage limits resolution to one fixed package.
            intent.setAction(StringCrypto.decryptString("")).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.fromParts(StringCrypto.decryptString(""), this.c.p(), (String)null)).putExtra(StringCrypto.decryptString(""), this.c.q()).putExtra(StringCrypto.decryptString(""), this.c.r()).setPackage(StringCrypto.decryptString(""));
            this.b.startActivity(intent);
        } catch (Exception e) {
            a_2.a(StringCrypto.decryptString(""), e.toString(), e);
        }

    }

    /**
     * The helper c(context, s()) decides the route: true opens the app through g(); false goes to
     * e() and, when e() cannot resolve an intent, on to f().
     */
    private void d() {
        try {
            a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.c.s() + StringCrypto.decryptString("") + this.c.g());
            if (com.huawei.hms.support.api.push.a.d.a.c(this.b, this.c.s())) {
                this.g();
            } else {
                a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.c.s() + StringCrypto.decryptString("") + this.c.g());
                this.e();
            }
        } catch (Exception e) {
            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.toString());
        }

    }

    // Removes query parameters with filtered prefixes; drops the '?' when none remain.
    private String b(String url) {
        try {
            // Everything after the first '?' is treated as the query; with no '?' the URL is
            // returned untouched.
            int queryStart = url.indexOf(63);
            if (queryStart == -1) {
                return url;
            } else {
                String[] params = url.substring(queryStart + 1).split(StringCrypto.decryptString(""));
                List kept = new ArrayList();
                String[] paramArray = params;
                int count = params.length;

                for(int index = 0; index < count; ++index) {
                    String param = paramArray[index];
                    // A parameter is dropped when it starts with either of the two prefixes; all
                    // others keep their original order.
                    if (!param.startsWith(StringCrypto.decryptString("")) && !param.startsWith(StringCrypto.decryptString(""))) {
                        kept.add(param);
                    }
                }

                StringBuilder query = new StringBuilder();

                for(int i = 0; i < kept.size(); ++i) {
                    query.append((String)kept.get(i));
                    if (i < kept.size() - 1) {
                        query.append(StringCrypto.decryptString(""));
                    }
                }

                String result;
                // For a URL "base?A&B" where A is filtered and B kept, the result is "base?B";
                // when both are filtered the result is "base", with no trailing '?'.
                if (kept.size() == 0) {
                    result = url.substring(0, queryStart);
                } else {
                    result = url.substring(0, queryStart + 1) + query.toString();
                }

                a_2.a(StringCrypto.decryptString(""), StringCrypto.decryptString("") + result);
                return result;
            }
        } catch (RuntimeException e) {
            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return url;
        } catch (Exception e) {
            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            return url;
        }
    }

    private void e() {
        try {
            StringBuilder query = new StringBuilder();
            // The cleaned g() is appended, URI-encoded, only when it is non-empty; otherwise the
            // URI is just the prefix plus the package s().
            if (!TextUtils.isEmpty(this.c.g())) {
                query.append(StringCrypto.decryptString(""));
                query.append(Uri.encode(this.b(this.c.g())));
            }

            String uri = StringCrypto.decryptString("") + this.c.s() + query;
            Intent intent = new Intent(StringCrypto.decryptString(""));
            intent.setData(Uri.parse(uri));
            intent.setPackage(StringCrypto.decryptString(""));
            // Both intents carry the same data and action but target different packages;
            // preferredIntent is tried first, then intent, and f() runs only when the helper
            // accepts neither.
            Intent preferredIntent = new Intent(StringCrypto.decryptString(""));
            preferredIntent.setData(Uri.parse(uri));
            preferredIntent.setPackage(StringCrypto.decryptString(""));
            if (com.huawei.hms.support.api.push.a.d.a.a(this.b, StringCrypto.decryptString(""), preferredIntent)) {
                // MULTIPLE_TASK together with NEW_TASK lets the store page open in a task of its
                // own.
                preferredIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + preferredIntent.toURI());
                this.b.startActivity(preferredIntent);
            } else if (com.huawei.hms.support.api.push.a.d.a.a(this.b, StringCrypto.decryptString(""), intent)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + intent.toURI());
                this.b.startActivity(intent);
            } else {
                a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                this.f();
            }
        } catch (Exception e) {
            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e);
        }

    }

    private void f() {
        // Both start empty and stay so if parsing g() or reading a parameter throws, so the later
        // validity check picks the defaults.
        String primaryUrl = "";
        String fallbackUrl = "";

        try {
            Uri uri = Uri.parse(Uri.decode(this.c.g()));

            // Each parameter is read in its own try, so a failure on one still lets the other be
            // read.
            try {
                primaryUrl = uri.getQueryParameter(StringCrypto.decryptString(""));
            } catch (Exception e) {
                a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }

            try {
                fallbackUrl = uri.getQueryParameter(StringCrypto.decryptString(""));
            } catch (Exception e) {
                a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            }
        } catch (RuntimeException e) {
            a_2.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (Exception e) {
            a_2.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

        String target;
        // Which parameter is used depends on both b.a.a.a.c() and d() being true; each branch
        // falls back to its own default when the decoded value is not a valid URL, the second
        // default ending with the package s().
        if (com.huawei.hms.support.api.push.b.a.a.a.c() && com.huawei.hms.support.api.push.b.a.a.a.d()) {
            a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + primaryUrl);
            target = Uri.decode(primaryUrl);
            if (!URLUtil.isValidUrl(target)) {
                target = StringCrypto.decryptString("");
            }
        } else {
            a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + fallbackUrl);
            target = Uri.decode(fallbackUrl);
            if (!URLUtil.isValidUrl(target)) {
                target = StringCrypto.decryptString("") + this.c.s();
            }
        }

        a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + target);
        // The chosen URL is passed to the helper d(context, target), which opens it.
        com.huawei.hms.support.api.push.a.d.a.d(this.b, target);
    }

    private void g() {
        a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));

        try {
            a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + this.c.s() + StringCrypto.decryptString("") + this.c.g());
            // The helper's intent for the package s() is the default target; it is replaced only
            // by a parsed or action intent that the helper a(context, package, intent) accepts.
            Intent intent = com.huawei.hms.support.api.push.a.d.a.b(this.b, this.c.s());
            String intentUri = this.c.g();
            boolean resolvedFromUri = false;
            if (intentUri != null) {
                try {
                    Intent parsedIntent = Intent.parseUri(this.c.g(), 0);
                    // Clearing the selector makes resolution use this intent itself, so the
                    // package set below applies to it.
                    parsedIntent.setSelector(null);
                    // Strips the read, write, persistable and prefix URI-grant flags, so launching
                    // the parsed intent grants no URI permissions.
                    parsedIntent.setFlags(parsedIntent.getFlags() & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    parsedIntent.setPackage(this.c.s());
                    a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + parsedIntent.toURI());
                    // An explicit component in a different package is rejected outright; otherwise
                    // the helper decides whether the parsed intent is used.
                    if (parsedIntent.getComponent() != null && !parsedIntent.getComponent().getPackageName().equals(this.c.s())) {
                        resolvedFromUri = false;
                    } else {
                        resolvedFromUri = com.huawei.hms.support.api.push.a.d.a.a(this.b, this.c.s(), parsedIntent);
                    }
                    if (resolvedFromUri) {
                        intent = parsedIntent;
                    }
                } catch (RuntimeException e) {
                    a_2.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                } catch (Exception e) {
                    a_2.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            } else {
                // The action t() is tried only when there is no intent URI, and it replaces the
                // default only when the helper accepts it for the package s().
                if (this.c.t() != null) {
                    Intent actionIntent = new Intent(this.c.t());
                    if (com.huawei.hms.support.api.push.a.d.a.a(this.b, this.c.s(), actionIntent)) {
                        intent = actionIntent;
                    }
                }

                intent.setPackage(this.c.s());
            }

            if (intent == null) {
                a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return;
            }

            // A second, package-free check through the two-argument helper must pass before
            // anything is started.
            if (!com.huawei.hms.support.api.push.a.d.a.a(this.b, intent)) {
                a_2.c(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                return;
            }

            // A parsed intent keeps its own flags and only gains NEW_TASK; any other intent has
            // its flags replaced so an existing activity is reused and brought to the front.
            if (resolvedFromUri) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            }

            a_2.b(StringCrypto.decryptString(""), StringCrypto.decryptString("") + intent.toURI());
            this.b.startActivity(intent);
        } catch (RuntimeException e) {
            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } catch (Exception e) {
            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

    }
}
