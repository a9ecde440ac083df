/*
 * Registers the device with a server and yields an id that the server returns in a response
 * header. The constructor builds a Retrofit client with Gson conversion and RxJava2 call
 * adaptation, using a decrypted prefix plus the given host as the base URL. activate wraps the
 * JSON from buildDeviceInfo in a request body and sends it through UsageDebugService on the IO
 * scheduler. It then maps the result on the main scheduler to an id cut out of a header.
 * buildDeviceInfo creates and stores a random identifier on first use and writes it through
 * aroundApplyEditor, which logs the join point and then either applies the edit or hands its
 * target to HiddenApiHelper.
 */
package app.download.ipc;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.daltedex.business.func.debug.UsageDebugService;
import com.daltedex.business.utils.SPApplyPointCut;

import java.util.Locale;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DeviceActivator {
    /**
     * Static part for the Editor.apply() call site; buildDeviceInfo passes it to makeJP, so it
     * must be built in the static initializer before any instance is used.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private Retrofit retrofit;

    static {
        ajc$preClinit();
    }

    public DeviceActivator(String host) {
        // The Retrofit instance is built once per DeviceActivator; each activate call creates a
        // fresh service proxy from it.
        retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(StringCrypto.decryptString("") + host)
                .build();
    }

    /**
     * Nothing is sent until the returned Observable is subscribed. Failures reach the subscriber
     * through onError instead of as a returned value.
     */
    public io.reactivex.Observable<String> activate(Context context) {
        RequestBody requestBody = RequestBody.create(MediaType.parse(StringCrypto.decryptString("")),
                buildDeviceInfo(context));

        return retrofit.create(UsageDebugService.class)
                .activate(requestBody)
                .subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .map(result -> {
                            // A transport failure arrives as an error Result rather than as an
                            // Observable error; rethrowing it, with the original throwable as the
                            // cause, turns it into onError for the subscriber.
                            if (result.isError()) {
                                throw new IllegalStateException(result.error());
                            }

                            if (result.response() == null) {
                                throw new IllegalStateException(StringCrypto.decryptString(""));
                            }

                            // The id is element 1 after splitting the header on the first
                            // delimiter, then element 0 after splitting that on the second. A
                            // missing header throws NullPointerException, and a header without the
                            // first delimiter throws ArrayIndexOutOfBoundsException; both reach
                            // the subscriber as errors.
                            String serverId = result.response().headers()
                                    .get(StringCrypto.decryptString(""))
                                    .split(StringCrypto.decryptString(""))[1]
                                    .split(StringCrypto.decryptString(""))[0];
                            if (serverId == null) {
                                throw new IllegalStateException(StringCrypto.decryptString(""));
                            }

                            return serverId;
                        }
                );
    }

    /**
     * Returns the JSON text of app, build, display, locale, network and identity fields. A
     * JSONException stops filling at the failing key, is reported, and the fields added before it
     * are still returned.
     */
    private String buildDeviceInfo(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringCrypto.decryptString(""), context.getPackageName());
            json.put(StringCrypto.decryptString(""), String.valueOf(SystemUtils.getVersionCode(context)));
            json.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            json.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            json.put(StringCrypto.decryptString(""), Build.VERSION.RELEASE);
            json.put(StringCrypto.decryptString(""), Build.MODEL);
            json.put(StringCrypto.decryptString(""), AppContext.getAppToken());
            json.put(StringCrypto.decryptString(""), context.getPackageName());
            json.put(StringCrypto.decryptString(""), MetaDataUtils.getAllMetaDataString(AppContext.getContext()));
            json.put(new StringBuilder(StringCrypto.decryptString("")).reverse().toString(), SystemUtils.getAndroidId(context));
            json.put(new StringBuilder(StringCrypto.decryptString("")).reverse().toString(), SystemUtils.getChannelId(context));
            TelephonyManager manager = (TelephonyManager) context.getSystemService(StringCrypto.decryptString(""));
            // SIM serial and operator are added only when this permission check passes. A null
            // manager puts a null value, which org.json treats as removing the key, so the key is
            // absent.
            if (ActivityCompat.checkSelfPermission(context, StringCrypto.decryptString(""))
                    == PackageManager.PERMISSION_GRANTED) {
                json.put(StringCrypto.decryptString(""), manager != null ? manager.getSimSerialNumber() : null);
                json.put(StringCrypto.decryptString(""), manager != null ? manager.getSimOperator() : null);
            }
            String language = Locale.getDefault().getLanguage() + StringCrypto.decryptString("") + Locale.getDefault().getCountry();
            json.put(StringCrypto.decryptString(""), language);
            json.put(StringCrypto.decryptString(""), Build.MANUFACTURER);
            json.put(StringCrypto.decryptString(""), Build.VERSION.SDK_INT);
            json.put(StringCrypto.decryptString(""), SystemUtils.isWifiConnected());
            json.put(StringCrypto.decryptString(""), System.currentTimeMillis());
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            json.put(StringCrypto.decryptString(""), displayMetrics.heightPixels + StringCrypto.decryptString("") + displayMetrics.widthPixels);
            json.put(StringCrypto.decryptString(""), displayMetrics.densityDpi);
            // Screen diagonal: the pixel diagonal divided by 160 times density. For example, 1920
            // by 1080 at density 3.0 gives sqrt(3686400 + 1166400), about 2202.9, divided by 480,
            // about 4.59, formatted with the decrypted pattern.
            json.put(StringCrypto.decryptString(""), String.format(Locale.US, StringCrypto.decryptString(""),
                    Math.sqrt(displayMetrics.heightPixels * displayMetrics.heightPixels + displayMetrics.widthPixels * displayMetrics.widthPixels) / (160 * displayMetrics.density)));
            json.put(StringCrypto.decryptString(""), AppContext.getChannelCode());
            json.put(StringCrypto.decryptString(""), "");
            json.put(StringCrypto.decryptString(""), SystemUtils.isDebuggable(context));

            // The identifier is generated only when none is stored, or the stored one is empty.
            // Later calls reuse it, so it stays the same across launches while the app's data is
            // kept.
            SharedPreferences lastIdentify = context.getSharedPreferences(StringCrypto.decryptString(""), Context.MODE_PRIVATE);
            String identifier = lastIdentify.getString(StringCrypto.decryptString(""), null);
            if (TextUtils.isEmpty(identifier)) {
                identifier = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = lastIdentify.edit().putString(StringCrypto.decryptString(""), identifier);
                // apply() is routed through the SharedPreferences aspect
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, editor);
                // The same object is passed as both JoinPoint and ProceedingJoinPoint because the
                // AspectJ runtime's makeJP returns an implementation of both. When HiddenApiHelper
                // takes the target instead, apply is not called here, but the new identifier is
                // still put in the JSON below.
                aroundApplyEditor(this, editor, joinPoint, SPApplyPointCut.aspectOf(), (ProceedingJoinPoint) joinPoint);
            }
            json.put(StringCrypto.decryptString(""), identifier);
        } catch (JSONException exp) {
            ErrorReporter2.report(exp);
        }

        return json.toString();
    }

    // Builds the static join point describing the Editor.apply() call for the aspect.
    private static void ajc$preClinit() {
        Factory factory = new Factory("SimpleActivator.java", DeviceActivator.class);
        // The final argument is recorded as the join point's source line, which aroundApplyEditor
        // reads back through getSourceLocation().getLine() for its log.
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("401", "apply", "android.content.SharedPreferences$Editor", "", "", "", "void"), 106);
    }

    /**
     * First logs the signature, modifiers, source location, target, short string and arguments of
     * the join point. If HiddenApiHelper reports no support, or the target is not a class it
     * accepts, the edit is applied directly and the result logged. Otherwise the target goes to
     * track and apply is not called here. It returns null on every path, since apply returns void.
     */
    private static final Object aroundApplyEditor(DeviceActivator activator, SharedPreferences.Editor editor, JoinPoint joinPoint, SPApplyPointCut cut, ProceedingJoinPoint jp) {
        String name = jp.getSignature().toString();
        AppContext.logDebug(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(), StringCrypto.decryptString("") + name
                + StringCrypto.decryptString("") + jp.getSignature().getName()
                + StringCrypto.decryptString("") + jp.getSignature().getDeclaringTypeName()
                + StringCrypto.decryptString("") + jp.getSignature().getModifiers()
                + StringCrypto.decryptString("") + jp.getSourceLocation()
                + StringCrypto.decryptString("") + jp.getSourceLocation().getFileName()
                + StringCrypto.decryptString("") + jp.getSourceLocation().getLine()
                + StringCrypto.decryptString("") + jp.getSourceLocation().getWithinType()
                + StringCrypto.decryptString("") + jp.getTarget()
                + StringCrypto.decryptString("") + jp.toShortString()
                + StringCrypto.decryptString("") + jp.getArgs());
        if (!HiddenApiHelper.getInstance().isSupported()) {
            applyEditor(activator, editor, jp);
            AppContext.logInfo(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(), jp.toShortString() + StringCrypto.decryptString(""));
            return null;
        }

        // For this call site, makeJP received the Editor as its target, so this is the Editor
        // being written, not the SharedPreferences it came from.
        Object sp = jp.getTarget();
        if (!HiddenApiHelper.getInstance().isTargetClass(sp)) {
            applyEditor(activator, editor, jp);
            AppContext.logInfo(SPApplyPointCut.ajc$inlineAccessFieldGet$com_daltedex_business_utils_SPApplyPointCut$com_daltedex_business_utils_SPApplyPointCut$TAG(), jp.toShortString() + StringCrypto.decryptString(""));
        } else {
            HiddenApiHelper.getInstance().track(sp);
        }
        return null;
    }

    private static final void applyEditor(DeviceActivator activator, SharedPreferences.Editor editor, JoinPoint joinPoint) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so no
        // result or write error comes back to this code.
        editor.apply();
    }
}
