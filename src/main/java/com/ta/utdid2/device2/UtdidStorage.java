package com.ta.utdid2.device2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.ta.utdid2.device3.util.Base64Compat;
import com.ta.utdid2.device3.util.Base64Legacy;
import com.ta.utdid2.device3.util.StringUtils;
import com.ta.utdid2.device3.SharedPreferencesHelper;
import com.ta.utdid2.device3.SystemPropertyReader;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.download.ipc.StringCrypto;

/**
 * UTDID存储接口类
 * 
 */
public class UtdidStorage {
	private static final String	TAG	      = "";
	private static Map<String, String>	cacheMap	= new ConcurrentHashMap<String, String>();
	private static Map<String, Long>	timeMap	= new ConcurrentHashMap<String, Long>();

	/**
	 * 保存UTDID及保存时间到内存和本地缓存
	 * @param context 上下文
	 * @param appKey AppKey
	 * @param deviceToken 设备唯一id
	 * @param channelId 渠道Id
	 */
	public static void saveCache(Context context, String appKey, String deviceToken, String channelId) {
		if (context == null) {
			Log.e(TAG, StringCrypto.decryptString("")); //$NON-NLS-1$
			return;
		}
		
		String key = buildKey(appKey, channelId);
		long currentTime = System.currentTimeMillis();
		cacheMap.put(key, deviceToken);
		timeMap.put(key, currentTime);
		SharedPreferences prefs = context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE); //$NON-NLS-1$
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			SharedPreferencesHelper.applyEditor(prefs.edit().putString(StringCrypto.decryptString("").concat(key), deviceToken));
			SharedPreferencesHelper.applyEditor(prefs.edit().putLong(StringCrypto.decryptString("").concat(key), currentTime));
		} else {
			prefs.edit().putString(StringCrypto.decryptString("").concat(key), deviceToken).commit();
			prefs.edit().putLong(StringCrypto.decryptString("").concat(key), currentTime).commit();
		}
	}

	public static String loadCache(Context context, String appKey, String channelId) {
		if (context == null) {
			Log.e(TAG, StringCrypto.decryptString("")); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
        
        String key = buildKey(appKey, channelId);
        String deviceToken = cacheMap.get(key);
        if(SystemPropertyReader.debugEnabled) {
            Log.d(TAG, new StringBuilder().append(StringCrypto.decryptString("")).append(deviceToken).toString());   //$NON-NLS-1$   //$NON-NLS-2$
        }
        if (StringUtils.isEmpty(deviceToken)) {
        	SharedPreferences prefs = context.getSharedPreferences(StringCrypto.decryptString(""),	Context.MODE_PRIVATE);
			deviceToken = prefs.getString(StringCrypto.decryptString("").concat(key),
					""); //$NON-NLS-1$
            cacheMap.put(key, deviceToken);
        }

		return deviceToken;
	}

	/**
	 * 获取本地UTDID的缓存时间
	 * @param context 上下文
	 * @param appKey AppKey
	 * @param channelId 渠道Id
	 * @return 失败或没有记录时返回0，否则返回具体时间
	 */
	public static long getCacheTime(Context context, String appKey, String channelId) {
		if (context == null) {
			Log.e(TAG, StringCrypto.decryptString("")); //$NON-NLS-1$
			return 0L;
		}
		
		String key = buildKey(appKey, channelId);
		long time = timeMap.containsKey(key) ? timeMap.get(key) : 0L;
        if(SystemPropertyReader.debugEnabled) {
            Log.d(TAG, new StringBuilder().append(StringCrypto.decryptString("")).append(time).toString()); //$NON-NLS-1$
        }
		if (time == 0L) {
			SharedPreferences prefs = context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE); //$NON-NLS-1$
			time = prefs.getLong(StringCrypto.decryptString("").concat(key), 0L); //$NON-NLS-1$
            timeMap.put(key, time);
		}

		return time;
	}
	
	/**
	 * 构建键值
	 */
	private static String buildKey(String appKey, String key) {
		String sKey = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            sKey = Base64Compat.encodeToString(appKey.concat(key).getBytes(), 2);
        } else {
            sKey = Base64Legacy.encodeToString(appKey.concat(key).getBytes(), 2);
        }
        if(SystemPropertyReader.debugEnabled) {
            Log.d(TAG, new StringBuilder().append(StringCrypto.decryptString("")).append(sKey).toString()); //$NON-NLS-1$
        }
		return sKey;
	}
}
