package app.ads;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.internal.AdBaseActivity;
import com.daltedex.ads.naga.internal.AdScene;
import com.daltedex.ads.naga.internal.InstallOutcome;
import com.daltedex.ads.naga.internal.AdUtils;
import com.daltedex.ads.naga.internal.InstallReporter;

import java.util.Locale;

import app.download.ipc.StringCrypto;

public class ApkInstallActivity extends AdBaseActivity {
    public boolean skipNextResume = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState == null) {
            final Uri uri = getIntent().getParcelableExtra(StringCrypto.decryptString(""));
            final String data = getIntent().getStringExtra(StringCrypto.decryptString(""));
            AdUtils.checkNotNull(uri);
            final String packageName = getAppPackage();
            boolean isInstalled = AdUtils.isPackageInstalled(packageName, this);
            boolean opened = AdUtils.openUri(uri, this);

            if (!opened) {
                final String error = getString(R.string.naga_apk_install_failed);
                AdUtils.showToast(this, error);
                InstallReporter.SingletonHolder.INSTANCE
                        .finishTracking(packageName, AdScene.APK_INSTALL,
                                false, InstallOutcome.ERROR, isInstalled, data);
                finish();
            } else {
                InstallReporter.SingletonHolder.INSTANCE
                        .finishTracking(packageName, AdScene.APK_INSTALL,
                                true, null, isInstalled, data);
            }

            overridePendingTransition(0, 0);
        } else {
            skipNextResume = savedInstanceState.getBoolean(StringCrypto.decryptString(""));
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (skipNextResume) {
            skipNextResume = false;
        } else {
            final String packageName = getAppPackage();
            boolean isInstalled = AdUtils.isPackageInstalled(packageName, this);
            if (isInstalled) {
                InstallReporter.SingletonHolder.INSTANCE.reportInstall(getApplicationContext(), packageName, AdScene.APK_INSTALL, true, null);
            } else {
                InstallReporter.SingletonHolder.INSTANCE.reportInstall(getApplicationContext(), packageName, AdScene.APK_INSTALL, false, InstallOutcome.NOT_INSTALLED);
            }

            String.format(Locale.US,
                    StringCrypto.decryptString(""),
                    isInstalled ? "" : StringCrypto.decryptString(""));
            finish();
            overridePendingTransition(0, 0);
        }
    }

    public static void start(@NonNull Uri apkUri, @NonNull String packageName,
                             @NonNull Context context, @NonNull String data) {
        AdUtils.checkNotNull(apkUri);
        AdUtils.checkNotNull(context);

        final Intent intent = new Intent(context, ApkInstallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra(StringCrypto.decryptString(""), apkUri);
        intent.putExtra(StringCrypto.decryptString(""), packageName);
        intent.putExtra(StringCrypto.decryptString(""), data);

        AdUtils.startActivitySafely(context, intent);
    }

    public final String getAppPackage() {
        return getIntent().getStringExtra(StringCrypto.decryptString(""));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(StringCrypto.decryptString(""), skipNextResume);
    }
}
