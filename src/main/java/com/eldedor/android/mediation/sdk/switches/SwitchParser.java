package com.eldedor.android.mediation.sdk.switches;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Reads the server's switch list: each entry names a function type and whether it is on. Only
 * the types listed in filter (all when null) are taken.
 */
public final class SwitchParser {
    private SwitchParser() {
    }

    public static void parse(JSONArray switches, List<Integer> filter, List<Integer> switchOn, List<Integer> switchOff) {
        if (switches == null) {
            return;
        }
        for (int i = 0; i < switches.length(); i++) {
            JSONObject item = switches.optJSONObject(i);
            if (item == null || !item.has("type")) {
                continue;
            }
            int type = item.optInt("type");
            if (filter != null && !filter.contains(type)) {
                continue;
            }
            if (item.optBoolean("on", false)) {
                switchOn.add(type);
            } else {
                switchOff.add(type);
            }
        }
    }
}
