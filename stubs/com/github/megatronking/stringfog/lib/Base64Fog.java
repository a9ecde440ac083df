// Stand-in for StringFog's Base64Fog (com.github.megatronking.stringfog, not served): decodes nothing, gives back what it is given.
package com.github.megatronking.stringfog.lib;

public final class Base64Fog {
    private Base64Fog() {
    }

    public static String encode(String data, String key) {
        return data;
    }

    public static String decode(String data, String key) {
        return data;
    }
}
