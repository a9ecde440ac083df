/*
 * Singleton that turns download, install, activation and ad events into HTTP report requests.
 * App-info reports go through buildUrl, which signs the query with an MD5 hash, and then through
 * sendUrl. Ad reports first pass a random sampling gate. URL and event reports go through
 * sendRequest, which adds device and publisher parameters. The static appId, appSecret and
 * reported fields are shared by all callers, and every path ends in an openad.d.a request task.
 */
package com.baidu.mobads.stats;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.command.a_2;
import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdProdInfo;
import com.baidu.mobads.interfaces.download.activate.IXAppInfo;
import com.baidu.mobads.interfaces.utils.IXAdCommonUtils;
import com.baidu.mobads.interfaces.utils.IXAdConstants;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;
import com.baidu.mobads.utils.n;
import com.baidu.mobads.vo.a.d;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import app.download.ipc.StringCrypto;

public class StatsReporter {
    /**
     * Volatile so values set on one thread are seen by reportUrl, which joins appId and appSecret
     * into a single event value.
     */
    public static volatile String appId = "";
    public static volatile String appSecret = "";
    /**
     * Set once in reportUrl, so the credential event is sent at most once per process.
     */
    private static boolean reported = false;
    /**
     * Created eagerly, so the constructor and its delayed post run when the class is first loaded.
     */
    private static StatsReporter instance = new StatsReporter();
    private Context context;

    protected final IXAdLogger logger = XAdSDKFoundationFacade.getInstance().getAdLogger();


    private StatsReporter() {
        // Posts runnable b, which holds this instance, to the main thread 2000 ms after
        // construction.
        new Handler(Looper.getMainLooper()).postDelayed(new com.baidu.mobads.b.b(this), 2000L);
    }

    public static StatsReporter getInstance() {
        return instance;
    }

    public void init(Context mContext) {
        // The first non-null context wins; later calls never replace it.
        if (context == null) {
            context = mContext;
        }
    }


    public void reportCommand(Context context, a_2 apkdownloadrecord) {
        // Command, install and activation reports differ only in the decrypted type label passed
        // down.
        sendCommandInfo(context, StringCrypto
                .decryptString(""), apkdownloadrecord);
    }

    public void reportInstall(Context context, IXAppInfo ixappinfo) {
        sendAppInfo(context, StringCrypto
                .decryptString(""), ixappinfo);
    }

    public void reportActivation(Context context, IXAppInfo ixappinfo) {
        sendAppInfo(context, StringCrypto
                .decryptString(""), ixappinfo);
    }

    /**
     * Does nothing; a record passed here is not reported.
     */
    public void onCommand(a_2 apkdownloadrecord) {
    }


    public void reportUrl(String s) {
        // A string containing the decrypted marker triggers the one credential event; every other
        // string, including null or empty, goes to sendRequest without extra parameters.
        if (!TextUtils.isEmpty(s) && s.contains(StringCrypto
                .decryptString(""))) {
            if (!reported) {
                reportEvent(StringCrypto
                                .decryptString(""), StringCrypto
                        .decryptString(""), appId + StringCrypto
                        .decryptString("") + appSecret);
                reported = true;
            }
        } else {
            sendRequest(s, StringCrypto
                    .decryptString(""), null);
        }
    }

    public void reportEvent(String s, String s1, String s2) {
        // Builds a query from s1, s2 and every entry of the map from vo.a.b().c(); s becomes one
        // of sendRequest's parameter values, not the target URL.
        try {
            Uri.Builder builder = (new Uri.Builder()).appendQueryParameter(StringCrypto
                    .decryptString(""), s1).appendQueryParameter(StringCrypto
                    .decryptString(""), s2);
            for (Map.Entry<String, String> entry : (new com.baidu.mobads.vo.a.b())
                    .c()
                    .entrySet()) {
                builder.appendQueryParameter(entry
                        .getKey(), entry
                        .getValue());
            }
            sendRequest(s, StringCrypto
                    .decryptString(""), builder);
        } catch (Exception exception) {
            XAdSDKFoundationFacade.getInstance().getAdLogger().e(exception);
        }
    }

