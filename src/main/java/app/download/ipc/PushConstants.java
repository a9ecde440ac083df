/*
 * Shared push-client constants: protocol version 101, debugging off, an explicit null string, and
 * three strings decoded once at class initialization for the endpoint, the encoding and the SDK
 * name.
 */
package app.download.ipc;

public final class PushConstants {

    public static final int PROTOCOL_VERSION = 101;
    public static final boolean DEBUG = false;
    public static final String NULL_VALUE = null;
    public static final String ENDPOINT_URL = StringDecoder.decryptString("");

    public static final String ENCODING = StringDecoder.decryptString("");

    public static final String SDK_NAME = StringDecoder.decryptString("");
}
