// Stand-in for the vivo push SDK type com.vivo.push.util.SignatureUtil (not served here): checks a message's RSA signature.
package com.vivo.push.util;

import java.security.PublicKey;
import java.security.Signature;

public final class SignatureUtil {

    private SignatureUtil() {
    }

    public static boolean verify(byte[] data, PublicKey key, byte[] signature) throws Exception {
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(key);
        verifier.update(data);
        return verifier.verify(signature);
    }
}
