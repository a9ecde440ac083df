/*
 * Builds a multi-line text from a kind string and a map of named string values, through a
 * stateless singleton. It first settles a resolved kind and cuts one raw value at a marker. It
 * then appends formatted lines for a value, a tag, the kind, the resolved kind and the cut value.
 * Next comes a value section chosen by the resolved kind's prefix, then at most one extra field.
 * After a newline, a detail block depends again on kind and resolved kind. Most missing map
 * entries are replaced by a default string.
 */
package app.download.ipc;

import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;
import java.util.Map;

import kotlin.TypeCastException;
import android.support.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class MessageFormatter {
    public static final MessageFormatter INSTANCE = new MessageFormatter();

    /**
     * The constructor is private, so INSTANCE is the only object and format keeps no state between
     * calls.
     */
    private MessageFormatter() {}

    @NonNull
    public final String format(@NonNull String kind, @NonNull Map<String, String> params) {
        Preconditions.checkParameterNotNull(kind, StringCrypto.decryptString(""));
        Preconditions.checkParameterNotNull(params, StringCrypto.decryptString(""));
        String resolvedKind;
        // A kind that matches the marker gets a fixed resolved kind. Any other kind takes the
        // resolved kind from the map and falls back to kind itself when that entry is missing, so
        // resolvedKind is never null.
        if (Intrinsics.areEqual(kind, StringCrypto.decryptString(""))) {
            resolvedKind = StringCrypto.decryptString("");
        } else {
            resolvedKind = params.get(StringCrypto.decryptString(""));
            if (resolvedKind == null) {
                resolvedKind = kind;
            }
        }
        StringBuilder sb = new StringBuilder();
        String rawValue = params.get(StringCrypto.decryptString(""));
        if (rawValue == null) {
            rawValue = StringCrypto.decryptString("");
        }
        // Keep the part before the first occurrence of the marker, or the whole value
        int indexOf = rawValue.contains(StringCrypto.decryptString(""))
                ? rawValue.indexOf(StringCrypto.decryptString(""))
                : rawValue.length();
        if (rawValue == null) {
            throw new TypeCastException(StringCrypto.decryptString(""));
        }
        String substring = rawValue.substring(0, indexOf);
        Preconditions.checkExpressionNotNull(substring, StringCrypto.decryptString(""));
        // The key used for the tag lookup is chosen by comparing kind to a marker. If the entry is
        // missing, tag is null.
        String tag = params.get(StringCrypto.decryptString(
                Intrinsics.areEqual(kind, StringCrypto.decryptString("")) ? "" : ""));
        StringCompanionObject valueCompanion = StringCompanionObject.INSTANCE;
        String valueFormat = StringCrypto.decryptString("");
        Object[] valueArgs = {params.get(StringCrypto.decryptString(""))};
        // Arrays.copyOf gives String.format its own copy of the one-element argument array. A
        // missing map entry reaches the format as null, and its printed form depends on the format
        // string.
        String valueLine = String.format(valueFormat, Arrays.copyOf(valueArgs, valueArgs.length));
        Preconditions.checkExpressionNotNull(valueLine, StringCrypto.decryptString(""));
        sb.append(valueLine);
        StringCompanionObject tagCompanion = StringCompanionObject.INSTANCE;
        String tagFormat = StringCrypto.decryptString("");
        Object[] tagArgs = {tag};
        String tagLine = String.format(tagFormat, Arrays.copyOf(tagArgs, tagArgs.length));
        Preconditions.checkExpressionNotNull(tagLine, StringCrypto.decryptString(""));
        sb.append(tagLine);
        // kind and resolvedKind each get one formatted line. Whether kind matches the marker picks
        // which pair of format strings is used.
        if (Intrinsics.areEqual(kind, StringCrypto.decryptString(""))) {
            StringCompanionObject kindCompanion = StringCompanionObject.INSTANCE;
            String kindFormat = StringCrypto.decryptString("");
            Object[] kindArgs = {kind};
            String kindLine = String.format(kindFormat, Arrays.copyOf(kindArgs, kindArgs.length));
            Preconditions.checkExpressionNotNull(kindLine, StringCrypto.decryptString(""));
            sb.append(kindLine);
            StringCompanionObject resolvedCompanion = StringCompanionObject.INSTANCE;
            String resolvedFormat = StringCrypto.decryptString("");
            Object[] resolvedArgs = {resolvedKind};
            String resolvedLine = String.format(resolvedFormat, Arrays.copyOf(resolvedArgs, resolvedArgs.length));
            Preconditions.checkExpressionNotNull(resolvedLine, StringCrypto.decryptString(""));
            sb.append(resolvedLine);
        } else {
            StringCompanionObject kindCompanion = StringCompanionObject.INSTANCE;
            String kindFormat = StringCrypto.decryptString("");
            Object[] kindArgs = {kind};
            String kindLine = String.format(kindFormat, Arrays.copyOf(kindArgs, kindArgs.length));
            Preconditions.checkExpressionNotNull(kindLine, StringCrypto.decryptString(""));
            sb.append(kindLine);
            StringCompanionObject resolvedCompanion = StringCompanionObject.INSTANCE;
            String resolvedFormat = StringCrypto.decryptString("");
            Object[] resolvedArgs = {resolvedKind};
            String resolvedLine = String.format(resolvedFormat, Arrays.copyOf(resolvedArgs, resolvedArgs.length));
            Preconditions.checkExpressionNotNull(resolvedLine, StringCrypto.decryptString(""));
            sb.append(resolvedLine);
        }
        StringCompanionObject prefixCompanion = StringCompanionObject.INSTANCE;
        String prefixFormat = StringCrypto.decryptString("");
        Object[] prefixArgs = {substring};
        String prefixLine = String.format(prefixFormat, Arrays.copyOf(prefixArgs, prefixArgs.length));
        Preconditions.checkExpressionNotNull(prefixLine, StringCrypto.decryptString(""));
        sb.append(prefixLine);
        // The value section is chosen by a prefix test on resolvedKind, not on kind. If the entry
        // is missing, the default string is written instead.
        if (resolvedKind.startsWith(StringCrypto.decryptString(""))) {
            sb.append(StringCrypto.decryptString(""));
            String value = params.get(StringCrypto.decryptString(""));
            sb.append(value == null ? StringCrypto.decryptString("") : value);
        } else {
            sb.append(StringCrypto.decryptString(""));
            String value = params.get(StringCrypto.decryptString(""));
            sb.append(value == null ? StringCrypto.decryptString("") : value);
        }
        // At most one extra field is appended. The tests run in order and the first one that
        // matches wins, so the first kind test takes precedence over the later one.
        if (Intrinsics.areEqual(kind, StringCrypto.decryptString(""))) {
            sb.append(StringCrypto.decryptString(""));
            String value = params.get(StringCrypto.decryptString(""));
            sb.append(value == null ? StringCrypto.decryptString("") : value);
        } else if (Intrinsics.areEqual(resolvedKind, StringCrypto.decryptString(""))) {
            sb.append(StringCrypto.decryptString(""));
            String value = params.get(StringCrypto.decryptString(""));
            sb.append(value == null ? StringCrypto.decryptString("") : value);
        } else if (Intrinsics.areEqual(kind, StringCrypto.decryptString(""))) {
            sb.append(StringCrypto.decryptString(""));
            String value = params.get(StringCrypto.decryptString(""));
            sb.append(value == null ? StringCrypto.decryptString("") : value);
        }
        // This newline separates the header lines from the detail block that follows.
        sb.append("\n");
        // A resolvedKind with the prefix gets three labelled fields, each with a default when
        // missing. Otherwise, only a kind that matches the marker gets a single field, and any
        // other kind gets no detail block.
        if (resolvedKind.startsWith(StringCrypto.decryptString(""))) {
            sb.append(StringCrypto.decryptString(""));
            String first = params.get(StringCrypto.decryptString(""));
            sb.append(first == null ? StringCrypto.decryptString("") : first);
            sb.append(StringCrypto.decryptString(""));
            String second = params.get(StringCrypto.decryptString(""));
            sb.append(second == null ? StringCrypto.decryptString("") : second);
            sb.append(StringCrypto.decryptString(""));
            String third = params.get(StringCrypto.decryptString(""));
            sb.append(third == null ? StringCrypto.decryptString("") : third);
            if (resolvedKind.contains(StringCrypto.decryptString(""))) {
                sb.append(StringCrypto.decryptString(""));
                // This entry has no default, so if it is missing StringBuilder writes the text
                // null.
                sb.append(params.get(StringCrypto.decryptString("")));
            }
        } else if (Intrinsics.areEqual(kind, StringCrypto.decryptString(""))) {
            sb.append(StringCrypto.decryptString(""));
            String value = params.get(StringCrypto.decryptString(""));
            sb.append(value == null ? StringCrypto.decryptString("") : value);
        }
        String result = sb.toString();
        Preconditions.checkExpressionNotNull(result, StringCrypto.decryptString(""));
        return result;
    }
}
