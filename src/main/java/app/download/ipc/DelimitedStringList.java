/*
 * Holds two string lists, items and values, and converts between a list and a single string joined
 * by a fixed separator. parseValues splits such a string into values. joinItems and the static
 * join helpers build such strings. Items can be set from a list or from varargs.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DelimitedStringList implements StringListStore {
    private List<String> items;
    private List<String> values;
    /**
     * The same separator is used for splitting and joining; String.split reads it as a regular
     * expression.
     */
    public static final String separator = StringCrypto.decryptString("OiRn");

    public DelimitedStringList() {
    }

    public void setItemList(List<String> items) {
        // Stores the caller's list reference itself, so later changes to that list show up here.
        this.items = items;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    public void parseValues(String delimitedString) {
        // Null or empty input keeps the previous values instead of clearing them.
        if (TextUtils.isEmpty(delimitedString)) {
            return;
        }

        this.values = new ArrayList();
        // split drops trailing empty strings, so "a" + separator + "b" + separator yields ["a",
        // "b"].
        String[] items = delimitedString.split(separator);
        this.values.addAll(Arrays.asList(items));
    }

    @Override
    public List<String> getItems() {
        return this.items;
    }

    @Override
    public List<String> getValues() {
        return this.values;
    }

    @Override
    public void setItems(String... items) {
        // A null array leaves the current items unchanged.
        if (items == null) {
            return;
        }

        this.items = new ArrayList();
        Collections.addAll(this.items, items);
    }

    @Override
    public String joinItems() {
        if (items == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        // The separator goes only between items, so ["a","b","c"] gives a, separator, b,
        // separator, c with none at the end; an empty list gives "".
        for (int i = 0; i < items.size(); ++i) {
            sb.append(items.get(i));
            if (i < items.size() - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    public static String join(String... items) {
        return joinArray(items);
    }

    public static String joinArray(String... items) {
        if (items == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; ++i) {
            sb.append(items[i]);
            if (i < items.length - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    public static String joinList(List<String> items) {
        if (items == null) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.size(); ++i) {
            sb.append(items.get(i));
            if (i < items.size() - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

}
