/*
 * Base set of seven key-name constants, key1 to key7, that several reporter interfaces extend with
 * key8 onward.
 */
package app.download.ipc;

public interface EventParams {
    String key1 = StringCrypto.decryptString("");
    String key2 = StringCrypto.decryptString("");
    String key3 = StringCrypto.decryptString("");
    String key4 = StringCrypto.decryptString("");
    String key5 = StringCrypto.decryptString("");
    String key6 = StringCrypto.decryptString("");
    String key7 = StringCrypto.decryptString("");
}
