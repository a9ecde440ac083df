/*
 * Static helpers for an ad SDK: building and encoding request parameters, hashing and
 * hybrid-encrypting payloads, reading device and network properties, creating the view that
 * renders an ad, and routing an ad click. handleAdAction is the main flow. It tries the creative's
 * launch data first, then starts an APK download through LocalDownloader or AdEventDispatcher,
 * then opens the url as an app intent or in AdBrowserActivity, reporting each success to
 * AnalyticsHub. The extras map that handleAdAction builds for a download is read back later by the
 * getReport* helpers and the reportEvent* methods under the same keys. The static cache field must
 * be assigned before createStorage or downloadFile wrap it. Most map keys, formats and algorithm
 * names come from StringCrypto.decryptString at the moment of use.
 */
package com.daltedex.ads.naga.internal;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdBrowserActivity;

import app.download.ipc.StringCrypto;

import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NagaOptions;
import com.daltedex.ads.naga.R;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

public class AdUtils {

    /**
     * Shared base cache that createStorage wraps in a KeyPrefixCache, so downloadFile depends on
     * it being assigned first; volatile so a value assigned on one thread is visible to callers on
     * others.
     */
    public static volatile AdFileCache cache;

    /**
     * Length of the prefix that getVideoFrame compares against the start of a path and then
     * strips.
     */
    private static final int SEVEN = 7;

