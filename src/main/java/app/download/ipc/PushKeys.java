/*
 * Holds string constants that other classes use as shared keys, each computed by
 * StringCrypto.decryptString. None is a compile-time constant, so the first access to any field
 * initializes the class and runs every decryptString call here at once.
 */
package app.download.ipc;

public class PushKeys {

    /**
     * Each value is fixed once the class is initialized. If decryptString throws, the class fails
     * to initialize and every later access fails too.
     */
    public static final String KEY_OPEN_ACTIVITY = StringCrypto.decryptString("");

    public static final String KEY_PAYLOAD = StringCrypto.decryptString("");

    public static final String KEY_MAC = StringCrypto.decryptString("");

    public static final String KEY_ANDROID_ID = StringCrypto.decryptString("");

    public static final String KEY_UPDATE_TIME = StringCrypto.decryptString("");

    public static final String KEY_GAID = StringCrypto.decryptString("");

    public static final String KEY_SENDER_NAME = StringCrypto.decryptString("");

    /**
     * Nothing here checks that two keys hold different values; callers that need separate entries
     * depend on decryptString returning distinct strings.
     */
    public static final String KEY_SENDER_ID = StringCrypto.decryptString("");
    public static final String KEY_ANROID_CHANNEL_ID = StringCrypto.decryptString("");
    public static final String KEY_CHANNEL_ID = StringCrypto.decryptString("");
    public static final String KEY_INNER_CHANNEL_ID = StringCrypto.decryptString("");
    public static final String KEY_USER_ACCOUNT = StringCrypto.decryptString("");
    public static final String KEY_SEND_PASS_THROUGH = StringCrypto.decryptString("");
    public static final String KEY_NOTIFY_ID = StringCrypto.decryptString("");
    public static final String KEY_TITLE = StringCrypto.decryptString("");
    public static final String KEY_DESC = StringCrypto.decryptString("");
    public static final String KEY_CATEGORY = StringCrypto.decryptString("");
    public static final String KEY_PUSH_ID = StringCrypto.decryptString("");

    public static final String KEY_STACK_LABELS = StringCrypto.decryptString("");

    public static final String KEY_SOURCE_LIST = StringCrypto.decryptString("");

    public static final String KEY_CLICK_INTENT_URI = StringCrypto.decryptString("");

    public static final String KEY_REVOKE_TIME = StringCrypto.decryptString("");
}
