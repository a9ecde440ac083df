/*
 * Reports the result of an APK install attempt together with the APK's signing certificate
 * digests. run maps the outcome to an optional error, reads the signatures from the archive with
 * PackageManager, hex-digests each one and joins them. It then sends everything to AnalyticsHub
 * and, if reporting is enabled, fires the tracking URLs listed in the params extras with the
 * signature macro filled in. NagaAds.appContext must be set before this runs.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.daltedex.ads.naga.NagaAds;

import java.util.List;
import java.util.Map;

import app.download.ipc.StringCrypto;

public final class PackageVerifyTask implements Runnable
{
    public final InstallOutcome outcome;
    public final String apkPath;
    public final boolean reportEnabled;
    public final AdScene scene;
    public final AdParams adParams;
    public final boolean clicked;

    @Override
    public void run() {
        AdErrorCode error = null;
        // Only FAILED maps to PACKAGE_ERROR; a null or any other outcome reports no error.
        if (outcome != null && outcome == InstallOutcome.FAILED) {
            error = AdErrorCode.PACKAGE_ERROR;
        }

        String[] hashes = null;
        Context context = NagaAds.appContext;
        String path = apkPath;
        PackageManager pm = context.getPackageManager();
        // Any failure here, such as an unparsable archive giving null info, leaves hashes null
        // instead of stopping the report.
        try {
            PackageInfo info = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
            android.content.pm.Signature[] signatures = info.signatures;
            hashes = new String[signatures.length];
            for (int i = 0; i < signatures.length; i++) {
                android.content.pm.Signature signature = signatures[i];
                hashes[i] = AdUtils.hexDigest(signature.toByteArray());
            }
        } catch (Throwable e) {
            hashes = null;
        }

        // The joined value feeds both the analytics report and the SIGNATURE macro.
        String signatures = ParamUtils.joinStrings(hashes);
        // Sent whatever reportEnabled is; the flag is only passed along here and gates the
        // tracking URLs below.
        AnalyticsHub.Holder.INSTANCE.report(reportEnabled, error, scene.name(),
                AdUtils.getReportType(adParams), adParams.appName,
                AdUtils.getReportUrl(adParams), clicked, signatures,
                AdUtils.getReportSource(adParams), AdUtils.getReportAction(adParams),
                AdUtils.getReportTarget(adParams));

        Map<String, Object> extras = adParams.extras;
        List<String> urls = null;
        if (extras != null) {
            Object tracks = extras.get(StringCrypto.decryptString(""));
            // A non-List value under the key is ignored; list elements are taken as strings
            // without being checked.
            if (tracks instanceof List<?>) {
                urls = (List<String>) tracks;
            }
        }

        if (reportEnabled && urls != null) {
            TrackingUrlSender sender = new TrackingUrlSender(urls);
            // An empty signature string leaves the macro unset instead of substituting an empty
            // value.
            if (!TextUtils.isEmpty(signatures)) {
                sender.macros.put(EventKeys.SIGNATURE, signatures);
            }
            sender.sendTrackingUrls();
        }
    }

    public PackageVerifyTask(InstallOutcome outcome, String apkPath, boolean reportEnabled,
                             AdScene scene, AdParams adParams, boolean clicked) {
        this.outcome = outcome;
        this.apkPath = apkPath;
        this.reportEnabled = reportEnabled;
        this.scene = scene;
        this.adParams = adParams;
        this.clicked = clicked;
    }
}
