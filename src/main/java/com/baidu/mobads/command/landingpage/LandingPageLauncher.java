/*
 * Opens the ad landing page in a separate activity. launch gathers ad, publisher and display data
 * into an XAdLandingPageExtraInfo, packs it into an Intent for AppActivity's activity class and
 * starts it. Two static guards stop a second launch while one is active. When the web view runs in
 * its own process, the shared receiverRegistered flag is raised as a close receiver is registered;
 * otherwise AdActivityProxy's running flag is used. shoubaiStyle and murl must be set before
 * launch, because launch copies them into the extras.
 */
package com.baidu.mobads.command.landingpage;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;

import com.baidu.mobads.AppActivity;
import com.baidu.mobads.command.XAdCommandExtraInfo;
import com.baidu.mobads.command.XAdLandingPageExtraInfo;
import com.baidu.mobads.command.BaseAdCommand;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdResource;
import com.baidu.mobads.interfaces.IXNonLinearAdSlot;
import com.baidu.mobads.interfaces.utils.IXAdActivityUtils;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.utils.CommonUtils2;
import com.baidu.mobads.utils.AdLogger;
import com.baidu.mobads.vo.XAdInstanceInfo;

import java.util.concurrent.atomic.AtomicBoolean;

import app.download.ipc.AdActivityProxy;
import app.download.ipc.ErrorReporter2;
import app.download.ipc.StringCrypto;

public class LandingPageLauncher extends BaseAdCommand {
    private String url = null;
    private IXAdActivityUtils activityUtils;
    private BroadcastReceiver closeReceiver;
    /**
     * Shared by every launcher in the process, so while it is true no launcher starts the
     * multi-process landing page.
     */
    public static AtomicBoolean receiverRegistered = new AtomicBoolean(false);
    public String shoubaiStyle="";
    public String murl="";

    public LandingPageLauncher(IXNonLinearAdSlot adSlot, IXAdInstanceInfo adInstanceInfo, IXAdResource adResource, String inUrl) {
        super(adSlot, adInstanceInfo, adResource);
        // The close receiver is created once per launcher so that registering and unregistering
        // act on the same instance.
        closeReceiver = new CloseReceiver(this);
        this.url = inUrl;
    }

    public void launch() {
        try {
            CommonUtils2 commonUtils2 = XAdSDKFoundationFacade.getInstance().getCommonUtils();
            IXAdActivityUtils activityUtils = XAdSDKFoundationFacade.getInstance().getActivityUtils();
            // The extras start from the slot's product type and the ad instance and are then
            // filled field by field from the ad, the publisher context and the app id and secret.
            XAdLandingPageExtraInfo extraInfo = new XAdLandingPageExtraInfo(adSlot.getProdInfo().getProdType(), adInstanceInfo);
            extraInfo.mIntTesting4LM = 999;
            extraInfo.mStringTesting4LM = StringCrypto.decryptString("");
            extraInfo.url = url;
            extraInfo.e75 = 1;
            extraInfo.from = 0;
            extraInfo.adid = adInstanceInfo.getAdId();
            extraInfo.qk = adInstanceInfo.getQueryKey();
            extraInfo.packageNameOfPubliser = context.getPackageName();
            extraInfo.appsid = commonUtils2.getAppId(context);
            extraInfo.appsec = commonUtils2.getAppSec(context);
            extraInfo.title = adInstanceInfo.getTitle();
            extraInfo.lpShoubaiStyle = shoubaiStyle;
            extraInfo.lpMurl = murl;
            Class<?> targetActivity = AppActivity.getActivityClass();
            Intent intent = new Intent(context, targetActivity);
            // Full-screen state can only be read from an activity; without one the field keeps its
            // default.
            if (adSlot.getActivity() != null) {
                extraInfo.isFullScreen = activityUtils.isFullScreen(adSlot.getActivity());
            }
            // Records the publisher's current orientation from the context configuration for the
            // landing page.
            extraInfo.orientation = context.getResources().getConfiguration().orientation;

            // With serialized extras, the same extraInfo object is dumped twice, once through the
            // XAdLandingPageExtraInfo fields and once through the XAdCommandExtraInfo fields. Its
            // ad instance is dumped separately, and each dump goes under its own key. Otherwise
            // the object itself goes in as a single extra.
            if (AppActivity.useSerializedExtras()) {
                // pass the extras to the activity as serialized strings
                String jsonObjectString = AdActivityProxy.dumpFields(XAdLandingPageExtraInfo.class, extraInfo);
                intent.putExtra(StringCrypto.decryptString(""), jsonObjectString);
                jsonObjectString = AdActivityProxy.dumpFields(XAdCommandExtraInfo.class, extraInfo);
                intent.putExtra(StringCrypto.decryptString(""), jsonObjectString);
                jsonObjectString = AdActivityProxy.dumpFields(XAdInstanceInfo.class, extraInfo.getAdInstanceInfo());
                intent.putExtra(StringCrypto.decryptString(""), jsonObjectString);
            } else {
                intent.putExtra(StringCrypto.decryptString(""), extraInfo);
            }
            intent.putExtra(StringCrypto.decryptString(""), AppActivity.getPageStyle());
            intent.putExtra(StringCrypto.decryptString(""), AppActivity.getPageOption());
            // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a context
            // that is not an activity, such as an application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The field, not the local variable of the same name above, is what decides the
            // process mode below.
            this.activityUtils = XAdSDKFoundationFacade.getInstance().getActivityUtils();
            if (this.activityUtils.webviewMultiProcess(adSlot.getActivity())) {
                // If a close receiver is already registered, nothing is started and launch returns
                // without notice.
                if (!receiverRegistered.get()) {
                    registerCloseReceiver();
                    context.startActivity(intent);
                }
            } else {
                if (!AdActivityProxy.isRunning()) {
                    // The flag is set before startActivity, so a second launch arriving in the
                    // meantime is skipped.
                    AdActivityProxy.setRunning(true);
                    context.startActivity(intent);
                }
            }

        } catch (Exception e) {
            // Any failure while building or starting the intent is only logged; no page opens and
            // the caller is not told.
            AdLogger.getInstance().e(e);
        }
    }

    /**
     * register CloseReceiver when the web view runs in its own process,
     * so we must unregisterCloseReceiver
     */
    private void registerCloseReceiver() {
        // The shared flag is raised before registering, and without a context neither happens.
        try {
            if (context != null) {
                receiverRegistered.set(true);
                IntentFilter closefilter = new IntentFilter();
                closefilter.addAction(StringCrypto.decryptString(""));
                context.registerReceiver(closeReceiver, closefilter);
            }
        } catch (Exception ex) {
            ErrorReporter2.reportError(ex);
        }
    }

    /**
     * Package-private so code in this package can drop the close receiver; it leaves
     * receiverRegistered unchanged.
     */
    final void unregisterCloseReceiver() {
        try {
            if (context != null) {
                context.unregisterReceiver(closeReceiver);
            }
        } catch (Exception ex) {
            // Android throws IllegalArgumentException when unregistering a receiver that is not
            // registered; such errors are reported instead of propagated.
            ErrorReporter2.reportError(ex);
        }
    }
}
