// Stand-in for StringFog's StringFogImpl (com.github.megatronking.stringfog, not served): decodes nothing, gives back what it is given.
package com.github.megatronking.stringfog.xor;

public final class StringFogImpl {

    public String encrypt(String data, String key) {
        return data;
    }

    public String decrypt(String data, String key) {
        return data;
    }

    public boolean overflow(String data, String key) {
        return false;
    }
}
