package app.download.ipc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.baidu.mobads.AppActivity;
import com.baidu.mobads.command.XAdCommandExtraInfo;
import com.baidu.mobads.command.XAdLandingPageExtraInfo;
import com.baidu.mobads.core.b;
import com.baidu.mobads.core.g;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.utils.d;
import com.baidu.mobads.utils.n;
import com.baidu.mobads.vo.XAdInstanceInfo;

import dalvik.system.DexClassLoader;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

// Forwards activity callbacks by reflection to a class loaded through a DexClassLoader.
public class AdActivityProxy {
    private static Class<?> adClass;
    private static boolean remoteMode;
    private Object adInstance;
    private Method[] methods = null;
    private Activity activity;
    private static AppActivity.ccc colorConfig;

    private static AtomicBoolean running = new AtomicBoolean(false);

    public AdActivityProxy(Activity act) {
        activity = act;
    }

    public AdActivityProxy() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public static final String instanceInfoKey = StringCrypto.decryptString("");
    public static final String commandInfoKey = StringCrypto.decryptString("");
    public static final String landingInfoKey = StringCrypto.decryptString("");
    public static final String extraInfoKey = StringCrypto.decryptString("");

    public static void setRemote(boolean remote) {
        remoteMode = remote;
    }

    public static boolean isRunning() {
        return running.get();
    }

    public static void setRunning(boolean running) {
        AdActivityProxy.running.set(running);
    }

    private Method findMethod(String methodName) {
        if (methods == null) return null;
        for (Method method : methods) {
            if (method.getName().equals(methodName)) {
                method.setAccessible(true);
                return method;
            }
        }
        return null;
    }

    public void invokeStatic(String methodName, Object... params) {
        try {
            n.a().d(methodName, (params == null ? 0 : params.length), params);
            Method m = findMethod(methodName);
            if (m != null) {
                if (params == null || params.length == 0) {
                    m.invoke(null);
                } else {
                    m.invoke(null, params);
                }
            }
        } catch (Exception e) {
            n.a().d(e);
        }
    }

    private void invokeInstance(String methodName, Object... params) {
        try {
            n.a().d(methodName, (params == null ? 0 : params.length), params);
            Method m = findMethod(methodName);
            if (m != null) {
                if (params == null || params.length == 0) {
                    m.invoke(adInstance);
                } else {
                    m.invoke(adInstance, params);
                }
            }
        } catch (Exception e) {
            n.a().d(e);
        }
    }

    private boolean invokeBoolean(String methodName, Object... params) {
        try {
            n.a().d(methodName, (params == null ? 0 : params.length), params);
            Method m = findMethod(methodName);
            if (m != null) {
                if (params == null || params.length == 0) {
                    return (boolean) m.invoke(adInstance);
                } else {
                    return (boolean) m.invoke(adInstance, params);
                }
            }
        } catch (Exception e) {
            n.a().d(e);
        }
        return false;
    }

    private Object invokeObject(String methodName, Object... params) {
        try {
            n.a().d(methodName, (params == null ? 0 : params.length), params);
            Method m = findMethod(methodName);
            if (m != null) {
                if (params == null || params.length == 0) {
                    return m.invoke(adInstance);
                } else {
                    return m.invoke(adInstance, params);
                }
            }
        } catch (Exception e) {
            n.a().d(e);
        }
        return null;
    }

