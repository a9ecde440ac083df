/*
 * Keeps a set of long values as one delimited string in PreferenceStore3, with the key and
 * separator obtained from StringCodec.decode.
 */
package app.download.ipc;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LongListStore {
    public static void add(long value) {
        String string = PreferenceStore3.getInstance().getString(StringCodec.decode(""), "");
        // Entries are compared as text after splitting, so a value already present is not appended
        // a second time.
        if (!Arrays.asList(string.split(StringCodec.decode(""))).contains(value + "")) {
            PreferenceStore3.getInstance().putString(StringCodec.decode(""), string + value + StringCodec.decode(""));
        }
    }

    /**
     * Appends each stored entry in stored order to the caller's list, without clearing the list
     * first.
     */
    public static void readAll(List<String> list) {
        String[] split = PreferenceStore3.getInstance().getString(StringCodec.decode(""), "").split(StringCodec.decode(""));
        if (split != null) {
            Collections.addAll(list, split);
        }
    }
}
