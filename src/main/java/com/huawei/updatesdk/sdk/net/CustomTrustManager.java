/*
 * Builds an X509 trust manager from a key store read out of the app's assets. The constructor
 * loads the store, initialises a TrustManagerFactory with it and keeps each X509TrustManager the
 * factory produces. Client and server checks are passed to the first kept manager, while accepted
 * issuers are gathered from all of them. Construction fails when the context is null or when the
 * factory yields no X509 manager, so a newly built instance holds at least one.
 */
package com.huawei.updatesdk.sdk.net;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import app.download.ipc.StringCrypto;

public class CustomTrustManager implements X509TrustManager {
    /**
     * Filled once by the constructor. The check methods read only its first entry, and
     * getAcceptedIssuers reads every entry.
     */
    protected List<X509TrustManager> trustManagers = new ArrayList<>();

    public CustomTrustManager(Context context) throws IOException, NoSuchAlgorithmException, CertificateException, KeyStoreException, IllegalArgumentException {
        InputStream inputpath = null;
        if (context == null) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }
        try {
            TrustManagerFactory trustmanagerfactory = TrustManagerFactory.getInstance(StringCrypto.decryptString(""));
            KeyStore keystore = KeyStore.getInstance(StringCrypto.decryptString(""));
            AssetManager assetManager = context.getAssets();
            // The asset stream opened here is closed in the finally block whether loading succeeds
            // or throws.
            inputpath = assetManager.open(StringCrypto.decryptString(""));
            inputpath.reset();
            char[] password = "".toCharArray();
            keystore.load(inputpath, password);
            trustmanagerfactory.init(keystore);
            TrustManager[] trustManagers = trustmanagerfactory.getTrustManagers();
            for (int i = 0; i < trustManagers.length; i++) {
                if (trustManagers[i] instanceof X509TrustManager) {
                    this.trustManagers.add((X509TrustManager) trustManagers[i]);
                }
            }
            // The factory can return managers of other types. Throwing here stops an instance with
            // an empty list from being built.
            if (this.trustManagers.isEmpty()) {
                throw new CertificateException(StringCrypto.decryptString(""));
            }
        } finally {
            if (inputpath != null) {
                // A failure to close is logged rather than thrown, so it cannot replace the
                // constructor's own result or exception.
                try {
                    inputpath.close();
                } catch (IOException e) {
                    Log.e(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
                }
            }
        }
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkClientTrusted(X509Certificate[] x509CertificateArray, String str) throws CertificateException {
        // An empty list gives a CertificateException instead of an index error from get(0).
        // Otherwise the first manager alone decides.
        if (this.trustManagers.isEmpty()) {
            throw new CertificateException(StringCrypto.decryptString(""));
        }
        this.trustManagers.get(0).checkClientTrusted(x509CertificateArray, str);
    }

    @Override // javax.net.ssl.X509TrustManager
    public void checkServerTrusted(X509Certificate[] x509CertificateArray, String str) throws CertificateException {
        if (this.trustManagers.isEmpty()) {
            throw new CertificateException(StringCrypto.decryptString(""));
        }
        this.trustManagers.get(0).checkServerTrusted(x509CertificateArray, str);
    }

    @Override // javax.net.ssl.X509TrustManager
    public X509Certificate[] getAcceptedIssuers() {
        // Each manager's issuers are appended in list order, and duplicates across managers are
        // kept.
        ArrayList arrayList = new ArrayList();
        for (X509TrustManager x509TrustManager : this.trustManagers) {
            arrayList.addAll(Arrays.asList(x509TrustManager.getAcceptedIssuers()));
        }
        return (X509Certificate[]) arrayList.toArray(new X509Certificate[arrayList.size()]);
    }
}