    public boolean onKeyDown(KeyEvent keyEvent) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, keyEvent);
    }

    public boolean onTouchEvent(MotionEvent event) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, event);
    }

    public boolean onTrackballEvent(MotionEvent event) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, event);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, requestCode, resultCode, data);
    }

    public void onApplyThemeResource(Resources.Theme theme, int resId, boolean first) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, theme, resId, first);
    }

    public void onTitleChanged(Activity activity, CharSequence title) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, activity, title);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, newConfig);
    }


    public void onDestroy() {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName);
    }

    public boolean onContextItemSelected(MenuItem item) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, item);
    }

    public void onOptionsMenuClosed(Menu menu) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, menu);
    }

    public void onCreate(Bundle savedInstanceState) {
        try {
            running.set(true);
            Intent intent = activity.getIntent();
            if (intent != null) {
                intent.setExtrasClassLoader(this.getClass().getClassLoader());
                colorConfig = ((AppActivity.ccc) intent.getSerializableExtra(StringCrypto.decryptString("")));
                remoteMode = intent.getBooleanExtra(StringCrypto.decryptString(""), true);
            }
            d v = new d();
            intent.putExtra(StringCrypto.decryptString(""), v.webviewMultiProcess(activity));
            if (AppActivity.ccc()) {
                if (intent.getParcelableExtra(extraInfoKey) == null) {
                    XAdLandingPageExtraInfo lpInfo = new XAdLandingPageExtraInfo(null, new XAdInstanceInfo(new JSONObject()));
                    populateFields(XAdLandingPageExtraInfo.class,lpInfo, activity.getIntent().getStringExtra(landingInfoKey));
                    populateFields(XAdCommandExtraInfo.class,lpInfo, activity.getIntent().getStringExtra(commandInfoKey));
                    populateFields(XAdInstanceInfo.class, lpInfo.getAdInstanceInfo(), activity.getIntent().getStringExtra(instanceInfoKey));
                    intent.putExtra(extraInfoKey, lpInfo);
                }
            }
            String classPath = StringCrypto.decryptString("");
            DexClassLoader loader = b.d();
            if (loader == null) {
                adClass = (loadClass(classPath));
            } else {
                adClass = (Class.forName(classPath, true, loader));

            }
            methods = adClass.getDeclaredMethods();
            adInstance = adClass.getConstructor(Activity.class).newInstance(activity);
            invokeStatic(StringCrypto.decryptString(""), remoteMode);
            invokeStatic(StringCrypto.decryptString(""), colorConfig.closeColor, colorConfig.titleColor, colorConfig.progressColor, colorConfig.backgroundColor);
            n.a().d(classPath, adClass, adInstance);
        } catch (Exception e) {
            n.a().e(e);
        }
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, savedInstanceState);
    }

    public Class<?> loadClass(String classPath) {
        IXAdLogger logSerivce = n.a();
        Class<?> clz = null;
        ClassLoader cl = this.getClass().getClassLoader();
        try {
            String extraDirs = g.a(activity);
            String dexOutPutDir = activity.getFilesDir().getAbsolutePath();
            DexClassLoader classLoader = new DexClassLoader(extraDirs, dexOutPutDir, null, cl);
            clz = Class.forName(classPath, true, classLoader);
        } catch (Exception e) {
            logSerivce.e(e);
        }
        logSerivce.i(StringCrypto.decryptString("") + clz);
        return clz;
    }

    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, menu, v, menuInfo);
    }

    public CharSequence getTitle() {
        String methodName = StringCrypto.decryptString("");
        return (CharSequence) invokeObject(methodName);
    }

    public Dialog onCreateDialog(int id) {
        String methodName = StringCrypto.decryptString("");
        Dialog dialog = (Dialog) invokeObject(methodName, id);
        if (dialog != null) {
            return dialog;
        }
        return null;
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, menu);
    }

    public boolean onMenuOpened(int featureId, Menu menu) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, featureId, menu);
    }

    public View findViewById(int id) {
        View view = null;
        try {
            view = (View) invokeObject(StringCrypto.decryptString(""), id);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return view;
    }


    public boolean drawBitmap(Bitmap bmp, Canvas canvas) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, bmp, canvas);
    }

    public View onCreateView(String parent, Context context, AttributeSet aSet) {
        View result = null;
        try {
            String methodName = StringCrypto.decryptString("");
            result = (View) invokeObject(methodName, parent, context, aSet);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return result;
    }

    public void onStop() {
        try {
            d v = new d();
            boolean webxmultiProcess = v.webviewMultiProcess(activity);
            if (webxmultiProcess) {
                final Intent intent = new Intent();
                intent.setAction(StringCrypto.decryptString(""));
                activity.sendBroadcast(intent);
            }
        } catch (Exception e) {
        }

        if (this.activity != null) {
            final Intent intent = new Intent();
            intent.setAction(StringCrypto.decryptString(""));
            this.activity.sendBroadcast(intent);
        }

        running.set(false);
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName);
    }

    public boolean onKeyDownCode(int keyCode, KeyEvent event) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, keyCode, event);
    }

    public boolean onKeyMultiple(int keyCode, int repeatCount, KeyEvent event) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, keyCode, repeatCount, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, keyCode, event);
    }

    public void onResume() {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName);
    }

    public boolean onMenuItemSelectedPanel(int featureId, MenuItem item) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, featureId, item);
    }

    public boolean onPreparePanel(int featureId, Menu menu) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, featureId, menu);
    }

    public void onNewIntent(Intent intent) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, intent);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, item);
    }

    public void onMenuChanged(Menu menu) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, menu);
    }

    public void onPanelClosed(int featureId, Menu menu) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, featureId, menu);
    }

    public void onStart() {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName);
    }

    public void onSaveInstanceState(Bundle outState) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, outState);
    }

    public void onPostResume() {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName);
    }

    public void onPrepareDialog(int id, Dialog dialog) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, id, dialog);
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, menu);
    }

    public boolean onCreatePanelMenu(int featureId, View view, Menu menu) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, featureId, view, menu);
    }

    public void onRestart() {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, savedInstanceState);
    }

    public void onPause() {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName);
    }

    public Object getInstance() {
        String methodName = StringCrypto.decryptString("");
        return invokeObject(methodName);
    }

    public void onPostCreate(Bundle savedInstanceState) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, savedInstanceState);
    }

    public boolean onSearchRequested() {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName);
    }

    public void onUserLeaveHint() {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName);
    }

    public void onAttachedToWindow() {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName);
    }

    public void onTextChanged(CharSequence c, int i) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, c, i);
    }

    public boolean onHoverEvent(MotionEvent event) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, event);
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        String methodName = StringCrypto.decryptString("");
        return invokeBoolean(methodName, event);
    }

    public void onDetachedFromWindow() {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName);
    }

    public void onLowMemory() {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName);
    }

    public void onWindowAttributesChanged(WindowManager.LayoutParams params) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, params);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        String methodName = StringCrypto.decryptString("");
        invokeInstance(methodName, hasFocus);
    }

    public static String dumpFields(Class<?> c, Object o) {
        JSONObject j = new JSONObject();
        try {
            for (Field field : c.getDeclaredFields()) {
                String name =null;
                try {
                    Field fld = field;
                    fld.setAccessible(true);
                    name = fld.getName();
                    Class clzType = fld.getType();
                    if (isSupportedType(clzType)) {
                        j.put(name, fld.get(o));
                    }
                }catch (Exception e) {
                    n.a().e(""+name);
                    n.a().e(e);
                }
            }
            return j.toString();
        }catch (Exception e) {
            n.a().e(e);
            return "";
        }
    }


    private static void populateFields(Class<?> c, Object o, String data) {
        try {
            JSONObject j = new JSONObject(data);
            for (Field field : c.getDeclaredFields()) {
                String name = null;
                try {
                    Field fld = field;
                    fld.setAccessible(true);
                    name = fld.getName();
                    Class clzType = fld.getType();
                    if (!j.isNull(name) && isSupportedType(clzType)) {
                        fld.set(o, j.get(name));
                    }
                } catch (Exception e) {
                    n.a().e(""+name);
                    n.a().e(e);
                }
            }

        }catch (Exception e) {
            n.a().e(e);
        }
    }

    private static boolean isSupportedType(Class<?> c) {
        if (c == null) return false;
        return c.equals(String.class) || c.equals(Integer.class) ||c.equals(int.class)
                || c.equals(Boolean.class) ||c.equals(boolean.class) ||c.equals(Double.class)
                ||c.equals(double.class) ||c.equals(Long.class) ||c.equals(long.class)
                ||c.equals(JSONArray.class) ||c.equals(JSONObject.class);
    }
}
