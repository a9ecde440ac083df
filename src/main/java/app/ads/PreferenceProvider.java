package app.ads;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.business.utils.SPApplyPointCut;

import app.download.ipc.ApplyPrefsTask;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import app.download.ipc.LogConfig;
import app.download.ipc.PreferenceValueType;
import app.download.ipc.PreferencesFactory;
import app.download.ipc.StringCrypto;

public class PreferenceProvider extends ContentProvider{
	private static final String TAG = StringCrypto.decryptString("");
	
	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		if (LogConfig.enabled) {
			Log.i(TAG, StringCrypto.decryptString("") + uri + StringCrypto.decryptString("") + selection);
			if (selectionArgs != null) {
				for (String selectionArg : selectionArgs) {
					Log.i(TAG, StringCrypto.decryptString("") + selectionArg);
				}
			}
		}
		
		String id = uri.getPathSegments().get(0);
		if (!TextUtils.isEmpty(selection)) {
			getPrefs(id).edit().remove(selection);
		} else {
			getPrefs(id).edit().clear();
		}
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		if (LogConfig.enabled) {
			Log.i(TAG, StringCrypto.decryptString("") + uri + StringCrypto.decryptString("") + values.toString() + StringCrypto.decryptString("") + selection);
			if (selectionArgs != null) {
				for (String selectionArg : selectionArgs) {
					Log.i(TAG, StringCrypto.decryptString("") + selectionArg);
				}
			}
		}
			
		String id = uri.getPathSegments().get(0);
		if (TextUtils.isEmpty(selection)) {
			return -1;
		}
		
		final Integer type = values.getAsInteger(StringCrypto.decryptString(""));
		final Object data = values.get(StringCrypto.decryptString(""));
		if (type >= 0 && type < PreferenceValueType.values().length) {
			PreferenceValueType.values()[type].recordValueInPreferences(getPrefs(id).edit(), selection, data);
		} else {
			return -1;
		}
		return 0;
	}
	
	private static JoinPoint.StaticPart joinPoint; static { initJoinPoint(); } private static void initJoinPoint() { Factory factory = new Factory("PreferenceProvider.java", PreferenceProvider.class); joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 71); }	@Override
	public Bundle call(String method, String id, Bundle extras) {
		try {
			if (StringCrypto.decryptString("").equals(method)) {
	
				final SharedPreferences.Editor edit = getPrefs(id).edit();
				JoinPoint joinPoint1 = Factory.makeJP(joinPoint, this, edit);SPApplyPointCut.aspectOf().noWaitAnr(new ApplyPrefsTask(new Object[] {this, edit, joinPoint1}).linkClosureAndJoinPoint(4112));

			} else if (StringCrypto.decryptString("").equals(method)) {
				getPrefs(id).edit().commit();
			}
			return super.call(method, id, extras);
		} catch (java.lang.Throwable t) {  throw rethrow(t); }}

	public static final void applyEditor(PreferenceProvider provider, SharedPreferences.Editor edit, JoinPoint joinPoint1){
		 edit.apply();
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		if (LogConfig.enabled) {
			Log.i(TAG, StringCrypto.decryptString("") + uri);
			if (projection != null) {
				for (String col : projection) {
					Log.i(TAG, StringCrypto.decryptString("") + col);
				}
			}
			Log.i(TAG, StringCrypto.decryptString("") + selection);
			if (selectionArgs != null) {
				for (String selectionArg : selectionArgs) {
					Log.i(TAG, StringCrypto.decryptString("") + selectionArg);
				}
			}
			Log.i(TAG, StringCrypto.decryptString("") + sortOrder);
		}

		String id = uri.getPathSegments().get(0);
		PreferenceValueType valueType = PreferenceValueType.valueOf(sortOrder);
		try{
			SharedPreferences prefs = getPrefs(id);
			Cursor cursor = valueType.queryValue(prefs, selection);
			return cursor;
		} catch (ClassCastException e){
			throw new IllegalArgumentException(StringCrypto.decryptString("") + e.getMessage(), e);
		}
	}

	private SharedPreferences getPrefs(String id){
		return PreferencesFactory.getPreferences(getContext(), id, false);
	}

	// Rethrows any throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
	
}
