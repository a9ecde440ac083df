package com.ta.utdid2.device2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.ta.utdid2.device3.NetworkUtil;
import com.ta.utdid2.device3.SystemPropertyReader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

/**
 * UTDID http服务器接口
 * 
 */
public class UtdidHttpFetcher {
	private static final String			TAG						         = "";
	private static UtdidHttpFetcher	instance;
	private Context						mContext;
	private Object						waitLock				     = new Object();

	/**
	 * UtdidHttpFetcher单例获取
	 * @param context 上下文
	 * 
	 * @return UtdidHttpFetcher
	 */
	public static synchronized UtdidHttpFetcher getInstance(Context context) {
		if (instance == null) {
			instance = new UtdidHttpFetcher(context);
		}
		return instance;
	}

	/**
	 * UtdidHttpFetcher构造函数
	 * 
	 * @param context
	 *            上下文对象
	 */
	public UtdidHttpFetcher(Context context) {
		mContext = context;
	}
	
	/**
	 * 异步获取UTDID
	 * 
	 * @param appKey		    AppKey
	 * @param channelId		    渠道Id
	 * @param secretCode		序列码
	 * @param deviceToken		设备唯一标识
	 * @param dataChangeListener 数据变更监听接口
	 */
	public void postAsync(String appKey, String channelId, String secretCode, String deviceToken, com.ut.device.UtdidCallback dataChangeListener) {
		final String url = buildUrl(appKey, channelId, secretCode, deviceToken);

		if (SystemPropertyReader.debugEnabled) {
            Log.d(TAG, new StringBuilder().append(StringCrypto.decryptString("")).append(url).append(StringCrypto.decryptString("")).append(url.length()).toString()); //$NON-NLS-1$   //$NON-NLS-2$   //$NON-NLS-3$
		}
		final HttpPost request = new HttpPost(url);
		new RequestThread(request, dataChangeListener, deviceToken, appKey, channelId).start();
	}
	
	/**
	 * 同步获取UTDID，等待结果直到超时
	 * 
	 * @param appKey		    AppKey
	 * @param channelId		    渠道Id
	 * @param secretCode		序列码
	 * @param deviceToken		设备唯一标识
	 * @return UTDID
	 */
	public String postSync(String appKey, String channelId, String secretCode, String deviceToken) {
		final String url = buildUrl(appKey, channelId, secretCode, deviceToken);
		
		int iTimeOut = NetworkUtil.isNetworkTypeAllowed(mContext)?3000:1000;
		
		if (SystemPropertyReader.debugEnabled) {
            Log.d(TAG, new StringBuilder().append(StringCrypto.decryptString("")).append(url).append(StringCrypto.decryptString("")).append(iTimeOut).toString()); //$NON-NLS-1$  //$NON-NLS-2$  //$NON-NLS-3$
		}
		final HttpPost request = new HttpPost(url);
		RequestThread requestThread = new RequestThread(request);
		requestThread.start();
		try {
			synchronized (waitLock) {
				waitLock.wait(iTimeOut);
			}
		} catch (Exception e) {
            Log.e(TAG, e.toString());
		}
		
		String response = requestThread.getResult();
		if (SystemPropertyReader.debugEnabled) {
            Log.d(TAG, new StringBuilder().append(StringCrypto.decryptString("")).append(response).toString()); //$NON-NLS-1$
		}

		return parseResponse(response, deviceToken);
	}
	
	class RequestThread extends Thread {
		HttpPost request;
        com.ut.device.UtdidCallback dataChangeListener;
        String result = ""; //$NON-NLS-1$
        String token;
        String appKey;
        String key = ""; //$NON-NLS-1$
		
		public RequestThread(HttpPost request){
			this.request = request;
		}
		
		public RequestThread(HttpPost request, com.ut.device.UtdidCallback dataChangeListener, String token, String appKey, String channelId){
			this.request = request;
			this.dataChangeListener = dataChangeListener;
			this.token = token;
			this.appKey = appKey;
			this.key = channelId;
		}