    private void sendRequest(String s, String s1, Uri.Builder builder) {
        IXAdConstants ixadconstants = XAdSDKFoundationFacade.getInstance().getAdConstants();
        IXAdCommonUtils ixadcommonutils = XAdSDKFoundationFacade.getInstance().getCommonUtils();
        // A null builder, as reportUrl passes, is replaced so the common parameters always have a
        // place to go.
        if (builder == null) {
            builder = new Uri.Builder();
        }
        try {
            // Adds the type s1, a fixed value, the app sid, a version string built around
            // constants a.c, s, OS release, SDK level, the encoded brand and the publisher
            // package.
            builder.appendQueryParameter(StringCrypto
                            .decryptString(""), s1)
                    .appendQueryParameter(StringCrypto
                            .decryptString(""), StringCrypto
                            .decryptString(""))
                    .appendQueryParameter(StringCrypto
                            .decryptString(""), ixadconstants.getAppSid())
                    .appendQueryParameter(StringCrypto
                            .decryptString(""),
                            StringCrypto
                                    .decryptString("")
                                    + com.baidu.mobads.constants.a.c
                                    + StringCrypto
                                    .decryptString("")
                                    + StringCrypto
                                    .decryptString(""))
                    .appendQueryParameter(StringCrypto
                            .decryptString(""), s)
                    .appendQueryParameter(StringCrypto
                            .decryptString(""), android.os.Build.VERSION.RELEASE)
                    .appendQueryParameter(StringCrypto
                            .decryptString(""), (new StringBuilder())
                            .append(android.os.Build.VERSION.SDK_INT)
                            .toString())
                    .appendQueryParameter(StringCrypto
                            .decryptString(""), (new StringBuilder())
                            .append(ixadcommonutils.getTextEncoder(android.os.Build.BRAND))
                            .toString())
                    .appendQueryParameter(StringCrypto
                            .decryptString(""), ixadconstants.getAppPackageNameOfPublisher());
        } catch (Exception exception) {
            XAdSDKFoundationFacade.getInstance().getAdLogger().e(exception);
        }
        // The target URL is decrypted; a(builder) attaches the query and a(0) sets an int option
        // on the config.
        com.baidu.mobads.openad.d.b requestconfig = new com.baidu.mobads.openad.d.b(
                StringCrypto.decryptString(""),
                "");
        requestconfig.a(builder);
        requestconfig.a(0);
        (new com.baidu.mobads.openad.d.a()).a(requestconfig);
    }


    private void sendUrlWithType(int i, String s) {
        com.baidu.mobads.openad.d.a httprequesttask;
        com.baidu.mobads.openad.d.b requestconfig;
        httprequesttask = new com.baidu.mobads.openad.d.a();
        requestconfig = new com.baidu.mobads.openad.d.b(s, "");
        // The config's e field carries the caller's type, and the task runs with a true flag.
        requestconfig.e = i;
        httprequesttask.a(requestconfig, Boolean.valueOf(true));
    }


    private void sendUrl(String url) {
        // Every app-info and ad report uses type 1.
        sendUrlWithType(1, url);
    }


    // Builds the report URL; the encoded values are also joined and signed with an MD5 hash.
    private String buildUrl(Context context, String s, Map<String, String> map) {
        // On failure this empty string is returned, and sendUrl still receives it.
        String s2 = "";
        try {
            StringBuilder stringbuilder = new StringBuilder((new StringBuilder())
                                                                    .append(StringCrypto.decryptString(""))
                                                                    .append(s)
                                                                    .append(StringCrypto.decryptString(""))
                                                                    .toString());
            StringBuilder stringbuilder1 = new StringBuilder();
            // A timestamp entry is added to the caller's map, so the map passed in is changed.
            map.put(StringCrypto
                            .decryptString(""), (new StringBuilder())
                            .append(System.currentTimeMillis())
                            .toString());
            IXAdCommonUtils ixadcommonutils = XAdSDKFoundationFacade.getInstance().getCommonUtils();
            String s1;
            // Map iteration order sets the order of both the query and the signature input;
            // entries with a null key or value are skipped.
            for (String key : map.keySet()) {
                String s3 = map.get(key);
                if (key != null && s3 != null) {
                    String encodedKey = ixadcommonutils.encodeURIComponent(key);
                    String s4 = ixadcommonutils.encodeURIComponent(s3);
                    stringbuilder.append(encodedKey).append(StringCrypto.decryptString("")).append(s4).append(StringCrypto.decryptString(""));
                    // Only encoded values go into the signature input, each followed by a
                    // separator; with values x and y, separator S and suffix T, the hashed string
                    // is xSyST.
                    stringbuilder1.append(s4).append(StringCrypto.decryptString(""));
                }
            }
            stringbuilder1.append(StringCrypto.decryptString(""));
            s1 = ixadcommonutils.getMD5(stringbuilder1.toString());
            logger.d((new StringBuilder())
                             .append(StringCrypto.decryptString(""))
                             .append(stringbuilder1)
                             .toString());
            // The hash is appended as the last query parameter, after all the mapped ones.
            stringbuilder.append((new StringBuilder())
                                         .append(StringCrypto.decryptString(""))
                                         .append(s1)
                                         .append(StringCrypto.decryptString(""))
                                         .toString());
            logger.d((new StringBuilder())
                             .append(StringCrypto.decryptString(""))
                             .append(stringbuilder)
                             .toString());
            // Two decrypted prefixes are placed before the query to form the full URL.
            s1 = (new StringBuilder())
                    .append(StringCrypto.decryptString(""))
                    .append(StringCrypto.decryptString(""))
                    .append(stringbuilder.toString())
                    .toString();
            return s1;
        } catch (Exception exception) {
            logger.d(exception);
        }
        return s2;
    }

