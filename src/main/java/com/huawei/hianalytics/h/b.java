/*
 * Builds an in-memory KeyStore from the strings in a.a, parsing each one as an X509 certificate.
 * Each certificate is stored under a fixed alias prefix followed by its index. A parse failure
 * propagates as CertificateException, so one bad entry makes the whole build fail.
 */
package com.huawei.hianalytics.h;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import app.download.ipc.StringCrypto;

public abstract class b {
    static KeyStore a() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance(StringCrypto.decrypt(""));
        // load(null, null) initialises an empty store, and a KeyStore must be loaded before
        // entries can be set.
        keyStore.load(null, null);
        String[] certificates = a.a;
        for (int i = 0; i < certificates.length; i++) {
            // Appending the index keeps the aliases distinct, so a later certificate never
            // replaces an earlier one.
            String certEntryAlias = StringCrypto.decrypt("") + i;
            X509Certificate certificate = a(certificates[i]);
            keyStore.setCertificateEntry(certEntryAlias, certificate);
        }
        return keyStore;
    }

    private static X509Certificate a(String certString) throws CertificateException {
        try {
            byte[] bytes = certString.getBytes(StringCrypto.decrypt(""));
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            String type = StringCrypto.decrypt("");
            CertificateFactory certificateFactory = CertificateFactory.getInstance(type);
            return (X509Certificate) certificateFactory.generateCertificate(bis);
        } catch (UnsupportedEncodingException e) {
            com.huawei.hianalytics.g.b.c(StringCrypto.decrypt(""), StringCrypto.decrypt(""));
            // An unsupported charset is logged and rethrown as CertificateException, so callers
            // see a single exception type.
            throw new CertificateException(StringCrypto.decrypt(""));
        }
    }
}
