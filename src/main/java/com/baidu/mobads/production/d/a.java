/*
 * Holds an ad slot bound to a WebView passed in by the caller, with slot type SLOT_TYPE_JSSDK and
 * a c object as its request info. request() hands that object to the base class. No response is
 * fetched: a(...) builds one locally from decrypted pieces, c.b() and the HYBRID creative type,
 * stores it, and then calls b(String). When the container reports ready, the base field h is cast
 * to IXHybridAdRenderer and given the WebView, and URL-loading decisions are then passed to it.
 */
package com.baidu.mobads.production.d;

import android.webkit.WebView;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;
import com.baidu.mobads.interfaces.IXHybridAdRenderer;
import com.baidu.mobads.interfaces.IXNonLinearAdSlot;
import com.baidu.mobads.production.b_2;
import com.baidu.mobads.production.u;
import com.baidu.mobads.vo.d;

import java.util.HashMap;

import org.json.JSONException;

import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class a extends b_2 implements IXNonLinearAdSlot {
	private WebView z;
	private c x;
	private IXHybridAdRenderer y;

	/**
	 * o_2 must be set before x is built, because the slot type is passed into c's constructor.
	 */
	public a(WebView webView) {
		super(webView.getContext());
		this.z = webView;
		this.setActivity(webView.getContext());
		this.o_2 = IXAdConstants4PDK.SlotType.SLOT_TYPE_JSSDK;
		this.x = new c(this.getApplicationContext(), this.getActivity(), this.o_2);
	}

	public void g() {
		this.load();
	}

	protected void h() {
		// Sets the inherited m to 10000; the interstitial slot in package e uses 8000.
		this.m = 10000;
	}

	public void request() {
		this.a(this.x);
	}

	/**
	 * The override of a(...) below never reads its arguments, so the two nulls and 5000 are not
	 * used.
	 */
	protected void b(d creative) {
		this.k = creative;
		this.k();
		this.a(null, null, 5000);
	}

	/**
	 * If parsing throws JSONException, the error is reported and the earlier response info stays
	 * in place, but b(String) still runs.
	 */
	protected void a(com.baidu.mobads.openad.d.b requestConfig, u requestListener, int timeout) {
		// The hybrid response is built locally instead of being fetched
		String response = StringCrypto.decryptString("") + this.x.b() + StringCrypto.decryptString("") + IXAdInstanceInfo.CreativeType.HYBRID.getValue() + StringCrypto.decryptString("");

        try {
            this.setAdResponseInfo(new com.baidu.mobads.vo.c(response));
        } catch (JSONException e) {
            ErrorReporter2.report(e);
        }

        this.b(StringCrypto.decryptString(""));
	}

	/**
	 * If h is not an IXHybridAdRenderer, or attaching the WebView throws, y stays null. start()
	 * runs either way.
	 */
	protected void c(IXAdContainer container, HashMap<String, Object> data) {
		try {
			this.y = (IXHybridAdRenderer)this.h;
			this.y.setCustomerWebView(this.z);
		} catch (Exception e) {
			this.y = null;
		}

		this.start();
	}

	protected void d(IXAdContainer container, HashMap<String, Object> data) {
	}

	protected void e(IXAdContainer container, HashMap<String, Object> data) {
        super.p();
        this.dispatchEvent(new com.baidu.mobads.e.a(StringCrypto.decryptString("")));
	}

	public IXAdRequestInfo getAdRequestInfo() {
		return this.q();
	}

	public d q() {
		return this.x;
	}

	public void c(IXAdResponseInfo response) {
	}

	/**
	 * Runs a b instance, holding this slot, on a new thread rather than on the caller's thread.
	 */
	protected void c() {
		(new Thread(new b(this))).start();
	}

	/**
	 * Returns false whenever no hybrid renderer was attached in c(container, data).
	 */
	public boolean a(WebView webView, String url) {
		return this.y == null?false:this.y.shouldOverrideUrlLoading(webView, url);
	}
}
