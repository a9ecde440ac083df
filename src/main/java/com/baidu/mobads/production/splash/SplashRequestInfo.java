/*
 * Request parameters for splash slots. The constructor fixes one ad per request, the image, video
 * and rich-media creative types joined together, ad type 8 and position 0, and a request URL
 * rewritten to a supported protocol. getExtraParams adds one fixed pair plus one whose value
 * depends on isDexLoadable. That check passes only when the producer's static splash flag is set,
 * three classes resolve through the loader from DexLoader, and the device runs API 16 or newer.
 */
package com.baidu.mobads.production.splash;

import android.content.Context;
import android.os.Build;

import com.baidu.mobads.interfaces.IXAdConstants4PDK;
import com.baidu.mobads.production.DexLoader;
import com.baidu.mobads.utils.AdConstants;
import com.baidu.mobads.utils.DefaultAdLogger;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.vo.BaseRequestInfo;

import dalvik.system.DexClassLoader;

import java.util.HashMap;

import app.download.ipc.StringCrypto;

public class SplashRequestInfo extends BaseRequestInfo {
    /**
     * Field initialisers run before the constructor body, so the constants are ready for
     * setCreativeTypes.
     */
    AdConstants adConstants = XAdSDKFoundationFacade.getInstance().getAdConstants();

    public SplashRequestInfo(Context context, IXAdConstants4PDK.SlotType slotType) {
        // No activity context is passed, so this request info has only the application context.
        super(context, null, slotType);
        this.requestUrl = this.uriUtils.replaceURLWithSupportProtocol(StringCrypto.decryptString(""));
        this.setAdCount(1);
        // The three type strings are joined by plain concatenation with no separator.
        this.setCreativeTypes(this.adConstants.getAdCreativeTypeImage() + this.adConstants.getAdCreativeTypeVideo() + this.adConstants.getAdCreativeTypeRichmedia());
        this.setAdType(8);
        this.setAdPosition(0);
    }

    @Override
    protected HashMap<String, String> getExtraParams() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        // isDexLoadable is evaluated on every call, so the second entry's value follows the
        // current flag and loader state.
        if (this.isDexLoadable()) {
            headers.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        } else {
            headers.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        }

        return headers;
    }

    @Override
    public String buildRequestUrl() {
        return super.buildRequestUrl();
    }

    // Needs the splash flag, the three classes in the remote dex, and API 16 or newer.
    private boolean isDexLoadable() {
        // A false flag returns before the loader is touched.
        if (!SplashAdProducer.getSplashFlag()) {
            return false;
        } else {
            try {
                DexClassLoader classLoader = DexLoader.getLoader(this.appContext);
                // Passing false for initialize resolves the class without running its static
                // initializers; any lookup failure is logged and yields false.
                Class.forName(StringCrypto.decryptString(""), false, classLoader);
                Class.forName(StringCrypto.decryptString(""), false, classLoader);
                Class.forName(StringCrypto.decryptString(""), false, classLoader);
                // The version check runs only after all three lookups succeed.
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
            } catch (Exception var3) {
                DefaultAdLogger.getInstance().d(var3);
                return false;
            }
        }
    }
}