    /**
     * Normalises a network url with five regex replacements, then appends each non-empty parameter
     * as a formatted, URL-encoded pair. Non-network urls come back untouched. With null or empty
     * params the url is returned after the replacements only, with no separators added.
     */
    public static String appendQueryParams(String url, Map<String, String> params) {
        // URLUtil.isNetworkUrl rejects null, so a null url is returned before trim could throw.
        if (!URLUtil.isNetworkUrl(url)) return url;
        url = url.trim();
        if (!TextUtils.isEmpty(url)) {
            // replaceAll treats each pattern as a regex, and each pass runs on the previous pass's
            // output, so changing the order of these lines can change the result.
            url = url.replaceAll(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            url = url.replaceAll(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            url = url.replaceAll(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            url = url.replaceAll(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            url = url.replaceAll(StringCrypto.decryptString(""), " ");
        }
        if (params == null || params.isEmpty()) return url;
        StringBuilder builder = new StringBuilder(url);
        // The first decrypted marker is appended only when the url does not already contain it
        // anywhere.
        if (!url.contains(StringCrypto.decryptString(""))) {
            builder.append(StringCrypto.decryptString(""));
        }
        // A joining string is appended unless the builder already ends with one of two accepted
        // endings, so a url that already ends that way does not get a doubled separator.
        if (!(builder.toString().endsWith(StringCrypto.decryptString(""))
                || builder.toString().endsWith(StringCrypto.decryptString("")))) {
            builder.append(StringCrypto.decryptString(""));
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries whose value is null or empty are skipped entirely, key included, so values
            // such as a null app id from buildBaseParams never reach the url.
            if (TextUtils.isEmpty(value)) continue;
            String format = StringCrypto.decryptString("");
            String encode = StringCrypto.decryptString("");
            try {
                // If the charset is unsupported the exception is swallowed and the raw, unencoded
                // value is appended instead.
                value = URLEncoder.encode(value, encode);
            } catch (UnsupportedEncodingException e) {
                // ignored
            }
            // The decrypted format receives the key first and the encoded value second.
            builder.append(String.format(format, key, value));
        }
        // Removes the final character of the built string, which is the last character written by
        // the loop whenever at least one pair was appended.
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * Non-network urls are dropped silently. The request goes through scheduleRequest, so it is
     * posted on MainThread with the delay that matches its current retryCount.
     */
    public static void enqueueRequest(String url, String path) {
        if (!URLUtil.isNetworkUrl(url)) return;
        FetchRequest fetchRequest = new FetchRequest();
        fetchRequest.enabled = false;
        fetchRequest.url = url;
        fetchRequest.path = path;
        scheduleRequest(fetchRequest);
    }

    /**
     * The 32 random bytes are encrypted with the Base64-encoded X.509 public key, then split into
     * a 16-byte symmetric key and a 16-byte IV that encrypt the payload. The result is Base64
     * without line wraps of the public-key block followed by the payload ciphertext, so a receiver
     * splits the buffer at the public key's block size. Every crypto failure propagates as one of
     * the declared checked exceptions.
     */
    public static String encryptPayload(String key, String payload) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // An unsupported charset name throws UnsupportedEncodingException to the caller rather
        // than falling back.
        byte[] payloadBytes = payload.getBytes(StringCrypto.decryptString(""));

        // Malformed Base64 in the key makes Android's decoder throw IllegalArgumentException,
        // which is unchecked and not in the throws list.
        byte[] decoded = Base64.decode(key, Base64.DEFAULT);

        // random session bytes: first half is the cipher key, second half the IV
        byte[] iv = new byte[32];
        SecureRandom rand = new SecureRandom();
        rand.nextBytes(iv);

        // encrypt the session bytes with the public key
        X509EncodedKeySpec rsaKeySpec = new X509EncodedKeySpec(decoded);
        PublicKey rsaKey = KeyFactory.getInstance(StringCrypto.decryptString("")).generatePublic(rsaKeySpec);
        Cipher rsaCipher = Cipher.getInstance(StringCrypto.decryptString(""));
        rsaCipher.init(Cipher.ENCRYPT_MODE, rsaKey);
        // The whole 32-byte array is encrypted, so the receiver recovers both the key and the IV
        // from this one block.
        byte[] rsa = rsaCipher.doFinal(iv);

        // encrypt the payload with the session key
        byte[] raw = Arrays.copyOfRange(iv, 0, iv.length / 2);
        byte[] ivs = Arrays.copyOfRange(iv, iv.length / 2, iv.length);
        String transformation = StringCrypto.decryptString("");
        // SecretKeySpec needs the bare algorithm name, so everything before the first '/' of the
        // transformation is used; a transformation with no '/' is used whole.
        int index = transformation.indexOf('/');
        String algorithm = index < 0 ? transformation : transformation.substring(0, index);
        Cipher aesCipher = Cipher.getInstance(transformation);
        aesCipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(raw, algorithm),
                new IvParameterSpec(ivs));
        byte[] aes = aesCipher.doFinal(payloadBytes);

        // encrypted session bytes followed by the encrypted payload
        byte[] buffer = new byte[rsa.length + aes.length];
        System.arraycopy(rsa, 0, buffer, 0, rsa.length);
        System.arraycopy(aes, 0, buffer, rsa.length, aes.length);
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }

    /**
     * Encodes the text with a decrypted charset and hex-encodes its digest. Returns "" when
     * encoding fails, a null text included since the NPE is caught as Throwable, and also when the
     * digest throws. hash delegates here to build download keys.
     */
    public static String digestToHex(String text) {
        byte[] data;
        String charset = StringCrypto.decryptString("");
        try {
            data = text.getBytes(charset);
        } catch (Throwable e) {
            return "";
        }

        String algorithm = StringCrypto.decryptString("");
        String hash = "";

        try {
            hash = toHexString(digest(algorithm, data));
        } catch (Throwable e) {
            // ignored
        }

        return hash;
    }

    /**
     * Tries the Wi-Fi connection first. WifiInfo packs the address lowest byte first, so the int
     * 0x0101A8C0 yields 192, 168, 1, 1 in that order, joined by the decrypted separator. If Wi-Fi
     * is off, no manager is returned, or anything throws, it falls back to the network interfaces.
     */
    public static String getIpAddress(Context context) {
        String result = null;
        try {
            Context contextApp = context.getApplicationContext();
            String serviceName = StringCrypto.decryptString("");

            WifiManager manager = (WifiManager) contextApp.getSystemService(serviceName);
            if (manager != null && manager.isWifiEnabled()) {
                WifiInfo info = manager.getConnectionInfo();
                if (info != null) {
                    int ip = info.getIpAddress();

                    // The mask after each shift is needed because >> is arithmetic, and a high
                    // byte of 0xC0 would otherwise sign-extend into a negative number.
                    StringBuilder builder = new StringBuilder().append(ip & 0xff);
                    builder.append(StringCrypto.decryptString("")).append(ip >> 8 & 0xff);
                    builder.append(StringCrypto.decryptString("")).append(ip >> 16 & 0xff);
                    builder.append(StringCrypto.decryptString("")).append(ip >> 24 & 0xff);
                    result = builder.toString();
                }
            }
        } catch (Throwable e) {
            // ignored
        }

        // The fallback returns the first non-loopback IPv4 address in the order the interfaces and
        // their addresses are enumerated, or null if there is none or enumeration throws.
        if (result == null) {
            try {
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces.hasMoreElements()) {
                    NetworkInterface nets = interfaces.nextElement();
                    Enumeration<InetAddress> inet = nets.getInetAddresses();
                    while (inet.hasMoreElements()) {
                        InetAddress adds = inet.nextElement();
                        if (!adds.isLoopbackAddress() && (adds instanceof Inet4Address)) {
                            return adds.getHostAddress();
                        }
                    }
                }
            } catch (Throwable e) {
                // ignored
            }
        }

        return result;
    }

    /**
     * Picks the source by API level: below M it asks WifiInfo, on N and above it calls
     * getMacFromInterfaces, and on M itself it reads the first line of a file whose path comes
     * from StringCrypto. A non-null result is upper-cased; when every source yields null, a
     * decrypted fallback string is returned instead.
     */
    public static String getMacAddress(Context context) {
        String mac = null;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                Context contextApp = context.getApplicationContext();

                String serviceName = StringCrypto.decryptString("");
                WifiManager manager = (WifiManager) contextApp.getSystemService(serviceName);

                if (manager != null) {
                    WifiInfo info = manager.getConnectionInfo();
                    if (info != null) {
                        mac = info.getMacAddress();
                    }
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mac = getMacFromInterfaces();
            } else {
                String path = StringCrypto.decryptString("");
                try {
                    File file = new File(path);

                    FileReader fileReader = new FileReader(file);
                    BufferedReader reader = new BufferedReader(fileReader);

                    mac = reader.readLine();
                } catch (Exception e) {
                    // ignored
                }
            }
        } catch (Throwable e) {
            // ignored
        }

        // A fixed locale keeps the upper-casing independent of the device language.
        if (mac != null) return mac.toUpperCase(Locale.ENGLISH);
        return StringCrypto.decryptString("");
    }

    /**
     * Returns the versionName of the app's own package, "" if the lookup throws, and null if the
     * package declares no version name.
     */
    public static String getAppVersionName(Context context) {
        String pn = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        String result = "";
        try {
            PackageInfo info = pm.getPackageInfo(pn, 0);
            result = info.versionName;
        } catch (Throwable e) {
            // ignored
        }
        return result;
    }

    /**
     * Builds the common app and device parameter map. App id and channel are added only while
     * NagaAds.options is set. If any step throws, filling stops and the caller gets the entries
     * put so far, so the map can be partial. Values can be null, since HashMap accepts them;
     * appendQueryParams later skips those.
     */
    public static Map<String, String> buildBaseParams(Context context) {
        Map<String, String> map = new HashMap<>();
        try {
            DeviceInfo info = DeviceInfo.getInstance();
            NagaOptions options = NagaAds.options;
            if (options != null) {
                String key = StringCrypto.decryptString("");
                map.put(key, options.getAppId());
                String key2 = StringCrypto.decryptString("");
                map.put(key2, options.getAppChannel());
            }

            String key = StringCrypto.decryptString("");
            map.put(key, info.getTag());

            key = StringCrypto.decryptString("");
            map.put(key, context.getPackageName());

            key = StringCrypto.decryptString("");
            map.put(key, AdUtils.getAppVersionName(context));

            key = StringCrypto.decryptString("");
            map.put(key, String.valueOf(1));

            key = StringCrypto.decryptString("");
            map.put(key, Build.MANUFACTURER);

            key = StringCrypto.decryptString("");
            map.put(key, Build.MODEL);

            key = StringCrypto.decryptString("");
            map.put(key, String.valueOf(info.getScreenWidth(context)));

            key = StringCrypto.decryptString("");
            map.put(key, String.valueOf(info.getScreenHeight(context)));

            key = StringCrypto.decryptString("");
            map.put(key, String.valueOf(AdUtils.getDensity(context)));

            key = StringCrypto.decryptString("");
            map.put(key, String.valueOf(1));

            key = StringCrypto.decryptString("");
            map.put(key, Build.VERSION.RELEASE);

            key = StringCrypto.decryptString("");
            map.put(key, info.getLocaleTag());

            key = StringCrypto.decryptString("");
            // The timestamp is taken at build time, so two maps built moments apart differ in this
            // entry.
            map.put(key, String.valueOf(System.currentTimeMillis()));
        } catch (Throwable e) {
            // ignored
        }
        return map;
    }

    /**
     * Blocks the calling thread: FileDownloadTask.call runs right here, writing into a cache
     * namespaced by path, and any IOException reaches the caller.
     */
    public static File downloadFile(String url, String path) throws IOException {
        AdFileCache cache = AdUtils.createStorage(path);
        FileDownloadTask task = new FileDownloadTask(url, cache);
        return task.call();
    }

    /**
     * Returns true for a non-null obj. For null, the message (the text "null" when the message is
     * null) is formatted with args, and if formatting fails the unformatted message is used. It
     * then throws NullPointerException when throwable is true, and otherwise returns false.
     */
    public static boolean requireNonNull(Object obj, boolean throwable, String message, Object... args) {
        if (obj != null) return true;
        String s = String.valueOf(message);
        try {
            s = String.format(s, args);
        } catch (IllegalFormatException e) {
            new StringBuilder(StringCrypto.decryptString("")).append(e.getMessage())
                    .toString();
        }
        if (throwable) {
            throw new NullPointerException(s);
        }
        return false;
    }

    /**
     * Lower-cases with the default locale before checking the decrypted suffix, so the suffix test
     * ignores case; a url with a query or fragment after the suffix fails the check.
     */
    public static boolean isApkUrl(String url) {
        return URLUtil.isNetworkUrl(url)
                && (url != null && url.toLowerCase().endsWith(StringCrypto.decryptString("")));
    }

    /**
     * Chooses the concrete view from the pair metadata.type and button.format; for example, type
     * 32 with format 3 gives NativeAdView. Any pair not listed leaves view null and throws
     * CREATE_VIEW_FAILED. AdException is rethrown as is, and every other exception, including the
     * NPE from checkAdArguments, becomes CREATE_VIEW_FAILED. The listener, session and data are
     * attached in that order before the view is returned.
     */
    @SneakyThrows
    public static LoadedAd createAdHandler(Context context, AdSession request) throws AdException {
        try {
            checkAdArguments(context, request);
            BaseAdView view = null;
            int type = request.metadata.type;
            int style = request.metadata.button.format;
            switch (type) {
                case 2:
                    switch (style) {
                        case 1:
                            view = new SplashVideoView(context);
                            break;
                        case 3:
                            view = new ImageAdView(context);
                            break;
                        case 4:
                            view = new AdHolder(context);
                            break;
                    }
                    break;
                case 4:
                    switch (style) {
                        case 4:
                            view = new VideoAdView3(context);
                            break;
                    }
                    break;
                case 16:
                    switch (style) {
                        case 4:
                            view = new StreamAdView(context);
                            break;
                    }
                    break;
                case 32:
                    switch (style) {
                        case 1:
                            view = new InterstitialAdView(context);
                            break;
                        case 3:
                            view = new NativeAdView(context);
                            break;
                        case 4:
                            view = new AdContainerView2(context);
                            break;
                    }
                    break;
            }
            if (view == null) {
                throw new AdException(AdErrorCode.CREATE_VIEW_FAILED);
            }
            view.setAdStateListener(request.adSource);
            view.setAdSession(request);
            view.setData(request.metadata);
            return view;
        } catch (AdException e) {
            throw e;
        } catch (Exception e) {
            throw new AdException(AdErrorCode.CREATE_VIEW_FAILED);
        }
    }

    /**
     * Throws NullPointerException through checkNotNull at the first null among context, request,
     * metadata, button and extras, checked in that order.
     */
    public static void checkAdArguments(Context context, AdSession request) {
        AdUtils.checkNotNull((Object) context);
        AdUtils.checkNotNull(request);
        AdUtils.checkNotNull(request.metadata);
        AdUtils.checkNotNull(request.metadata.button);
        AdUtils.checkNotNull(request.metadata.extras);
    }

    /**
     * Adding 0.5 before truncation rounds positive results to the nearest pixel: density 2.75 and
     * 10 dp give 27.5 + 0.5, which becomes 28.
     */
    public static int dpToPx(float dp, Context context) {
        return (int) (AdUtils.getDensity(context) * dp + 0.5f);
    }

    /**
     * Uses NagaAds.appContext, which must already be set, and the unit text follows that context's
     * locale.
     */
    public static String formatFileSize(long size) {
        return Formatter.formatFileSize(NagaAds.appContext, size);
    }

    /**
     * Inflates with a null root, so layout parameters declared on the toast layout's root are not
     * applied. The toast is centered vertically and short. As with any Toast, it must be created
     * on a thread that has a Looper.
     */
    public static void showToast(@NonNull Context context, String message) {
        View toastRootView = LayoutInflater.from(context).inflate(R.layout.__naga__custom_toast, null, false);
        TextView toastMsgTv = (TextView) toastRootView.findViewById(R.id.toastMsgTv);
        toastMsgTv.setText(message);
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastRootView);
        toast.show();
    }

