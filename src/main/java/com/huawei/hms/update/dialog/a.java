/*
 * Base for update-flow delegates running in a bridge activity, which is held weakly.
 * onBridgeActivityCreate reads a serialized u from the launching intent and copies its values into
 * fields. A subclass then either shows dialogs through d_4 or hands control to a child delegate b
 * with a(boolean); once e is set, destroy, configuration and key events go to that child. b(int,
 * int) ends the flow: it reports via a(int, int), sets RESULT_OK with the class name and code, and
 * finishes the activity.
 */
package com.huawei.hms.update.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.huawei.hms.support.log.a_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.download.ipc.StringCrypto;

public abstract class a implements com.huawei.hms.activity.a {
    public WeakReference<Activity> a_10;

    protected u c = null;

    protected b d_4 = null;

    public com.huawei.hms.activity.a b;

    protected boolean e = false;

    /**
     * Status code a subclass sets (l uses 5), passed as the second argument to a(int, int) and
     * b(int, int); it is -1 until then.
     */
    protected int f_3 = -1;

    protected int i;


    protected String h_3 = null;

    protected String g = null;

    protected String j_3 = null;



    protected Activity a() {
        return this.a_10 == null ? null : a_10.get();
    }

    @Override
    public void onBridgeActivityCreate(Activity activity) {
        this.a_10 = new WeakReference<>(activity);

        if (c == null) {
            Intent intent = activity.getIntent();
            if (intent == null) {
                return;
            }
            // The extra's key comes from StringCrypto. An intent without the extra leaves c null
            // and every field unset, which l checks after calling super.
            c = (u)intent.getSerializableExtra(StringCrypto.decryptString(""));
            if (c == null) {

                return;
            }
        }


        this.g = c.b();
        this.h_3 = c.e();
        this.i = c.c();
        this.j_3 = c.d();

        // Each activity creation starts with no child delegate, so events stay with this class
        // until a(boolean) succeeds.
        b = null;
        e = false;
        f_3 = -1;

    }

    @Override
    public void onBridgeActivityDestroy() {
        // The activity reference is dropped before dismissing, so any a() call made during the
        // dismissal returns null.
        a_10 = null;
        b();

        if (e && b != null) {
            b.onBridgeActivityDestroy();
        }
    }

    @Override
    public void onBridgeConfigurationChanged() {
        if (e && b != null) {
            b.onBridgeConfigurationChanged();
        } else {
            if (d_4 == null) {
                return;
            }
            // The current dialog's class is kept, the dialog is dismissed, and the subclass is
            // asked to show a new instance of that class, so it is rebuilt under the new
            // configuration.
            Class cls = d_4.getClass();
            d_4.c();
            d_4 = null;
            a(cls);
        }
    }

    abstract void a(Class<? extends b> cls);

    public void a(b updateDialog) {
    }

    public void b(b updateDialog) {
    }

