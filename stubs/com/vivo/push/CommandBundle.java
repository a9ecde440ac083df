// Stand-in for the vivo push SDK type com.vivo.push.CommandBundle (not served here): the key/value bag a PushCommand is written to, backed by a Bundle.
package com.vivo.push;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;

public final class CommandBundle {

    private final Bundle bundle;

    public CommandBundle() {
        this(new Bundle());
    }

    public CommandBundle(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public static CommandBundle from(Intent intent) {
        if (intent == null || intent.getExtras() == null) {
            return null;
        }
        return new CommandBundle(intent.getExtras());
    }

    public final void writeTo(Intent intent) {
        if (intent != null) {
            intent.putExtras(bundle);
        }
    }

    public final void putString(String key, String value) {
        bundle.putString(key, value);
    }

    public final String getString(String key) {
        return bundle.getString(key);
    }

    public final void putInt(String key, int value) {
        bundle.putInt(key, value);
    }

    public final int getInt(String key, int defaultValue) {
        return bundle.getInt(key, defaultValue);
    }

    public final void putLong(String key, long value) {
        bundle.putLong(key, value);
    }

    public final long getLong(String key, long defaultValue) {
        return bundle.getLong(key, defaultValue);
    }

    public final void putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
    }

    public final Serializable getSerializable(String key) {
        return bundle.getSerializable(key);
    }

    public final void putStringArrayList(String key, ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
    }

    public final ArrayList<String> getStringArrayList(String key) {
        return bundle.getStringArrayList(key);
    }
}
