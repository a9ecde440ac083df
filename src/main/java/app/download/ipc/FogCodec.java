/*
 * Encodes and decodes strings with StringFog's Base64Fog, passing the value of
 * StringCrypto.decryptString as the key in both directions.
 */
package app.download.ipc;

import com.github.megatronking.stringfog.lib.Base64Fog;

/**
 * StringFog convenience encoder/decoder.
 */
public final class FogCodec {

    public static String encode(String raw) {
        return Base64Fog.encode(raw, StringCrypto.decryptString(""));
    }

    public static String decode(String encoded) {
        return Base64Fog.decode(encoded, StringCrypto.decryptString(""));
    }
}
