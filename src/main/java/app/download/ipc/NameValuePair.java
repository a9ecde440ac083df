/*
 * An immutable header pair implementing HeaderPair: the constructor stores a required name and an
 * optional value, and the getters return them unchanged.
 */
package app.download.ipc;

/**
 * A simple class encapsulating an attribute/value pair.
 *
 */
public class NameValuePair implements HeaderPair {


    /**
     * Name
     */
    private final String name;

    /**
     * Value
     */
    private final String value;


    public NameValuePair(final String name, final String value) {
        super();
        // A null name throws IllegalArgumentException, while a null value is accepted and later
        // returned as null by getValue.
        if (name == null) {
            throw new IllegalArgumentException(StringCrypto.decryptString(""));
        }
        this.name = name;
        this.value = value;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getValue() {
        return this.value;
    }


}
