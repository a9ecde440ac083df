package com.ta.utdid2.device2;

import android.content.Context;
import android.util.Log;

import com.ta.utdid2.device3.DateRangeUtil;
import com.ta.utdid2.device3.NetworkUtil;
import com.ta.utdid2.device3.util.StringUtils;

import app.download.ipc.StringCrypto;

/**
 * 设备id管理类
 * 
 */
public class UtdidManager {
	private static final String TAG = "";
	private static UtdidManager instance;
	private Context mContext;

	/**
	 * UtdidManager单例获取
	 * @param context 上下文
	 * 
	 * @return UtdidManager
	 */
	public static synchronized UtdidManager getInstance(Context context) {
		if (instance == null) {
			instance = new UtdidManager(context);
		}
		return instance;
	}

	/**
	 * UtdidManager私有构造函数
	 * 
	 * @param context
	 *            上下文对象
	 */
	private UtdidManager(Context context) {
		mContext = context;
	}

	/**
	 * 从缓存或者服务器获取UTDID，结果通过监听接口返回
	 * 
	 * @param appKey		    AppKey
	 * @param channelId		    渠道Id
	 * @param secretCode		序列码
	 * @param dataChangeListener 数据变更监听接口
	 */
	public void fetchUtdid(String appKey, String channelId, String secretCode, com.ut.device.UtdidCallback dataChangeListener) {
		if(dataChangeListener == null) {
			Log.e(TAG, StringCrypto.decryptString("")); //$NON-NLS-1$
			return;
		}
		
		if(mContext == null || StringUtils.isEmpty(appKey) || StringUtils.isEmpty(channelId)) {
			Log.e(TAG, StringCrypto.decryptString("") + mContext + StringCrypto.decryptString("") + dataChangeListener + StringCrypto.decryptString("") + !StringUtils.isEmpty(appKey) + StringCrypto.decryptString("") + !StringUtils.isEmpty(channelId));   //$NON-NLS-1$   //$NON-NLS-2$   //$NON-NLS-3$   //$NON-NLS-4$
			dataChangeListener.onResult(1002, ""); //$NON-NLS-1$
			return;
		}
		
		String utdid = UtdidStorage.loadCache(mContext, appKey, channelId);
		if(!StringUtils.isEmpty(utdid)) {
			long lastTime = UtdidStorage.getCacheTime(mContext, appKey, channelId);
			if(DateRangeUtil.isWithinDays(lastTime, 1)) {
				dataChangeListener.onResult(1001, utdid);
			} else {
				if(NetworkUtil.isConnected(mContext)) {
					UtdidHttpFetcher.getInstance(mContext).postAsync(appKey, channelId, secretCode, utdid, dataChangeListener);
				} else {
					dataChangeListener.onResult(1003, utdid);
				}
			}
		} else {
			if(NetworkUtil.isConnected(mContext)) {
				UtdidHttpFetcher.getInstance(mContext).postAsync(appKey, channelId, secretCode, utdid, dataChangeListener);
			} else {
				dataChangeListener.onResult(1003, utdid);
			}
		}
	}

	/**
     * 从缓存或者服务器获取UTDID
     * 
     * @param appKey		    AppKey
     * @param channelId		    渠道Id
     * @param secretCode		序列码
     * @return UTDID
     */
	public String getUtdid(String appKey, String channelId, String secretCode) {
		if(mContext == null || StringUtils.isEmpty(appKey) || StringUtils.isEmpty(channelId)) {
			Log.e(TAG, StringCrypto.decryptString("") + mContext + StringCrypto.decryptString("") + !StringUtils.isEmpty(appKey) + StringCrypto.decryptString("") + !StringUtils.isEmpty(channelId)); //$NON-NLS-1$   //$NON-NLS-2$
			return ""; //$NON-NLS-1$
		}
		
		String utdid = UtdidStorage.loadCache(mContext, appKey, channelId);
		if(!StringUtils.isEmpty(utdid)) {
			long lastTime = UtdidStorage.getCacheTime(mContext, appKey, channelId);
			if(DateRangeUtil.isWithinDays(lastTime, 1)) {
				return utdid;
			} else {
				if(NetworkUtil.isConnected(mContext)) {
					return fetchFromServer(appKey, channelId, secretCode);
				} else {
					return utdid;
				}
			}
		} else {
			if(NetworkUtil.isConnected(mContext)) {
				return fetchFromServer(appKey, channelId, secretCode);
			} else {
				return utdid;
			}
		}
	}

	/**
     * 服务器同步获取UTDID
     * 
     * @param appKey		    AppKey
     * @param channelId		    渠道Id
     * @param secretCode		序列码
     * @return UTDID
     */
	private synchronized String fetchFromServer(String appKey, String channelId, String secretCode) {
		if(mContext == null) {
			Log.e(TAG, StringCrypto.decryptString("")); //$NON-NLS-1$
			return ""; //$NON-NLS-1$
		}
		
		String utdid = ""; //$NON-NLS-1$
		if(NetworkUtil.isConnected(mContext)) {
			String deviceToken = UtdidStorage.loadCache(mContext, appKey, channelId);
			utdid = UtdidHttpFetcher.getInstance(mContext).postSync(appKey, channelId, secretCode, deviceToken);
		}
		UtdidStorage.saveCache(mContext, appKey, utdid, channelId);
		return utdid;
	}

}
