/*
 * Groups three sets of key-name constants with no behaviour of their own. Each value comes from
 * StringCrypto.decryptString when its nested interface is first initialised, which happens
 * independently of ParamSchema itself.
 */
package app.download.ipc;

public class ParamSchema {

    public interface SchemaBase {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
        String key5 = StringCrypto.decryptString("");
    }

    /**
     * Extending EventParams makes key1 to key7 reachable through this type as the same fields, so
     * SchemaExt.key1 is EventParams.key1. The added names start at key8, so none of them hides an
     * inherited field.
     */
    public interface SchemaExt extends EventParams {
        String key8 = StringCrypto.decryptString("");
        String key9 = StringCrypto.decryptString("");
        String key10 = StringCrypto.decryptString("");
        String key11 = StringCrypto.decryptString("");
    }

    /**
     * Unrelated to SchemaBase, so same-named fields such as key1 are separate constants, and a
     * reference must name its interface.
     */
    public interface SchemaFull {
        String key1 = StringCrypto.decryptString("");
        String key2 = StringCrypto.decryptString("");
        String key3 = StringCrypto.decryptString("");
        String key4 = StringCrypto.decryptString("");
        String key5 = StringCrypto.decryptString("");
        String key6 = StringCrypto.decryptString("");
        String key7 = StringCrypto.decryptString("");
        String key8 = StringCrypto.decryptString("");
        String key9 = StringCrypto.decryptString("");
        String key10 = StringCrypto.decryptString("");
        String key11 = StringCrypto.decryptString("");
        String key12 = StringCrypto.decryptString("");
        String key13 = StringCrypto.decryptString("");
        String key14 = StringCrypto.decryptString("");
        String key15 = StringCrypto.decryptString("");
        String key16 = StringCrypto.decryptString("");
        String key17 = StringCrypto.decryptString("");
        String key18 = StringCrypto.decryptString("");
        String key19 = StringCrypto.decryptString("");
        String key20 = StringCrypto.decryptString("");
    }

}