    protected void b() {
        if (d_4 == null) {
            return;
        }

        // If dismiss throws IllegalStateException, d_4 stays set and only a log entry is written;
        // inside the catch, the exception variable hides the boolean field e.
        try {
            d_4.c();
            d_4 = null;
        } catch (IllegalStateException e) {

            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.getMessage());
        }
    }

    protected void a(int i, int i2) {
        if (com.huawei.hms.support.b.a.a().b()) {
            return;
        }

        Activity activity = a();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        int versionCode = new com.huawei.hms.c.g(activity).b(g);
        Map<String, String> map = new HashMap<>();
        map.put(StringCrypto.decryptString(""), activity.getPackageName());
        map.put(StringCrypto.decryptString(""), g);
        map.put(StringCrypto.decryptString(""), String.valueOf(versionCode));
        map.put(StringCrypto.decryptString(""), String.valueOf(20603301));
        map.put(StringCrypto.decryptString(""), com.huawei.hms.c.j.a((Context) activity));
        map.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        map.put(StringCrypto.decryptString(""), String.valueOf(i2));
        map.put(StringCrypto.decryptString(""), String.valueOf(com.huawei.hms.c.f.a(activity)));
        map.put(StringCrypto.decryptString(""), c(i, i2));

        com.huawei.hms.support.b.a.a().a(activity, StringCrypto.decryptString(""), map);
    }

    /**
     * Status 0, 4, 5 and 6 each put their own StringCrypto prefix before the code; any other
     * status returns the code alone, e.g. code 8 with status 2 gives "8".
     */
    private String c(int code, int statusCode) {
        String strInt = String.valueOf(code);
        switch (statusCode) {
            case 0:
                return StringCrypto.decryptString("") + strInt;
            case 1:
            case 2:
            case 3:
            default:
                return strInt;
            case 4:
                return StringCrypto.decryptString("") + strInt;
            case 5:
                return StringCrypto.decryptString("") + strInt;
            case 6:
                return StringCrypto.decryptString("") + strInt;
        }
    }

    protected boolean a(boolean z) {
        Activity activity = a();
        if (activity == null) {
            return false;
        }

        // Trace: the list [5, 6] loses its head and becomes [6]. a(ArrayList) then builds the
        // class for 6, and the trimmed list is written back into c before the child starts, so the
        // child sees only the remaining entries.
        ArrayList arrayList = c.f();

        if (arrayList.size() > 0) {
            arrayList.remove(0);
        }

        if (b == null) {
            a(arrayList);
        }

        // Failure to resolve or instantiate the child leaves e false, so the caller must end the
        // flow itself, as l does with b(8, ...).
        if (b == null) {
            return false;
        }

        e = true;
        c.a(arrayList);
        c.b(z);
        b.onBridgeActivityCreate(activity);

        return true;
    }

    private void a(ArrayList<Integer> arrayList) {
        String actionName = null;
        if (arrayList != null &&
                arrayList.size() > 0) {
            actionName = a(arrayList.get(0).intValue());
        }

        if (actionName == null) {
            return;
        }

        // An unmapped status yields an empty name, which Class.forName rejects with
        // ClassNotFoundException. That error, and any cast or construction error, is logged and
        // leaves b null.
        try {
            b = (com.huawei.hms.activity.a)Class.forName(actionName).asSubclass(com.huawei.hms.activity.a.class).newInstance();
        } catch (ClassCastException | InstantiationException |
                IllegalAccessException | ClassNotFoundException e) {

            a_2.d(StringCrypto.decryptString(""), StringCrypto.decryptString("") + e.getMessage());
        }
    }

    protected void b(int i, int i2) {
        Activity activity = this.a();
        if (activity != null && !activity.isFinishing()) {
            a(i, i2);

            Intent intent = new Intent();
            intent.putExtra(StringCrypto.decryptString(""), getClass().getName());
            intent.putExtra(StringCrypto.decryptString(""), i);

            // -1 is Activity.RESULT_OK. The intent carries the concrete subclass's name and the
            // code.
            activity.setResult(-1, intent);
            activity.finish();
        }
    }

    @Override
    public void onKeyUp(int i, KeyEvent keyEvent) {
        if (e && b != null) {
            b.onKeyUp(i, keyEvent);
        }
    }


    protected boolean a(String packageName, int minVersion) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }

        Activity activity = this.a();
        if (activity == null || activity.isFinishing()) {
            return false;
        }

        // True only when the number com.huawei.hms.c.g gives for the package is at least
        // minVersion.
        return (new com.huawei.hms.c.g(activity)).b(packageName) >= minVersion;
    }

    // Maps an update type to the class name of the delegate that handles it.
    public static String a(int status) {
        // Status 5 maps to l, the delegate that sets f_3 to 5.
        switch (status) {
            case 0:
                return s.class.getName();
            case 4:
                return k.class.getName();
            case 5:
                return l.class.getName();
            case 6:
                return v.class.getName();
        }

        return "";
    }
}
