/*
 * Drives an H5-template feed ad request for a BaiduNativeH5AdView. The constructor takes the
 * placement id from the view and builds a b request object with the supported action types and the
 * FeedH5TemplateNative ad type. The page setters write into that object before request() sends it.
 * When a response arrives, c(...) hands it to the view's placement if the primary ad has HTML, and
 * reports an error otherwise. Impressions are forwarded to the container held in h.
 */
package com.baidu.mobads.production.c;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.BaiduNativeH5AdView;
import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;
import com.baidu.mobads.interfaces.error.XAdErrorCode;
import com.baidu.mobads.interfaces.feeds.IXAdDummyContainer;
import com.baidu.mobads.interfaces.feeds.IXAdFeedsRequestParameters;
import com.baidu.mobads.production.b_2;
import com.baidu.mobads.production.u;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.utils.i;
import com.baidu.mobads.utils.o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.download.ipc.AdRequest;
import app.download.ipc.AdType;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class a extends b_2  {
    /**
     * Request info built once in the constructor and reused for every request; the page and size
     * setters write into it.
     */
    private b x = null;
    private BaiduNativeH5AdView y;




    public a(Context context, BaiduNativeH5AdView adView) {
        super(context);
        this.y = adView;
        // The ad id here and the request info below take the same placement id from the view's
        // placement.
        this.setId(this.y.getAdPlacement().ccm());
        this.setActivity(context);
        this.setAdSlotBase(this.y);


        this.o_2 = IXAdConstants4PDK.SlotType.SLOT_TYPE_FEEDS;
        this.x = new b(
                getApplicationContext(),
                getActivity(), this.o_2);
        this.x.d(this.y.getAdPlacement().ccm());

        i adConstants = XAdSDKFoundationFacade.getInstance().getAdConstants();
        List<String> actypeList = new ArrayList();
        actypeList.add(adConstants.getSupportedActionType4RequestingLandingPage());
        actypeList.add(adConstants.a());
        XAdSDKFoundationFacade.getInstance().getPackageUtils();
        // The download action type is added only when o.b(f) is true; the landing-page type and
        // adConstants.a() are always sent.
        if (o.b(f)) {
            actypeList.add(adConstants.getSupportedActionType4RequestingDownload());
        }

        this.x.b(XAdSDKFoundationFacade.getInstance()
                .getCommonUtils().a(actypeList));

        this.x.h(0);
        this.x.f(AdType.FeedH5TemplateNative.getValue());
        this.x.g(1);
    }

    public void b(int pageNumber) {
        this.x.a(pageNumber);
    }

    public void c(int pageWidth) {
        this.x.b(pageWidth);
    }

    public void d(int pageHeight) {
        this.x.c(pageHeight);
    }

    @Override
    public void a(AdRequest customRequest) {
        int width = customRequest.getWidth();
        int height = customRequest.getHeight();
        // Both sides must be positive, so a request with width 0 or a negative height keeps the
        // size already on x.
        if (width > 0 && height > 0) {
            this.x.d(width);
            this.x.e(height);
        }

    }

    public void q() {
    }

    @Override
    public void request() {
        m();
        a(this.x);
    }

    @Override
    public IXAdRequestInfo getAdRequestInfo() {
        return this.x;
    }

    @Override
    protected void a(com.baidu.mobads.openad.d.b requestConfig, u loader, int currentTry) {
        // When a response is already held, no loader call is made and b(...) is called with a
        // decoded message instead.
        if(this.getAdResponseInfo() != null) {
            this.b(StringCrypto.decryptString(""));
            return;
        }
        loader.a(requestConfig, currentTry);
    }

    @Override
    protected void c(IXAdContainer adContainer, HashMap<String, Object> eventInfo) {
        adContainer.start();
    }

    @Override
    protected void d(IXAdContainer adContainer, HashMap<String, Object> eventInfo) {
    }

    @Override
    protected void h() {
    }

    @Override
    public void g() {
        if (this.h != null) {
            this.h.load();
        } else {
            t.e(StringCrypto.decryptString(""));
        }

    }

    @Override
    public void c(IXAdResponseInfo adResponseInfo) {
        // An empty instance list does nothing; otherwise the primary ad must have a non-empty HTML
        // snippet before the response goes to the view's placement and an event is dispatched.
        if(adResponseInfo.getAdInstanceList().size() > 0) {
            if(adResponseInfo.getPrimaryAdInstanceInfo().getHtmlSnippet() != null
                    && adResponseInfo.getPrimaryAdInstanceInfo().getHtmlSnippet().length() > 0) {
                this.y.getAdPlacement().ccc(adResponseInfo);
                this.dispatchEvent(new com.baidu.mobads.e.a(StringCrypto.decryptString("")));
            } else {
                this.a(XAdErrorCode.REQUEST_PARAM_ERROR,
                        StringCrypto.decryptString(""));
            }

        }
    }

    public void a(View htmlContentView, IXAdInstanceInfo adInstanceInfo,
                  IXAdFeedsRequestParameters parameters) {
        // Impressions go to the container in h with an empty event map; any exception, including a
        // failed cast of h, is reported rather than thrown.
        try {
            ((IXAdDummyContainer)this.h).onImpression(
                    htmlContentView, adInstanceInfo, parameters, new HashMap());
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

    }
}