    /**
     * Like buildBaseParams, but adds the request id and three request extras when request is
     * non-null, and leaves out app id, channel and locale. An exception stops filling and returns
     * the partial map.
     */
    public static Map<String, String> buildAdParams(Context context, AdSession request) {
        Map<String, String> map = new HashMap<>();

        try {
            DeviceInfo info = DeviceInfo.getInstance();

            if (request != null) {
                String key = StringCrypto.decryptString("");
                map.put(key, request.requestId);

                key = StringCrypto.decryptString("");
                map.put(key, request.getExtra(StringCrypto.decryptString("")));

                key = StringCrypto.decryptString("");
                map.put(key, request.getExtra(StringCrypto.decryptString("")));

                key = StringCrypto.decryptString("");
                map.put(key, request.getExtra(StringCrypto.decryptString("")));
            }
            String key = StringCrypto.decryptString("");
            map.put(key, info.getTag());

            key = StringCrypto.decryptString("");
            map.put(key, context.getPackageName());

            key = StringCrypto.decryptString("");
            map.put(key, AdUtils.getAppVersionName(context));

            key = StringCrypto.decryptString("");
            map.put(key, String.valueOf(1));

            key = StringCrypto.decryptString("");
            map.put(key, Build.MANUFACTURER);

            key = StringCrypto.decryptString("");
            map.put(key, Build.MODEL);

            key = StringCrypto.decryptString("");
            map.put(key, String.valueOf(info.getScreenWidth(context)));

            key = StringCrypto.decryptString("");
            map.put(key, String.valueOf(info.getScreenHeight(context)));

            key = StringCrypto.decryptString("");
            map.put(key, String.valueOf(AdUtils.getDensity(context)));

            key = StringCrypto.decryptString("");
            map.put(key, String.valueOf(1));

            key = StringCrypto.decryptString("");
            map.put(key, Build.VERSION.RELEASE);

            key = StringCrypto.decryptString("");
            map.put(key, String.valueOf(System.currentTimeMillis()));
        } catch (Throwable e) {
            // ignored
        }
        return map;
    }

