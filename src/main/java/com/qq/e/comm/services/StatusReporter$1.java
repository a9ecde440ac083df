/*
 * Handles the outcome of the status request sent by StatusReporter. A 200 response is parsed as
 * JSON, and only a return code of 0 passes the whole body to the plugin manager's factory config
 * and, if a nested object carries both required keys, asks the plugin manager to update from its
 * URL and signature. A network exception, a non-200 status and any other return code only log.
 * Every path ends by sending a RetCodeService report with the elapsed wall-clock time since
 * startTime, using -1 as the status on exceptions and the HTTP status otherwise.
 */
package com.qq.e.comm.services;

import com.qq.e.comm.managers.plugin.PM;
import com.qq.e.comm.managers.plugin.c;
import com.qq.e.comm.net.NetworkCallBack;
import com.qq.e.comm.net.rr.Request;
import com.qq.e.comm.net.rr.Response;
import com.qq.e.comm.util.GDTLogger;
import com.qq.e.comm.util.StringUtil;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

final class StatusReporter$1 implements NetworkCallBack {
	private StatusReporter reporter;
	private PM pluginManager;
	/**
	 * Wall-clock milliseconds captured just before submission; the elapsed value is truncated to
	 * int.
	 */
	private long startTime;

	StatusReporter$1(StatusReporter reporter, PM pluginManager, long startTime) {
		this.reporter = reporter;
		this.pluginManager = pluginManager;
		this.startTime = startTime;
	}

	@Override
	public final void onException(Exception e) {
		GDTLogger.e(StringCrypto.decryptString(""), e);
		// No response exists here, so -1 stands in for the HTTP status in the report.
		RetCodeService
				.getInstance()
				.send(
						new RetCodeService.RetCodeInfo(StringCrypto.decryptString(""), StringCrypto.decryptString(
								""), "", -1, (int) (System.currentTimeMillis() - this.startTime), 0, 0, 1));
	}

	@Override
	public final void onResponse(Request paramRequest, Response response) {
		try {
			if (response.getStatusCode() == HttpURLConnection.HTTP_OK) {
				String ret = response.getStringContent();
				GDTLogger.d(StringCrypto.decryptString("") + ret);
				if (StringUtil.isEmpty(ret)) {
					GDTLogger.report(StringCrypto.decryptString(""));
					return;
				}
				JSONObject data = new JSONObject(ret);
				// Stays -1 when the key is absent, so a body without a return code is treated as a
				// failure.
				int retCode = -1;
				if (data.has(StringCrypto.decryptString(""))) {
					retCode = data.getInt(StringCrypto.decryptString(""));
				}
				if (retCode == 0) {
					if (this.pluginManager != null) {
						try {
							// A failure of type c is only reported; the plugin update check below
							// still runs.
							this.pluginManager.getPOFactory().config(1, ret);
						} catch (c e) {
							ErrorReporter2.report(e);
						}
						if (data.has(StringCrypto.decryptString(""))) {
							JSONObject plugin = data.getJSONObject(StringCrypto.decryptString(""));
							// Both keys are checked first because getString would otherwise throw
							// JSONException and skip the update.
							if (plugin.has(StringCrypto.decryptString("")) && plugin.has(StringCrypto.decryptString(""))) {
								String url = plugin.getString(StringCrypto.decryptString(""));
								String sig = plugin.getString(StringCrypto.decryptString(""));
								this.pluginManager.update(url, sig);
							}
						}
					}
				} else {
					GDTLogger.e(StringCrypto.decryptString("") + retCode);
				}
			} else {
				GDTLogger.e(StringCrypto.decryptString("") + response.getStatusCode());
			}
		} catch (IOException e) {
			GDTLogger.e(StringCrypto.decryptString(""), e);
		} catch (JSONException e) {
			GDTLogger.e(StringCrypto.decryptString(""), e);
		} finally {
			// Runs on every path, including the early return for an empty body and the JSON or IO
			// errors, so each response yields exactly one report.
			RetCodeService
					.getInstance()
					.send(
							new RetCodeService.RetCodeInfo(StringCrypto.decryptString(""), StringCrypto.decryptString(
									""), "", response.getStatusCode(), (int) (System
									.currentTimeMillis() - this.startTime), 0, 0, 1));
		}

	}
}