    private void sendAppInfo(Context context, String s, IXAppInfo ixappinfo) {
        // The app-info object supplies the map through c(), with its b field first set to the ad
        // id.
        com.baidu.mobads.vo.a.c c1 = new com.baidu.mobads.vo.a.c(context, ixappinfo);
        c1.b = ixappinfo.getAdId();
        sendUrl(buildUrl(context, s, c1.c()));
    }

    public void reportAd(Context context, String s, IXAdInstanceInfo ixadinstanceinfo,
                         IXAdProdInfo ixadprodinfo, Object... aobj) {
        // Uses a ratio of 0.1, so about one call in ten is sent.
        reportAdWithRatio(0.10000000000000001D, context, s, ixadinstanceinfo, ixadprodinfo, aobj);
    }

    public void reportAdWithRatio(double d1, Context context, String s, IXAdInstanceInfo ixadinstanceinfo,
                                  IXAdProdInfo ixadprodinfo, Object... aobj) {
        HashMap hashmap;
        hashmap = new HashMap();
        try {
            // Each extra argument becomes an entry keyed by a decrypted prefix plus its index,
            // such as P0 and P1 for two arguments; values go through StringBuilder.append, so a
            // null argument becomes the text null.
            for (int j = aobj.length, index = 0;
                    index < j; index++) {
                hashmap.put((new StringBuilder())
                                    .append(StringCrypto.decryptString(""))
                                    .append(index)
                                    .toString(), (new StringBuilder()).append(aobj[index]).toString());
            }
            reportAdWithSampling(d1, context, s, ixadinstanceinfo, ixadprodinfo, hashmap);
            return;
        } catch (Exception exception) {
            n.a().e(exception);
        }
    }

    public void reportAdWithParams(Context context, String s, IXAdInstanceInfo ixadinstanceinfo,
                                   IXAdProdInfo ixadprodinfo, HashMap<String, String> hashmap) {
        // A ratio of 1.0 always passes, since nextDouble returns values below 1.
        reportAdWithSampling(1.0D, context, s, ixadinstanceinfo, ixadprodinfo, hashmap);
    }

    public void reportAdWithSampling(double d1, Context context, String s, IXAdInstanceInfo ixadinstanceinfo,
                                     IXAdProdInfo ixadprodinfo, HashMap<String, String> hashmap) {
        try {
            // Sends when d1 exceeds a uniform value in [0, 1); d1 of 0.1 passes about 10% of the
            // time, and d1 of 0 or less never does.
            if (d1 > (new Random()).nextDouble()) {
                HashMap<String, String> hashmap1 = hashmap;
                if (hashmap1 == null) {
                    hashmap1 = new HashMap<>();
                }
                // Records the ratio used, writing into the caller's map when one was given.
                hashmap1.put(StringCrypto
                                     .decryptString(""), (new StringBuilder()).append(d1).toString());
                // d builds the report URL from s, the ad instance, the product info and the
                // parameters.
                sendUrl((new d(s, ixadinstanceinfo, ixadprodinfo, hashmap1)).a(context));
            }
            return;
        } catch (Exception exception) {
            n.a().e(exception);
        }
    }

    private void sendCommandInfo(Context context, String s, a_2 apkdownloadrecord) {
        IXAppInfo ixappinfo = com.baidu.mobads.command.a.a.a(apkdownloadrecord);
        // A record that cannot be converted to app info produces no report.
        if (ixappinfo != null)
            sendAppInfo(context, s, ixappinfo);
    }




}