    /**
     * Synchronous: HttpCaller.call runs on the calling thread, and failures reach the caller as
     * AdException.
     */
    public static String fetchUrlContent(String url) throws AdException {
        HttpCaller caller = new HttpCaller(url, null);
        return caller.call();
    }

    /**
     * Three stages run in order, and each returns after its first success: the creative's launch
     * data in button.text, then a download when the url passes isApkUrl, then opening the url as
     * an app intent or in the ad browser. Each success is reported once to AnalyticsHub as
     * PRIMARY. request, metadata and button are dereferenced without checks, so they must be
     * non-null. If no stage succeeds, nothing is reported.
     */
    public static void handleAdAction(String url, AdSession request, @NonNull Context context) {
        AdUtils.checkNotNull((Object) context);
        // try the creative's own deep link or launch intent first
        TextBundle bundle = request.metadata.button.text;
        if (bundle != null) {
            boolean isLaunched;
            // As used below, title holds an intent uri, subtitle a package name, and items the
            // tracking urls to ping after a launch.
            String scheme = bundle.title;
            String packageName = bundle.subtitle;
            List<String> tracks = bundle.items;
            AdUtils.checkNotNull((Object) context);
            TrackingUrlSender sender;
            // With no uri, the package's launcher intent is used; an unknown package makes
            // getLaunchIntentForPackage return null, and this stage then does not launch.
            if (TextUtils.isEmpty(scheme)) {
                if (TextUtils.isEmpty(packageName)) {
                    isLaunched = false;
                } else {
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
                    if (launchIntent == null) {
                        isLaunched = false;
                    } else {
                        // FLAG_ACTIVITY_NEW_TASK is required because the context may not be an
                        // Activity.
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(launchIntent);
                        // Tracking urls are sent only after startActivity returns without
                        // throwing.
                        if (tracks != null) {
                            sender = new TrackingUrlSender(tracks);
                            sender.sendTrackingUrls();
                        }
                        isLaunched = true;
                    }
                }
            } else {
                // The parsed intent is pinned to the package when one is given, and
                // resolveActivity is checked first so that startActivity cannot throw
                // ActivityNotFoundException.
                Intent intent = AdUtils.parseIntentUri(scheme);
                if (intent == null) {
                    isLaunched = false;
                } else {
                    if (!TextUtils.isEmpty(packageName)) {
                        intent.setPackage(packageName);
                    }
                    if (intent.resolveActivity(context.getPackageManager()) == null) {
                        isLaunched = false;
                    } else {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        if (tracks != null) {
                            sender = new TrackingUrlSender(tracks);
                            sender.sendTrackingUrls();
                        }
                        isLaunched = true;
                    }
                }
            }
            if (isLaunched) {
                // This report carries bundle.title, not the click url.
                AnalyticsHub.Holder.INSTANCE.report(AnalyticsHub.ReportType.PRIMARY, request, bundle.title,
                        StringCrypto.decryptString(""));
                return;
            }
        }

        // hand downloadable urls to a downloader
        boolean downloadStarted;
        // Only urls accepted by isApkUrl go to a downloader; every other url falls through to the
        // open stage.
        if (!AdUtils.isApkUrl(url)) {
            downloadStarted = false;
        } else {
            FormatType style = FormatType.DEFAULT;
            AdType type = AdType.DEFAULT;
            AdScene scene = AdScene.DEFAULT;
            ConfigNode config = request.getAdInfo();
            String title = "";
            String source = "";
            int downloadMode;
            boolean link;
            // Reads style, type code, scene and download mode from the ad info; a type code of 2
            // also sets link. Without ad info, the enum defaults apply, the download mode is 0 and
            // link is false.
            if (config != null) {
                style = FormatType.fromValue(config.getInt(StringCrypto.decryptString("")));
                int typeCode = config.getInt(StringCrypto.decryptString(""));
                type = AdType.fromValue(typeCode);
                link = typeCode == 2;
                scene = AdScene.fromValue(config.getInt(StringCrypto.decryptString("")));
                downloadMode = config.getInt(StringCrypto.decryptString(""));
            } else {
                downloadMode = 0;
                link = false;
            }
            AdCreative button = request.metadata.button;
            if (button != null) {
                title = button.title;
                source = button.source;
            }

            // This extras map is what getReportSource, getReportUrl, getReportAction,
            // getReportTarget, getReportType and the reportEvent* methods later read, through the
            // same decrypted keys. It is wrapped unmodifiable before it is built into AdParams.
            Map<String, Object> extras = new ArrayMap<>();
            extras.put(StringCrypto.decryptString(""), request.requestId);
            String source2 = request.getExtra(StringCrypto.decryptString(""));
            extras.put(StringCrypto.decryptString(""), source2);
            String adInfo = request.getExtra(StringCrypto.decryptString(""));
            extras.put(StringCrypto.decryptString(""), adInfo);
            String params2 = request.getExtra(StringCrypto.decryptString(""));
            extras.put(StringCrypto.decryptString(""), params2);
            extras.put(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
            List<String> tracks = request.metadata.button.trackingUrls;
            extras.put(StringCrypto.decryptString(""), tracks);
            List<String> downloadTracks = request.metadata.button.downloadTrackingUrls;
            extras.put(StringCrypto.decryptString(""), downloadTracks);
            List<String> installTracks = request.metadata.button.installTrackingUrls;
            extras.put(StringCrypto.decryptString(""), installTracks);
            List<String> viewTracks = request.metadata.button.viewTrackingUrls;
            extras.put(StringCrypto.decryptString(""), viewTracks);
            // The download key is hash(url), so the same url always maps to the same key; if
            // hashing fails the key is "".
            AdParamsBuilder builder = AdParamsBuilder.newBuilder().url(url).key(AdUtils.hash(url))
                    .tag(StringCrypto.decryptString(""));
            builder.link = link;
            builder.placementId = request.requestId;
            builder.appName = params2;
            builder.type = type;
            builder.scene = scene;
            builder.style = style;
            AdParamsBuilder builder2 = builder.extras(Collections.unmodifiableMap(extras)).source(source);
            builder2.title = title;
            AdParams params = builder2.build();

            (downloadMode == 0 ? LocalDownloader.getInstance() : AdEventDispatcher.getInstance())
                    .start(context, params, new DownloadStatusListener(context));
            downloadStarted = true;
        }

        if (downloadStarted) {
            AnalyticsHub.Holder.INSTANCE.report(AnalyticsHub.ReportType.PRIMARY, request, url,
                    StringCrypto.decryptString(""));
            return;
        }

        // otherwise open the url in an app or in the ad browser
        boolean isLaunched = false;
        // A null url skips this stage, so nothing is reported.
        if (url != null) {
            ConfigNode config = request.getAdInfo();
            String requestId = request.requestId;
            String backup = null;
            try {
                backup = request.metadata.button.backup;
            } catch (Throwable e) {
                // ignored
            }
            int openMode;
            int browserArg1;
            int browserArg2;
            int browserArg3;
            int browserArg4;
            int browserArg5;
            List<String> packages;
            // Without ad info, openMode is 0, so the browser path runs with arguments 0, 0, 0, 1
            // and 0.
            if (config != null) {
                openMode = config.getInt(StringCrypto.decryptString(""));
                String[] names = config.getStringArray(StringCrypto.decryptString(""));
                // An empty or missing package array becomes null, which routes to openAppByUrl
                // rather than the package loop.
                packages = names != null && names.length > 0 ? Arrays.asList(names) : null;
                browserArg1 = config.getInt(StringCrypto.decryptString(""));
                browserArg2 = config.getInt(StringCrypto.decryptString(""));
                browserArg3 = config.getInt(StringCrypto.decryptString(""));
                browserArg4 = config.getInt(StringCrypto.decryptString(""));
                browserArg5 = config.getInt(StringCrypto.decryptString(""));
            } else {
                packages = null;
                browserArg2 = 0;
                openMode = 0;
                browserArg1 = 0;
                browserArg3 = 0;
                browserArg4 = 1;
                browserArg5 = 0;
            }
            // A non-zero openMode opens the url as an app intent; 0 opens it in AdBrowserActivity.
            if (openMode != 0) {
                if (packages == null) {
                    isLaunched = AdUtils.openAppByUrl(context, url);
                } else {
                    String logTag = StringCrypto.decryptString("") + url + StringCrypto.decryptString("")
                            + packages;
                    AdUtils.checkNotNull((Object) context);
                    Intent intent = AdUtils.parseIntentUri(url);
                    if (intent != null && packages.size() != 0) {
                        PackageManager packageManager = context.getPackageManager();
                        Iterator<String> iterator = packages.iterator();
                        boolean resolved = false;
                        // the first listed package that can handle the url wins
                        while (iterator.hasNext()) {
                            String candidate = iterator.next();
                            intent.setPackage(candidate);
                            if (intent.resolveActivity(packageManager) != null) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                String startLog = StringCrypto.decryptString("") + candidate;
                                resolved = true;
                                break;
                            }
                        }
                        if (resolved) {
                            isLaunched = true;
                        } else {
                            String fallbackLog = StringCrypto.decryptString("") + url;
                            AdUtils.checkNotNull((Object) context);
                            Intent fallback = AdUtils.parseIntentUri(url);
                            if (fallback != null) {
                                List<ResolveInfo> infos = context.getPackageManager()
                                        .queryIntentActivities(fallback, 0);
                                if (infos.size() > 0) {
                                    ActivityInfo activityInfo = infos.get(0).activityInfo;
                                    fallback.setPackage(activityInfo.packageName);
                                    fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(fallback);
                                    String startLog = StringCrypto.decryptString("") + activityInfo.packageName;
                                    isLaunched = true;
                                }
                            }
                        }
                    }
                }
            } else {
                // Only network urls open in AdBrowserActivity; any other scheme is passed to
                // openAppByUrl.
                WebAdContext webAdContext = new WebAdContext(browserArg1, browserArg2, browserArg3, browserArg4, url,
                        requestId, backup, browserArg5,
                        request.getExtra(StringCrypto.decryptString("")),
                        request.getExtra(StringCrypto.decryptString("")),
                        request.getExtra(StringCrypto.decryptString("")));
                AdUtils.checkNotNull((Object) context);
                String logTag = StringCrypto.decryptString("") + webAdContext.url;
                String target = webAdContext.url;
                if (target != null) {
                    if (!URLUtil.isNetworkUrl(target)) {
                        isLaunched = AdUtils.openAppByUrl(context, webAdContext.url);
                    } else {
                        AdBrowserActivity.start(context, webAdContext);
                        isLaunched = true;
                    }
                }
            }
        }
        if (isLaunched) {
            AnalyticsHub.Holder.INSTANCE.report(AnalyticsHub.ReportType.PRIMARY, request, url,
                    StringCrypto.decryptString(""));
        }
    }

