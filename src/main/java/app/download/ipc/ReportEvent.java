/*
 * Describes one analytics event assembled by the nested Builder: name, category, label, timing
 * fields, tags, priority, an extra object and a JSON payload. build() supplies a default name,
 * merges params into the payload and then replaces the payload with a new envelope object. The
 * envelope holds the payload either as a string next to fixed entries (wrapData) or as a nested
 * object.
 */
package app.download.ipc;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class ReportEvent {

    private final String category;
    private String name;

    public String getCategory() {
        return category;
    }

    public String getLabel() {
        return label;
    }

    public boolean isWrapData() {
        return wrapData;
    }

    /**
     * Returns the envelope made in Builder.build(), so the payload passed to setData sits one
     * level down inside it, unless build() hit an exception before the swap.
     */
    public JSONObject getData() {
        return data;
    }

    private final String label;
    private final boolean wrapData;
    private final JSONObject data;
    private final String tag;
    private final long duration;
    private final long timestamp;
    private final Object extra;
    private final List<String> tags;
    private final int priority;

    ReportEvent(Builder builder) {
        this.name = builder.name;
        this.category = builder.category;
        this.label = builder.label;
        this.wrapData = builder.wrapData;
        this.duration = builder.duration;
        this.tag = builder.tag;
        this.timestamp = builder.timestamp;
        this.data = builder.data;
        this.tags = builder.tags;
        this.priority = builder.priority;
        this.extra = builder.extra;
    }

    @Override
    public String toString() {
        // Joins every field behind its own label string. Null tags and extra print as empty text,
        // while other null fields print as "null" through string concatenation.
        return StringDecryptor.decryptString("") + name + StringDecryptor.decryptString("") + category +
                StringDecryptor.decryptString("") + label + StringDecryptor.decryptString("") + wrapData +
                StringDecryptor.decryptString("") + duration + StringDecryptor.decryptString("") + tag +
                StringDecryptor.decryptString("") + timestamp + StringDecryptor.decryptString("") + data +
                StringDecryptor.decryptString("") + (tags != null ? tags.toString() : "") +
                StringDecryptor.decryptString("") + priority + StringDecryptor.decryptString("") + (extra != null ? extra.toString() : "");
    }

    public static class Builder {

        private String name;
        private String category;
        private String label;
        private long duration;
        private long timestamp;
        private String tag;
        private boolean wrapData = false;
        private JSONObject data;
        private Map<String, Object> params;
        private List<String> tags;
        private int priority;
        private Object extra;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setWrapData(boolean wrapData) {
            this.wrapData = wrapData;
            return this;
        }

        public Builder setData(JSONObject data) {
            this.data = data;
            return this;
        }

        public Builder setTags(List<String> tags) {
            this.tags = tags;
            return this;
        }

        public Builder setPriority(int priority) {
            this.priority = priority;
            return this;
        }

        public Builder setExtra(Object extra) {
            this.extra = extra;
            return this;
        }

        public ReportEvent build() {
            // An empty or null name is replaced by a default string, so an event never keeps an
            // empty name.
            if (TextUtils.isEmpty(name)) {
                name = StringDecryptor.decryptString("");
            }
            JSONObject obj = new JSONObject();
            // A null payload becomes an empty object, so the merge and wrapping below can call has
            // and toString on it without a null check.
            if (data == null) {
                data = new JSONObject();
            }
            // Any JSON failure is swallowed: data keeps whatever state it had reached, possibly
            // still unwrapped, and the event is built anyway.
            try {
                if (params != null && !params.isEmpty()) {
                    Set<Map.Entry<String, Object>> entries = params.entrySet();
                    for (Map.Entry<String, Object> entry : entries) {
                        // Keys already in data win, so a params entry is copied only when data
                        // lacks that key. putOpt also skips it when the key or value is null.
                        if (!data.has(entry.getKey())) {
                            data.putOpt(entry.getKey(), entry.getValue());
                        }
                    }
                }
                // With wrapData, the payload is stored serialized as a string. The tag is then
                // added under its own key only if it is non-empty and that key is not already in
                // obj, and a fixed entry is put last. Without wrapData, the payload is nested as a
                // JSON object.
                if (wrapData) {
                    obj.put(StringDecryptor.decryptString(""), data.toString());
                    if (!obj.has(StringDecryptor.decryptString("")) && !TextUtils.isEmpty(tag)) {
                        obj.put(StringDecryptor.decryptString(""), tag);
                    }
                    obj.put(StringDecryptor.decryptString(""), StringDecryptor.decryptString(""));
                } else {
                    obj.put(StringDecryptor.decryptString(""), data);
                }
                // Because the Builder's own data field is replaced, a second build() on the same
                // Builder wraps the previous envelope again.
                data = obj;
            } catch (Exception e) {
            }
            return new ReportEvent(this);
        }
    }
}
