/*
 * Persists longs and strings in one private SharedPreferences file opened from the context of
 * EventTracker3.config. Each accessor turns a caller key into a stored key through one of four
 * prefix helpers. Missing entries read as 0 or an empty string. Writes use commit() and block
 * until stored, except commitLong, which builds an apply() call and passes it to SPApplyPointCut.
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltedex.business.utils.SPApplyPointCut;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PreferenceStore2 {

	/**
	 * Created lazily under the class lock; volatile so other threads see the finished instance.
	 */
	private static volatile PreferenceStore2 instance;
	private static final String prefsName = StringCrypto.decryptString("");

	private SharedPreferences prefs;

	public static PreferenceStore2 getInstance() {
		if (instance == null) {
			synchronized (PreferenceStore2.class) {
				if (instance == null) {
					instance = new PreferenceStore2(EventTracker3.config.getContext());
				}
			}
		}
		return instance;
	}

	private PreferenceStore2(Context context) {
		this.prefs = context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
	}

	String getString(String nonPrefixKey) {
		return prefs.getString(userKey(nonPrefixKey), "");
	}

	long getGlobalLong(String nonPrefixKey) {
		return prefs.getLong(globalKey(nonPrefixKey), 0L);
	}

	// apply() is handed to SPApplyPointCut instead of being called directly
	void commitLong(long time) throws Throwable {
		// Writes one long under a fixed key rather than through a prefix helper.
		SharedPreferences.Editor editor =
				prefs.edit().putLong(StringCrypto.decryptString(""), time);
		// The editor and a join point built from applyStaticPart are wrapped in a SaveStateTask.
		// applyStaticPart is already set by then because the static initializer runs at class
		// load.
		SPApplyPointCut.aspectOf().noWaitAnr(new SaveStateTask(new Object[]{this, editor, Factory.makeJP(applyStaticPart, this, editor)}).linkClosureAndJoinPoint(4112));
	}

	/**
	 * Ignores its store and join-point arguments and applies the editor, which writes to disk
	 * asynchronously.
	 */
	static final void applyEdit(PreferenceStore2 preferenceStore2, SharedPreferences.Editor editor, JoinPoint joinPoint) {
		editor.apply();
	}

	void putGlobalLong(String nonPrefixKey, long l) {
		prefs.edit().putLong(globalKey(nonPrefixKey), l).commit();
	}

	void putUserString(String nonPrefixKey, String b) {
		prefs.edit().putString(userKey(nonPrefixKey), b).commit();
	}

	long getUserLong(String nonPrefixKey) {
		return prefs.getLong(userKey(nonPrefixKey), 0L);
	}

	void putUserLong(String nonPrefixKey, long l) {
		prefs.edit().putLong(userKey(nonPrefixKey), l).commit();
	}

	/**
	 * Uses userKey, not sdkKey, so it shares entries with getUserLong rather than with
	 * getSdkKeyLong.
	 */
	public long getSdkLong(String key) {
		return prefs.getLong(userKey(key), 0L);
	}

	public void putSdkLong(String key, long value) {
		prefs.edit().putLong(userKey(key), value).commit();
	}

	/**
	 * The install, retry and time accessors all go through userKey, like the user ones, so the
	 * same caller key reads and writes one shared entry.
	 */
	long getInstallLong(String nonPrefixKey) {
		return prefs.getLong(userKey(nonPrefixKey), 0L);
	}

	void putInstallLong(String nonPrefixKey, long l) {
		prefs.edit().putLong(userKey(nonPrefixKey), l).commit();
	}

	long getSessionLong(String nonPrefixKey) {
		return prefs.getLong(sessionKey(nonPrefixKey), 0L);
	}

	void putSessionLong(String nonPrefixKey, long l) {
		prefs.edit().putLong(sessionKey(nonPrefixKey), l).commit();
	}

	long getDefaultLong() {
		return prefs.getLong(StringCrypto.decryptString(""), 0L);
	}

	/**
	 * Uses the same prefix as getGlobalLong and putGlobalLong, so they all address the same
	 * entries.
	 */
	long getPrefixedLong(String key) {
		return prefs.getLong(globalKey(key), 0L);
	}

	void putPrefixedLong(String key, long value) {
		prefs.edit().putLong(globalKey(key), value).commit();
	}

	public long getSdkKeyLong(String key) {
		return prefs.getLong(sdkKey(key), 0L);
	}

	void putSdkKeyLong(String key, long value) {
		prefs.edit().putLong(sdkKey(key), value).commit();
	}

	long getRetryLong(String nonPrefixKey) {
		return prefs.getLong(userKey(nonPrefixKey), 0L);
	}

	void putRetryLong(String nonPrefixKey, long l) {
		prefs.edit().putLong(userKey(nonPrefixKey), l).commit();
	}

	long getTimeLong(String nonPrefixKey) {
		return prefs.getLong(userKey(nonPrefixKey), 0L);
	}

	void putTimeLong(String key, long value) {
		prefs.edit().putLong(userKey(key), value).commit();
	}

	/**
	 * Each helper prepends its own fixed prefix to key; a null key appends the text null.
	 */
	private String globalKey(String key) {
		return new StringBuilder(StringCrypto.decryptString("")).append(key).toString();
	}

	private String userKey(String key) {
		return new StringBuilder(StringCrypto.decryptString("")).append(key).toString();
	}

	private String sessionKey(String key) {
		return new StringBuilder(StringCrypto.decryptString("")).append(key).toString();
	}

	private String sdkKey(String key) {
		return new StringBuilder(StringCrypto.decryptString("")).append(key).toString();
	}

	// Join point metadata for the SharedPreferences.Editor.apply() call site
	private static void initStaticParts() {
		// Builds the static part describing a call to SharedPreferences.Editor.apply() with no
		// parameters and a void result.
		Factory factory = new Factory("<Unknown>", PreferenceStore2.class);
		applyStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 0);
	}

	private static JoinPoint.StaticPart applyStaticPart;
	static {
		initStaticParts();
	}

}