    /**
     * Queues a PackageVerifyTask on the SharedConfig.config executor and returns at once; the
     * report happens when that task runs.
     */
    public static void submitReport(
            boolean isSuccessful,
            @NonNull AdParams adParams,
            @NonNull AdScene adScene,
            @Nullable InstallOutcome outcome,
            boolean isApp,
            @NonNull String installed) {

        SharedConfig.config.execute(new PackageVerifyTask(outcome, installed, isSuccessful, adScene, adParams, isApp));
    }

    /**
     * Report fields are read from adParams.extras by the getReport* helpers, which return "" for
     * missing entries.
     */
    public static void reportEvent(boolean isSuccessful, @NonNull AdParams adParams) {
        AnalyticsHub.Holder.INSTANCE.report(isSuccessful, getReportType(adParams), adParams.url,
                getReportUrl(adParams), getReportSource(adParams), getReportAction(adParams), getReportTarget(adParams));
    }

    /**
     * Maps resultCode by ordinal 0 to 9 onto DOWNLOAD_* codes, so reordering AdResultCode's
     * constants changes the mapping. A null code or any other ordinal reports a null error code.
     * After reporting, a successful event also sends the tracking list stored in extras under a
     * decrypted key.
     */
    public static void reportEventWithResult(
            boolean isSuccessful,
            @NonNull AdParams adParams,
            @Nullable AdEvent.AdResultCode resultCode,
            boolean isApp) {

        AdErrorCode errorCode;
        if (resultCode != null) {
            switch (resultCode.ordinal()) {
                case 0:
                    errorCode = AdErrorCode.DOWNLOAD_INVALID_URL;
                    break;
                case 1:
                    errorCode = AdErrorCode.DOWNLOAD_NETWORK_ERROR;
                    break;
                case 2:
                    errorCode = AdErrorCode.DOWNLOAD_HTTP_ERROR;
                    break;
                case 3:
                    errorCode = AdErrorCode.DOWNLOAD_IO_ERROR;
                    break;
                case 4:
                    errorCode = AdErrorCode.DOWNLOAD_NO_SPACE;
                    break;
                case 5:
                    errorCode = AdErrorCode.DOWNLOAD_FILE_ERROR;
                    break;
                case 6:
                    errorCode = AdErrorCode.DOWNLOAD_CANCELED;
                    break;
                case 7:
                    errorCode = AdErrorCode.DOWNLOAD_TIMEOUT;
                    break;
                case 8:
                    errorCode = AdErrorCode.DOWNLOAD_CHECK_FAILED;
                    break;
                case 9:
                    errorCode = AdErrorCode.DOWNLOAD_OTHER_ERROR;
                    break;
                default:
                    errorCode = null;
                    break;
            }
        } else {
            errorCode = null;
        }

        AnalyticsHub.Holder.INSTANCE.report(isSuccessful, errorCode, getReportType(adParams), adParams.url,
                getReportUrl(adParams), isApp, getReportSource(adParams), getReportAction(adParams), getReportTarget(adParams));

        Map<String, Object> extras = adParams.extras;
        List<String> uri = null;
        if (extras != null) {
            Object object = extras.get(StringCrypto.decryptString(""));
            // Only the List type is checked; its elements are taken to be strings.
            if (object instanceof List)
                uri = (List<String>) object;
        }
        if (isSuccessful && uri != null) {
            new TrackingUrlSender(uri).sendTrackingUrls();
        }
    }

