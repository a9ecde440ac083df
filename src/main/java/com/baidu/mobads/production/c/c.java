/*
 * Runs native feed ad requests for a placement id and forwards user events on the returned ads to
 * the ad container. The constructor builds a d request object with a default size of 600 by 500,
 * the supported action types, the FeedNative ad type and the image creative type. a(AdRequest) may
 * replace the size before request() sends it. When the container reports ready, d(...) keeps its
 * ad list for q(). Each event method wraps its trackers in a map and passes it to the container in
 * h, reporting exceptions instead of throwing them.
 */
package com.baidu.mobads.production.c;

import android.content.Context;
import android.view.View;

import com.baidu.mobads.core.q;
import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.interfaces.IXAdContainer;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdRequestInfo;
import com.baidu.mobads.interfaces.IXAdResponseInfo;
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
import java.util.Map;

import app.download.ipc.AdRequest;
import app.download.ipc.AdType;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class c extends b_2 {
    /**
     * Ad instances of the last response, filled by d(...); null until then.
     */
    private ArrayList<IXAdInstanceInfo> y;
    private d x;

    @Override
    public IXAdRequestInfo getAdRequestInfo() {
        // Returns the same object as r(), the d built in the constructor.
        return this.r();
    }

    public c(Context context) {
        super(context);
    }

    /**
     * No slot base view is set, and the slot type is fixed to feeds.
     */
    public c(Context context, String placementId) {
        super(context);
        this.setId(placementId);
        this.setActivity(context);
        this.setAdSlotBase(null);
        this.o_2 = IXAdConstants4PDK.SlotType.SLOT_TYPE_FEEDS;
        this.x = new d(this.getApplicationContext(), this.getActivity(), this.o_2);
        i adConstants = XAdSDKFoundationFacade.getInstance().getAdConstants();
        List<String> actypeList = new ArrayList();
        actypeList.add(adConstants.getSupportedActionType4RequestingNone());
        actypeList.add(adConstants.getSupportedActionType4RequestingLandingPage());
        actypeList.add(adConstants.a());
        XAdSDKFoundationFacade.getInstance().getPackageUtils();
        // The download action type is added only when o.b(context) is true; otherwise it is left
        // out of the request.
        if (o.b(context)) {
            actypeList.add(adConstants.getSupportedActionType4RequestingDownload());
        }

        this.x.b(XAdSDKFoundationFacade.getInstance().getCommonUtils().a(actypeList));
        // 600 by 500 is the default size; a(AdRequest) overwrites it only when both its width and
        // height are positive.
        this.x.d(600);
        this.x.e(500);
        this.x.h(0);
        this.x.d(placementId);
        this.x.f(AdType.FeedNative.getValue());
        this.x.g(1);
        this.x.i(XAdSDKFoundationFacade.getInstance().getAdConstants().getAdCreativeTypeImage());
    }

    @Override
    public void a(AdRequest customRequest) {
        int width = customRequest.getWidth();
        int height = customRequest.getHeight();
        if (width > 0 && height > 0) {
            this.x.d(width);
            this.x.e(height);
        }

        // After x is updated, the same request is also passed to the base class.
        super.a(customRequest);
    }

    @Override
    protected void h() {
        // Overrides the base value of m with 8000 for native feed requests.
        this.m = 8000;
    }

    @Override
    public void request() {
        super.a(this.x);
    }

    public void a(Context context, int currentTries, int loadResource, IXAdInstanceInfo loadInfo) {
    }

    @Override
    protected void a(com.baidu.mobads.openad.d.b requestConfig, u loader, int currentTry) {
        loader.a(requestConfig, currentTry);
    }

    @Override
    protected void c(IXAdContainer adContainer, HashMap<String, Object> eventInfo) {
        adContainer.start();
    }

    @Override
    protected void d(IXAdContainer adContainer, HashMap<String, Object> eventInfo) {
        // Taken when the container reports this event, so q() reflects that container's response.
        this.y = adContainer.getAdContainerContext().getAdResponseInfo().getAdInstanceList();
    }

    public ArrayList<IXAdInstanceInfo> q() {
        return this.y;
    }

    public com.baidu.mobads.vo.d r() {
        return this.x;
    }

    @Override
    public void c(IXAdResponseInfo adResponseInfo) {
    }

    public void a(View htmlContentView, IXAdInstanceInfo adInstanceInfo, IXAdFeedsRequestParameters parameters) {
        try {
            // Impressions carry progress -1 with the third-party impression URLs as trackers.
            Map<String, Object> eventInfo = this.a(-1, adInstanceInfo.getThirdImpressionTrackingUrls());
            ((IXAdDummyContainer)this.h).onImpression(htmlContentView, adInstanceInfo, parameters, eventInfo);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

    }

    public boolean a(Context context, IXAdInstanceInfo adInstanceInfo, IXAdFeedsRequestParameters parameters) {
        try {
            // Joins the snippet, query key, ad id, main picture URL and title with decoded
            // separators into the shared static q.a, replacing any earlier value.
            q.a = (new StringBuffer()).append(adInstanceInfo.getHtmlSnippet()).append(StringCrypto.decryptString("")).append(adInstanceInfo.getQueryKey()).append(StringCrypto.decryptString("")).append(adInstanceInfo.getAdId()).append(StringCrypto.decryptString("")).append(adInstanceInfo.getMainPictureUrl()).append(StringCrypto.decryptString("")).append(adInstanceInfo.getTitle()).append(StringCrypto.decryptString("")).toString();
        } catch (Exception e) {
            // recording the ad details is best-effort and must not block the availability check
        }

        try {
            // Any exception, including a failed cast of h, makes the ad count as unavailable.
            return ((IXAdDummyContainer)this.h).isAdAvailable(context, adInstanceInfo, parameters);
        } catch (Exception e) {
            return false;
        }
    }

    public void b(View view, IXAdInstanceInfo adInstanceInfo, IXAdFeedsRequestParameters parameters) {
        // A click without a list position is sent with position -1.
        this.a(view, adInstanceInfo, -1, parameters);
    }

    public void a(View view, IXAdInstanceInfo adInstanceInfo, int position, IXAdFeedsRequestParameters parameters) {
        try {
            // The clicked view is recorded on the request info before the event, and the position
            // doubles as the tracker progress.
            this.r().d().setClickView(view);
            Map<String, Object> eventInfo = this.a(position, adInstanceInfo.getThirdClickTrackingUrls());
            ((IXAdDummyContainer)this.h).onClick(view, adInstanceInfo, position, parameters, eventInfo);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

    }

    public void b(Context context, IXAdInstanceInfo adInstanceInfo, IXAdFeedsRequestParameters parameters) {
        try {
            // Start and card-start events always report progress 0.
            Map<String, Object> eventInfo = this.a(0, adInstanceInfo.getStartTrackers());
            ((IXAdDummyContainer)this.h).onStart(context, adInstanceInfo, parameters, eventInfo);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

    }

    public void c(Context context, IXAdInstanceInfo adInstanceInfo, IXAdFeedsRequestParameters parameters) {
        // Completion passes null as the event map rather than a tracker map.
        try {
            ((IXAdDummyContainer)this.h).onComplete(context, adInstanceInfo, parameters, null);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

    }

    public void a(Context context, int progress, IXAdInstanceInfo adInstanceInfo, IXAdFeedsRequestParameters parameters) {
        try {
            // The caller's progress is passed along with the close trackers.
            Map<String, Object> eventInfo = this.a(progress, adInstanceInfo.getCloseTrackers());
            ((IXAdDummyContainer)this.h).onClose(context, adInstanceInfo, parameters, eventInfo);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

    }

    public void d(Context context, IXAdInstanceInfo adInstanceInfo, IXAdFeedsRequestParameters parameters) {
        try {
            Map<String, Object> eventInfo = this.a(0, adInstanceInfo.getCstartcardTrackers());
            ((IXAdDummyContainer)this.h).onCstartcard(context, adInstanceInfo, parameters, eventInfo);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

    }

    public void b(Context context, int progress, IXAdInstanceInfo adInstanceInfo, IXAdFeedsRequestParameters parameters) {
        try {
            // Progress goes both into the map and as its own argument to onFullScreen.
            Map<String, Object> eventInfo = this.a(progress, adInstanceInfo.getFullScreenTrackers());
            ((IXAdDummyContainer)this.h).onFullScreen(context, progress, adInstanceInfo, parameters, eventInfo);
        } catch (Exception e) {
            ErrorReporter2.report(e);
        }

    }

    /**
     * Builds the event map: progress under the feeds progress key and the given tracker list under
     * the feeds list key.
     */
    private Map<String, Object> a(int progress, List<String> trackers) {
        Map<String, Object> eventInfo = new HashMap();
        eventInfo.put(XAdSDKFoundationFacade.getInstance().getAdConstants().feedsTrackerParameterKeyProgress(), progress);
        eventInfo.put(XAdSDKFoundationFacade.getInstance().getAdConstants().feedsTrackerParameterKeyList(), trackers);
        return eventInfo;
    }

    @Override
    public void g() {
        this.h.load();
    }
}
