package app.ads;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.eldedor.android.mediation.sdk.MediationManager;

import java.util.HashMap;
import java.util.Map;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class PrefCacheProvider extends ContentProvider {
    private static final String uriPathPrefix = StringCrypto.decryptString("");
    
    private static final String uriPathSuffix = StringCrypto.decryptString("");
    
    private static final String prefsName = StringCrypto.decryptString("");
    
    private static final String legacyPrefsName = StringCrypto.decryptString("");
    
    private static HashMap<String, Object> memoryCache = new HashMap<>();
    
    private PrefWriteHandler writeHandler;
    
    @Override
    public boolean onCreate() {
        HandlerThread thread = new HandlerThread(StringCrypto.decryptString(""));
        thread.start();
        
        Context context = getContext();
        SharedPreferences prefs = context != null ? context.getSharedPreferences(prefsName, Context.MODE_PRIVATE) : null;
        
        writeHandler = new PrefWriteHandler(thread.getLooper(), prefs);
        
        return true;
    }
    
    @Override
    public String getType(@NonNull Uri uri) {
        return StringCrypto.decryptString("");
    }
    
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues contentValues) {
        if (getContext() == null) {
            return null;
        }
        
        for (Map.Entry<String, Object> entry : contentValues.valueSet()) {
            Object value = entry.getValue();
            String key = entry.getKey();
            if (value == null) {
                writeHandler.enqueueRemove(key);
            } else if (value instanceof String) {
                writeHandler.enqueuePutString(key, (String) value);
            } else if (value instanceof Boolean) {
                writeHandler.enqueuePutBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                writeHandler.enqueuePutLong(key, (Long) value);
            } else if (value instanceof Integer) {
                writeHandler.enqueuePutInt(key, (Integer) value);
            } else if (value instanceof Float) {
                writeHandler.enqueuePutFloat(key, (Float) value);
            }
            if (value == null) {
                memoryCache.remove(key);
            } else {
                memoryCache.put(key, value);
            }
        }
        
        return null;
    }
    
    @Override
    public Cursor query(@NonNull Uri uri, String[] strings, String s, String[] strings1, String s1) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        
        String key = uri.getPathSegments().get(1);
        String valueType = uri.getPathSegments().get(2);
        
        MatrixCursor cursor = new MatrixCursor(new String[]{key});
        
        Object value = null;
        boolean hasCache = memoryCache.containsKey(key);
        if (hasCache) {
            value = memoryCache.get(key);
        }
        if (value != null) {
            cursor.newRow().add(value);
            return cursor;
        }
        
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Key not in the current prefs yet: copy it over from the legacy prefs
        if (!prefs.contains(key)) {
            SharedPreferences oldPrefs = context.getSharedPreferences(legacyPrefsName, Context.MODE_PRIVATE);
            if (!oldPrefs.contains(key)) {
                return cursor;
            }
            
            Object oldValue = null;
            if (StringCrypto.decryptString("").equals(valueType)) {
                oldValue = oldPrefs.getString(key, null);
                writeHandler.enqueuePutString(key, (String) oldValue);
            } else if (StringCrypto.decryptString("").equals(valueType)) {
                oldValue = oldPrefs.getBoolean(key, false);
                writeHandler.enqueuePutBoolean(key, (Boolean) oldValue);
            } else if (StringCrypto.decryptString("").equals(valueType)) {
                oldValue = oldPrefs.getLong(key, 0);
                writeHandler.enqueuePutLong(key, (Long) oldValue);
            } else if (StringCrypto.decryptString("").equals(valueType)) {
                oldValue = oldPrefs.getInt(key, 0);
                writeHandler.enqueuePutInt(key, (Integer) oldValue);
            } else if (StringCrypto.decryptString("").equals(valueType)) {
                oldValue = oldPrefs.getFloat(key, 0);
                writeHandler.enqueuePutFloat(key, (Float) oldValue);
            }
            if (oldValue != null) {
                memoryCache.put(key, oldValue);
            }
            
            try {
                HashMap<String, String> map = new HashMap<>();
                map.put(StringCrypto.decryptString(""), key);
                map.put(StringCrypto.decryptString(""), valueType);
            } catch (Exception e) {
            
            }

        }
        
        if (StringCrypto.decryptString("").equals(valueType)) {
            value = prefs.getString(key, null);
        } else if (StringCrypto.decryptString("").equals(valueType)) {
            value = prefs.getBoolean(key, false) ? Integer.valueOf(1) : Integer.valueOf(0);
        } else if (StringCrypto.decryptString("").equals(valueType)) {
            value = prefs.getLong(key, 0);
        } else if (StringCrypto.decryptString("").equals(valueType)) {
            value = prefs.getInt(key, 0);
        } else if (StringCrypto.decryptString("").equals(valueType)) {
            value = prefs.getFloat(key, 0);
        }
        if (value != null) {
            memoryCache.put(key, value);
            cursor.newRow().add(value);
        }
        
        return cursor;
    }
    
    public static Uri buildUri(String key, String type) {
        return Uri.parse(StringCrypto.decryptString("") + MediationManager.sHostContext.getPackageName() + StringCrypto.decryptString("")
                + uriPathPrefix + StringCrypto.decryptString("") + uriPathSuffix)
                .buildUpon()
                .appendPath(key)
                .appendPath(type)
                .build();
    }
    
    @Override
    public int delete(@NonNull Uri uri, String s, String[] strings) {
        return 0;
    }
    
    @Override
    public int update(@NonNull Uri uri, ContentValues contentValues, String s, String[] strings) {
        return 0;
    }
    
    
    public static class PrefWriteHandler extends Handler {
        
        private static final int MSG_REMOVE = 1;
        private static final int MSG_PUT_LONG = 2;
        private static final int MSG_PUT_INT = 3;
        private static final int MSG_PUT_STRING = 4;
        private static final int MSG_PUT_BOOLEAN = 5;
        private static final int MSG_PUT_FLOAT = 6;
        
        private static final String KEY_NAME = StringCrypto.decryptString("");
        private static final String KEY_VALUE = StringCrypto.decryptString("");
        
        private SharedPreferences prefs;
        
        public PrefWriteHandler(Looper looper, SharedPreferences prefs) {
            super(looper);
            this.prefs = prefs;
        }
        
        @SuppressLint("ApplySharedPref")
        @Override
        public void handleMessage(Message msg) {
            if (prefs == null) {
                return;
            }
            
            Bundle bundle = msg.getData();
            if (bundle == null) {
                return;
            }
            
            String name = bundle.getString(KEY_NAME);
            if (TextUtils.isEmpty(name)) {
                return;
            }
            
            int what = msg.what;
            try {
                if (what == MSG_REMOVE) {
                    prefs.edit().remove(name).commit();
                } else if (what == MSG_PUT_LONG) {
                    long longValue = bundle.getLong(KEY_VALUE);
                    prefs.edit().putLong(name, longValue).commit();
                } else if (what == MSG_PUT_INT) {
                    int intValue = bundle.getInt(KEY_VALUE);
                    prefs.edit().putInt(name, intValue).commit();
                } else if (what == MSG_PUT_STRING) {
                    String string = bundle.getString(KEY_VALUE);
                    prefs.edit().putString(name, string).commit();
                } else if (what == MSG_PUT_BOOLEAN) {
                    boolean booleanValue = bundle.getBoolean(KEY_VALUE);
                    prefs.edit().putBoolean(name, booleanValue).commit();
                } else if (what == MSG_PUT_FLOAT) {
                    float floatValue = bundle.getFloat(KEY_VALUE);
                    prefs.edit().putFloat(name, floatValue).commit();
                }
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }
        
        public void enqueuePutLong(String name, long value) {
            Message message = new Message();
            message.what = MSG_PUT_LONG;
            Bundle bundle = new Bundle();
            bundle.putString(KEY_NAME, name);
            bundle.putLong(KEY_VALUE, value);
            message.setData(bundle);
            sendMessage(message);
        }
        
        public void enqueuePutInt(String name, int value) {
            Message message = new Message();
            message.what = MSG_PUT_INT;
            Bundle bundle = new Bundle();
            bundle.putString(KEY_NAME, name);
            bundle.putInt(KEY_VALUE, value);
            message.setData(bundle);
            sendMessage(message);
        }
        
        public void enqueuePutString(String name, String value) {
            Message message = new Message();
            message.what = MSG_PUT_STRING;
            Bundle bundle = new Bundle();
            bundle.putString(KEY_NAME, name);
            bundle.putString(KEY_VALUE, value);
            message.setData(bundle);
            sendMessage(message);
        }
        
        public void enqueuePutFloat(String name, float value) {
            Message message = new Message();
            message.what = MSG_PUT_FLOAT;
            Bundle bundle = new Bundle();
            bundle.putString(KEY_NAME, name);
            bundle.putFloat(KEY_VALUE, value);
            message.setData(bundle);
            sendMessage(message);
        }
        
        public void enqueuePutBoolean(String name, boolean value) {
            Message message = new Message();
            message.what = MSG_PUT_BOOLEAN;
            Bundle bundle = new Bundle();
            bundle.putString(KEY_NAME, name);
            bundle.putBoolean(KEY_VALUE, value);
            message.setData(bundle);
            sendMessage(message);
        }
        
        public void enqueueRemove(String name) {
            Message message = new Message();
            message.what = MSG_REMOVE;
            Bundle bundle = new Bundle();
            bundle.putString(KEY_NAME, name);
            message.setData(bundle);
            sendMessage(message);
        }
    }
}
