/*
 * Gives request info to the WebView slot. The constructor sets the inherited b to a decrypted
 * string passed through i.replaceURLWithSupportProtocol, a() adds no extra parameters, and b()
 * returns a fixed string that a.java puts into its built response.
 */
package com.baidu.mobads.production.d;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.vo.d;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

public class c extends d {
	public c(Context context, Activity activity, IXAdConstants4PDK.SlotType adSlotType) {
		super(context, activity, adSlotType);
		this.b = i.replaceURLWithSupportProtocol(StringCrypto.decryptString(""));
	}

	protected HashMap<String, String> a() {
		return new HashMap();
	}

	public String b() {
		return StringCrypto.decryptString("");
	}
}
