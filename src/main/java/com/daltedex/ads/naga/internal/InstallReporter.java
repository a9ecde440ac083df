/*
 * Keeps AdParams per package name in entries and reports install results for those packages. Both
 * methods act only when an entry exists and its scene is the same object as the given scene.
 * finishTracking removes the entry on failure and passes the result to AdUtils.submitReport.
 * reportInstall reads the installer package and hex digests of the package signatures, removes the
 * entry and sends an install event to AnalyticsHub. On success it also fires the tracking URLs
 * stored in the params' extras. entries is never assigned here, and while it is null both methods
 * return without doing anything.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import app.download.ipc.StringCrypto;

public class InstallReporter {
    /**
     * Keyed by the type argument, which reportInstall also passes to PackageManager as a package
     * name.
     */
    public ArrayMap<String, AdParams> entries;

    /**
     * Holder idiom: INSTANCE is built when SingletonHolder is first used, and JVM class
     * initialization makes that creation happen once.
     */
    public static final class SingletonHolder {
        public static final InstallReporter INSTANCE = new InstallReporter();
    }

    public InstallReporter() {
    }

    public void finishTracking(@Nullable String type, @NonNull AdScene scene, boolean success, InstallOutcome outcome, boolean forward, String imei) {
        AdParams param = this.entries != null ? this.entries.get(type) : null;
        AdParams value = this.entries != null ? this.entries.get(type) : null;
        AdScene valueScene = value != null ? value.scene : null;
        // Example: an entry stored with scene A and a call with scene B returns without removing
        // or reporting anything.
        if (scene != valueScene || param == null) {
            return;
        }

        // On success the entry is kept, so a later reportInstall for the same package and scene
        // still finds it.
        if (!success) {
            this.entries.remove(type);
        }

        AdUtils.submitReport(success, param, scene, outcome, forward, imei);
    }

    public void reportInstall(Context context, @Nullable String type, @NonNull AdScene scene, boolean success, InstallOutcome outcome) {
        List trackingUrls = null;
        AdParams param = this.entries != null ? this.entries.get(type) : null;

        String installer = null;
        try {
            // The installer stays null if the lookup throws, for example when the package is not
            // installed.
            installer = context.getPackageManager().getInstallerPackageName(type);
        } catch (Exception e) {
        }

        PackageManager packageManager = context.getPackageManager();
        String[] signatures;
        try {
            // Each signature becomes an AdUtils.hexDigest string. Any failure, such as a missing
            // package, leaves the signatures null.
            Signature[] packageSignatures = packageManager.getPackageInfo(type, PackageManager.GET_SIGNATURES).signatures;
            signatures = new String[packageSignatures.length];
            for (int i = 0; i < packageSignatures.length; i++) {
                signatures[i] = AdUtils.hexDigest(packageSignatures[i].toByteArray());
            }
        } catch (Throwable e) {
            signatures = null;
        }

        AdParams value = this.entries != null ? this.entries.get(type) : null;
        AdScene valueScene = value != null ? value.scene : null;
        if (scene == valueScene && param != null) {
            // The entry is removed whatever the result, so a second report for the same package
            // and scene does nothing.
            this.entries.remove(type);
            String signature = ParamUtils.joinStrings(signatures);
            // Only the ALTERNATE outcome adds an error code. Every other outcome, and null, sends
            // no error.
            AdErrorCode error = outcome != null && outcome == InstallOutcome.ALTERNATE ? AdErrorCode.ALTERNATE_SCENE : null;
            AnalyticsHub.Holder.INSTANCE.trackInstall(success, error, scene.name(), AdUtils.getReportType(param), param.adId, AdUtils.getReportUrl(param), signature, installer, AdUtils.getReportSource(param), AdUtils.getReportAction(param), AdUtils.getReportTarget(param));
            Map<String, Object> extras = param.extras;
            if (extras != null) {
                Object track = extras.get(StringCrypto.decryptString(""));
                // Only a List stored under that extras key is used as tracking URLs. Any other
                // value is ignored.
                if (track instanceof List) {
                    trackingUrls = (List) track;
                }
            }

            // URLs fire only on success. Signature and installer become macros only when they are
            // non-empty.
            if (success && trackingUrls != null) {
                TrackingUrlSender sender = new TrackingUrlSender(trackingUrls);
                if (!TextUtils.isEmpty(signature)) {
                    sender.macros.put(EventKeys.SIGNATURE, signature);
                }

                if (!TextUtils.isEmpty(installer)) {
                    sender.macros.put(EventKeys.INSTALLER, installer);
                }

                sender.sendTrackingUrls();
            }
        }

    }
}