    /**
     * Ordinal 0 maps to INSTALL_FAILED and ordinal 1 to INSTALL_CANCELLED; any other state, or
     * null, reports a null error code. Tracking urls from extras are sent only on success.
     */
    public static void reportEventWithState(
            boolean success, @NonNull AdParams adParams, @Nullable InstallState state) {
        AdErrorCode errorCode = null;
        if (state != null) {
            int ordinal = state.ordinal();
            if (ordinal == 0) {
                errorCode = AdErrorCode.INSTALL_FAILED;
            } else if (ordinal == 1) {
                errorCode = AdErrorCode.INSTALL_CANCELLED;
            }
        }
        AnalyticsHub.Holder.INSTANCE.report(success, errorCode, getReportType(adParams), adParams.url,
                getReportUrl(adParams), getReportSource(adParams), getReportAction(adParams), getReportTarget(adParams));

        Map<String, Object> extras = adParams.extras;
        List<String> uri = null;
        if (extras != null) {
            Object object = extras.get(StringCrypto.decryptString(""));
            if (object instanceof List)
                uri = (List<String>) object;
        }
        if (success && uri != null) {
            new TrackingUrlSender(uri).sendTrackingUrls();
        }
    }

    /**
     * Returns "" on any failure, null bytes or an unknown algorithm included.
     */
    public static String hexDigest(byte[] bytes) {
        String algorithm = StringCrypto.decryptString("");
        try {
            final MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(bytes);
            return toHexString(digest.digest());
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * Truncates toward zero: total 300 and done 100 give 33. A zero total returns 0 instead of
     * dividing, and done greater than total gives more than 100.
     */
    public static int percentage(long total, long done) {
        if (total == 0 || done == 0) return 0;
        return (int) (done * 100f / total);
    }

    /**
     * Repeatedly averages each pixel with its eight neighbours at a halving distance.
     */
    @NonNull
    public static Bitmap blurBitmap(@NonNull Bitmap bitmap, int radius) {
        // Immutable bitmaps are returned unchanged, unblurred.
        if (!bitmap.isMutable()) return bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Offsets halve each pass: radius 8 runs passes at 8, 4, 2 and 1, and a radius of 0 or
        // less runs none. Rows and columns within the current offset of an edge are left untouched
        // in that pass.
        for (int times = radius; times >= 1; times /= 2) {
            // The blur works in place, so pixels already rewritten earlier in the same pass (above
            // and to the left) feed the ones computed after them.
            for (int y = times; y < h - times; y++) {
                for (int x = times; x < w - times; x++) {
                    int tl = pixels[(y - times) * w + x - times];
                    int t = pixels[(y - times) * w + x];
                    int tr = pixels[(y - times) * w + x + times];
                    int l = pixels[y * w + x - times];
                    int r = pixels[y * w + x + times];
                    int bl = pixels[(y + times) * w + x - times];
                    int b = pixels[(y + times) * w + x];
                    int br = pixels[(y + times) * w + x + times];
                    // Each channel is summed in its own bit position, and >> 3 divides by 8,
                    // averaging the eight neighbours while the centre pixel is excluded. Even
                    // eight 0xFF reds sum to 0x7F80000, which stays positive in an int. Alpha is
                    // forced to 0xFF, so the output is opaque. Example: blue values alternating
                    // 0x10 and 0x20 sum to 0xC0, giving 0x18.
                    pixels[y * w + x] = (((tl & 0x00FF0000) + (t & 0x00FF0000) + (tr & 0x00FF0000)
                            + (l & 0x00FF0000) + (r & 0x00FF0000)
                            + (bl & 0x00FF0000) + (b & 0x00FF0000) + (br & 0x00FF0000)) >> 3) & 0x00FF0000
                            | (((tl & 0x0000FF00) + (t & 0x0000FF00) + (tr & 0x0000FF00)
                            + (l & 0x0000FF00) + (r & 0x0000FF00)
                            + (bl & 0x0000FF00) + (b & 0x0000FF00) + (br & 0x0000FF00)) >> 3) & 0x0000FF00
                            | 0xFF000000
                            | (((tl & 0x000000FF) + (t & 0x000000FF) + (tr & 0x000000FF)
                            + (l & 0x000000FF) + (r & 0x000000FF)
                            + (bl & 0x000000FF) + (b & 0x000000FF) + (br & 0x000000FF)) >> 3) & 0x000000FF
                    ;
                }
            }
        }
        // Writes back into the same bitmap, so the returned object is the argument itself.
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Grabs the frame closest to time, which MediaMetadataRetriever reads in microseconds. A path
     * starting with the seven-character decrypted prefix (compared case-sensitively) is stripped
     * and opened as a file; a path matching the decrypted regex uses the header overload with no
     * headers; anything else is passed as is. The retriever is released on both paths, and null is
     * returned on any failure.
     */
    public static Bitmap getVideoFrame(String path, long time) {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();

            String prefix = StringCrypto.decryptString("");
            if (path.regionMatches(false, 0, prefix, 0, SEVEN)) {
                path = path.substring(SEVEN);
                retriever.setDataSource(path);
            } else if (path.matches(StringCrypto.decryptString(""))) {
                retriever.setDataSource(path, Collections.<String, String>emptyMap());
            } else {
                retriever.setDataSource(path);
            }

            Bitmap bitmap = retriever.getFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST);
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
            return bitmap;
        } catch (Throwable e) {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Throwable ignored) {
                }
            }
        }
        return null;
    }

    /**
     * Returns the address of the first interface whose name matches the decrypted name, ignoring
     * case. Each byte goes through a decrypted format, and the last character of the joined text
     * is removed. Returns null when no interface matches, the match has no hardware address, or
     * enumeration throws.
     */
    public static String getMacFromInterfaces() {
        try {

            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equalsIgnoreCase(StringCrypto.decryptString(""))) continue;
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) {
                    return null;
                }

                StringBuilder buf = new StringBuilder();
                for (byte aMac : mac) {
                    buf.append(String.format(StringCrypto.decryptString(""), aMac));
                }
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception e) {
            /* ignore */
        }
        return null;
    }

    /**
     * Values below 100 throw IllegalArgumentException; otherwise the decrypted prefix is followed
     * by the number, so 250 yields the prefix plus "250".
     */
    public static String toCheckedString(int time) {
        if (time < 100) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }
        return StringCrypto.decryptString("") + time;
    }

    /**
     * Reads one Settings.Secure entry named by a decrypted string; null when it is absent or the
     * read throws.
     */
    public static String getSecureSetting(Context context) {
        String value = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            String name = StringCrypto.decryptString("");
            value = Settings.Secure.getString(resolver, name);
        } catch (Throwable e) {
            value = null;
        }

        return value;
    }

    /**
     * Returns the String stored under the decrypted key, or "" when extras is null, the key is
     * missing or the value is not a String; getReportTarget, getReportAction and getReportUrl
     * follow the same pattern.
     */
    public static String getReportSource(@NonNull AdParams adParams) {
        Map<String, Object> extras = adParams.extras;
        if (extras != null) {
            Object object = extras.get(StringCrypto.decryptString(""));
            if (object instanceof String)
                return (String) object;
        }
        return "";
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context. Failures such as
     * ActivityNotFoundException are swallowed, so the caller cannot tell whether the start
     * succeeded.
     */
    public static void startActivitySafely(Context context, Intent intent) {
        if (context == null || intent == null) return;
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            /* we do not care about this exception */
        }
    }

    /**
     * The delay grows with retryCount: 0 ms, then 5 s, 10 s and 20 s for counts 1 to 3. Any other
     * count, 4 or more, or a negative one, returns without posting, which ends the retries.
     */
    public static void scheduleRequest(FetchRequest request) {
        int delay;
        switch (request.retryCount) {
            case 0:
                delay = 0;
                break;
            case 1:
                delay = 5000;
                break;
            case 2:
                delay = 10000;
                break;
            case 3:
                delay = 20000;
                break;
            default:
                return;
        }
        MainThread.postDelayed(new PendingTaskRunner(request), delay);
    }

    /**
     * Null is ignored and close errors are swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (Exception ignore) {
        }
    }

    /**
     * Always throws NullPointerException with a decrypted message when obj is null; the empty arg
     * only matters if that message contains a format specifier.
     */
    public static void checkNotNull(Object obj) {
        AdUtils.requireNonNull(obj, true, StringCrypto.decryptString(""), "");
    }

    public static void checkNotNull(Object obj, String msgFormat) {
        AdUtils.requireNonNull(obj, true, msgFormat, "");
    }

    /**
     * Returns false for a null url, an unparsable url, or an intent no activity resolves. Because
     * parseIntentUri clears the component and selector, resolution goes through intent filters.
     */
    public static boolean openAppByUrl(@NonNull Context context, @Nullable String url) {
        String logTag = StringCrypto.decryptString("") + url;
        AdUtils.checkNotNull((Object) context);
        if (url == null) {
            return false;
        }
        Intent intent = AdUtils.parseIntentUri(url);
        if (intent == null) {
            return false;
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Views the uri with a decrypted action and mime type. On N and above it grants read access,
     * which a receiving app needs for content uris. It returns true once the activity resolves,
     * even though startActivitySafely may still fail quietly.
     */
    public static boolean openUri(@NonNull Uri uri, @NonNull Context context) {
        Intent intent = new Intent(StringCrypto.decryptString(""));
        String mime = StringCrypto.decryptString("");
        intent.setDataAndType(uri, mime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int flag = Intent.FLAG_GRANT_READ_URI_PERMISSION;
            intent.addFlags(flag);
        }
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            String logTag = StringCrypto.decryptString("") + uri;
            AdUtils.startActivitySafely(context, intent);
            return true;
        } else {
            String logTag = StringCrypto.decryptString("") + uri;
            return false;
        }
    }

    /**
     * A null argument throws NullPointerException; NameNotFoundException means the package is not
     * installed and yields false.
     */
    public static boolean isPackageInstalled(@NonNull String packageName, @NonNull Context context) {
        AdUtils.checkNotNull((Object) packageName);
        AdUtils.checkNotNull((Object) context);
        try {
            PackageManager manager = context.getPackageManager();
            manager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        return false;
    }

    /**
     * A new MessageDigest is created on each call, so concurrent callers never share digest state;
     * an unknown algorithm throws NoSuchAlgorithmException.
     */
    public static byte[] digest(String algorithm, byte[] data) throws NoSuchAlgorithmException {
        final MessageDigest digest = MessageDigest.getInstance(algorithm);
        digest.update(data);
        return digest.digest();
    }

    /**
     * Calendar.MONTH is zero-based, hence the + 1: month index 2 and day 7 give year * 10000 +
     * 307. The default time zone decides the day.
     */
    public static int toDateInt(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        return year * 10000 + (month + 1) * 100 + day;
    }

    public static String getReportTarget(@NonNull AdParams adParams) {
        Map<String, Object> extras = adParams.extras;
        if (extras != null) {
            Object object = extras.get(StringCrypto.decryptString(""));
            if (object instanceof String)
                return (String) object;
        }
        return "";
    }

    /**
     * Unlike toStringSafe, which turns null into "", this keeps null as null.
     */
    public static String toStringOrNull(Object object) {
        if (object instanceof String) return (String) object;
        if (object != null) return String.valueOf(object);
        return null;
    }

    /**
     * Returns "" rather than null when hashing fails, so callers keying by it can collide on "".
     */
    @NonNull
    public static String hash(String param) {
        return digestToHex(param);
    }

    /**
     * OR-ing 0x100 forces three hex digits so that substring(1, 3) keeps a leading zero: byte 0x0A
     * becomes "10a" and then "0a". The output is lower case, two characters per byte.
     */
    public static String toHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
        }
        return sb.toString();
    }

    /**
     * Null arguments throw NullPointerException; an exception during the check counts as not
     * granted.
     */
    public static boolean hasPermission(@NonNull Context context, @NonNull String permission) {
        AdUtils.checkNotNull((Object) context);
        AdUtils.checkNotNull((Object) permission);
        try {
            final int result = ContextCompat.checkSelfPermission(context, permission);
            return result == PackageManager.PERMISSION_GRANTED;
        } catch (Exception e) {
            // treat as not granted
        }
        return false;
    }

    /**
     * Scale factor from dp to px, for example 3.0 on a display three times the baseline density.
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static String getReportAction(@NonNull AdParams adParams) {
        Map<String, Object> extras = adParams.extras;
        if (extras != null) {
            Object object = extras.get(StringCrypto.decryptString(""));
            if (object instanceof String)
                return (String) object;
        }
        return "";
    }

    public static String toStringSafe(Object object) {
        if (object == null) return "";
        return String.valueOf(object);
    }

    /**
     * checkNotNull runs outside the try, so a null context throws. Returns null when the telephony
     * service is missing, the decrypted permission is not granted, or any call throws.
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        String deviceId = null;

        AdUtils.checkNotNull((Object) context);
        String serviceName = StringCrypto.decryptString("");

        TelephonyManager tm;
        try {
            tm = (TelephonyManager) context.getSystemService(serviceName);

            if (tm == null) return null;

            String permission = StringCrypto.decryptString("");
            if (hasPermission(context, permission)) {
                deviceId = tm.getDeviceId();
            }
        } catch (Throwable e) {
            deviceId = null;
        }
        return deviceId;
    }

    public static String getReportUrl(@NonNull AdParams adParams) {
        Map<String, Object> extras = adParams.extras;
        if (extras != null) {
            Object object = extras.get(StringCrypto.decryptString(""));
            if (object instanceof String)
                return (String) object;
        }
        return "";
    }

    /**
     * Each call creates a new KeyPrefixCache over the shared cache, with keys namespaced by path.
     */
    public static AdFileCache createStorage(String path) {
        final PrefixKeyPolicy policy = new PrefixKeyPolicy(path);
        return new KeyPrefixCache(cache, policy);
    }

    /**
     * Returns PRIMARY when there is no String under the key or it equals the decrypted value; any
     * other String gives SECONDARY.
     */
    public static AnalyticsHub.ReportType getReportType(@NonNull AdParams adParams) {
        AnalyticsHub.ReportType reportType = AnalyticsHub.ReportType.PRIMARY;
        Map<String, Object> extras = adParams.extras;
        if (extras != null) {
            Object object = extras.get(StringCrypto.decryptString(""));
            if (object instanceof String) {
                String type = (String) object;
                if (StringCrypto.decryptString("").equals(type))
                    return AnalyticsHub.ReportType.PRIMARY;
                reportType = AnalyticsHub.ReportType.SECONDARY;
            }
        }
        return reportType;
    }

    /**
     * URI_ANDROID_APP_SCHEME is added only from API 22 (LOLLIPOP_MR1) on. Component and selector
     * are cleared so that the intent resolves through intent filters rather than a class named in
     * the uri. A parse failure returns null.
     */
    public static Intent parseIntentUri(String url) {
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                ? Intent.URI_INTENT_SCHEME | Intent.URI_ANDROID_APP_SCHEME
                : Intent.URI_INTENT_SCHEME;
        Intent intent = null;
        try {
            intent = Intent.parseUri(url, flags);
            intent.setComponent(null);
            intent.setSelector(null);
        } catch (Throwable e) {
            intent = null;
        }
        return intent;
    }

    /**
     * Returns TelephonyManager's MCC+MNC string, or null when the service is missing or the call
     * throws.
     */
    public static String getNetworkOperator(Context context) {
        String operator = null;
        String serviceName = StringCrypto.decryptString("");
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(serviceName);
            if (tm != null) {
                operator = tm.getNetworkOperator();
            }
        } catch (Throwable e) {
            operator = null;
        }
        return operator;
    }

    /**
     * Encodes with a decrypted charset and hands the bytes to hexDigest; returns "" when encoding
     * throws.
     */
    public static String textHexDigest(String text) {
        String charset = StringCrypto.decryptString("");
        try {
            return hexDigest(text.getBytes(charset));
        } catch (Throwable e) {
            // ignored
        }
        return "";
    }

    /**
     * Width in pixels of the current display metrics, which changes with orientation.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

}