		public void run() {
			if(dataChangeListener != null) {
				dataChangeListener.onResult(1000, token);
			}
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = null;
			try {
				response = client.execute(request);
			} catch (Exception e) {
				if(dataChangeListener != null) {
					dataChangeListener.onResult(1002, token);
				}
				Log.e(TAG, e.toString());
			}
			
			BufferedReader rd = null;
			try {
				if(response != null) {
					rd = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), Charset.forName(StringCrypto.decryptString("")))); //$NON-NLS-1$
				} else {
					Log.e(TAG, StringCrypto.decryptString("")); //$NON-NLS-1$
				}
			} catch (Exception e) {
				if(dataChangeListener != null) {
					dataChangeListener.onResult(1002, token);
				}
				Log.e(TAG, e.toString());
			}
			
			try {
				String line;
				if(rd != null) {
					// the last line of the response is kept
					while ((line = rd.readLine()) != null) {
						if (SystemPropertyReader.debugEnabled) {
                            Log.d(TAG, line);
						}
						result = line;
					}
				} else {
					Log.e(TAG, StringCrypto.decryptString("")); //$NON-NLS-1$
				}
			} catch (Exception e) {
				if(dataChangeListener != null) {
					dataChangeListener.onResult(1002, token);
				}
				Log.e(TAG, e.toString());
			}
			
			if(rd != null) {
				try {
					rd.close();
					if (SystemPropertyReader.debugEnabled) {
                        Log.d(TAG, StringCrypto.decryptString("")); //$NON-NLS-1$
					}
				} catch (IOException e) {
					Log.e(TAG, e.toString());
				}
			}
			
			if(dataChangeListener == null) {
				synchronized (waitLock) {
					waitLock.notifyAll();
				}
			} else {
				String utdid = parseResponse(result, token);
				dataChangeListener.onResult(1001, utdid);
				UtdidStorage.saveCache(mContext, appKey, utdid, key);
			}
		}
		
		
		public String getResult(){
			return result;
		}
    }
	
	private static String parseResponse(String resultValue, String oriValue) {
		if (!TextUtils.isEmpty(resultValue)) {
            try {
                JSONObject responseJsonObj = new JSONObject(resultValue);
				if (responseJsonObj.has(StringCrypto.decryptString(""))) {
					JSONObject jsonObj = responseJsonObj.getJSONObject(StringCrypto.decryptString(""));
                    if (jsonObj.has(StringCrypto.decryptString("")) && jsonObj.has(StringCrypto.decryptString(""))) {
                        String retCode = jsonObj.getString(StringCrypto.decryptString(""));

                        if (retCode.equalsIgnoreCase(StringCrypto.decryptString("")) || retCode.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                            String utdid = jsonObj.getString(StringCrypto.decryptString(""));
							return utdid;
                        }
                    }
				} else if (responseJsonObj.has(StringCrypto.decryptString("")) && responseJsonObj.has(StringCrypto.decryptString(""))) {
					String codeResponse = responseJsonObj.getString(StringCrypto.decryptString(""));
                    String msgResponse = responseJsonObj.getString(StringCrypto.decryptString(""));
					
                    if (codeResponse.equalsIgnoreCase(StringCrypto.decryptString("")) &&
                            (msgResponse.equalsIgnoreCase(StringCrypto.decryptString("")) ||
                                    msgResponse.equalsIgnoreCase(StringCrypto.decryptString("")))) {
                        if (SystemPropertyReader.debugEnabled) {
                            Log.d(TAG, new StringBuilder().append(StringCrypto.decryptString("")).append(msgResponse).toString()); //$NON-NLS-1$
                        }
                        return ""; //$NON-NLS-1$
                    }
				}
            } catch (JSONException e) {
				Log.e(TAG, e.toString());
            } catch (Exception e) {
				Log.e(TAG, e.toString());
			}
        }

		return oriValue;
	}

	/**
	 * 构建请求地址，序列码经过URL编码
	 */
	private static String buildUrl(String appKey, String channelId, String secretCode, String deviceToken) {
		StringBuilder sb = new StringBuilder();
		try {
			secretCode = URLEncoder.encode(secretCode, StringCrypto.decryptString(""));
		} catch (UnsupportedEncodingException e) {
			ErrorReporter2.reportException(e);
		}
		return sb.append(StringCrypto.decryptString("")) //$NON-NLS-1$
			.append(appKey)
			.append(StringCrypto.decryptString("")) //$NON-NLS-1$
			.append(StringCrypto.decryptString("")) //$NON-NLS-1$
			.append(StringCrypto.decryptString("")) //$NON-NLS-1$
			.append(channelId)
			.append(StringCrypto.decryptString("")) //$NON-NLS-1$
			.append(StringCrypto.decryptString("")) //$NON-NLS-1$
			.append(StringCrypto.decryptString("")) //$NON-NLS-1$
			.append(secretCode)
			.append(StringCrypto.decryptString("")) //$NON-NLS-1$
			.append(deviceToken)
			.toString();
	}

}
