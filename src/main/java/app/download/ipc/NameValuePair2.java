/*
 * Mutable pair of strings with no validation. toString joins a StringCrypto label, the key, a
 * StringCrypto separator and the value, and a null field prints as "null".
 */
package app.download.ipc;

public class NameValuePair2 {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return StringCrypto.decryptString("") + key + StringCrypto.decryptString("") + value;
    }
}
