package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;
import android.text.Html;
import android.text.Spanned;

import com.solberix.tracker.menstrual.cycle.cherry.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Common string-formatting helpers used across the app: date and count
 * formatting, ordinal suffixes, and HTML/Spanned builders.
 *
 * Resource and format helpers ({@link #getPluralSafe(int, int, Object...)}
 * and friends) wrap the lookup in a try/catch, report any failure and fall
 * back to an empty string.
 */
public class TextFormatter {

    /**
     * Formats a timestamp in milliseconds with the default locale.
     */
    public static String formatLongDate(long epochSeconds) {
        return new SimpleDateFormat(StringCrypto.decryptString(""), Locale.getDefault()).format(epochSeconds);
    }

    /**
     * Compact form for counts — values under 1000 print as-is, larger ones
     * are divided by 1000 and given a suffix. When {@code count} is zero and
     * {@code formattedZero} is non-null, {@code formattedZero} is returned.
     */
    public static String formatCount(int count, String formattedZero) {
        if (count == 0 && formattedZero != null) {
            return formattedZero;
        } else {
            return count < 1000 ? String.valueOf(count) : (count / 1000 + StringCrypto.decryptString(""));
        }
    }

    /**
     * Wraps {@link android.content.Context#getString(int, Object...)} so
     * any exception is reported through {@link ErrorReporter2}.
     * Returns an empty string on failure.
     */
    public static String getStringSafe(@StringRes int resId, Object... formatArgs) {
        try {
            return AppContext.getContext().getString(resId, formatArgs);
        } catch (Exception ex) {
            ErrorReporter2.report(ex);
            return "";
        }
    }

    /**
     * Same defence as {@link #getStringSafe(int, Object...)} but for plurals.
     */
    public static String getPluralSafe(@PluralsRes int resId, int quantity, Object... formatArgs) {
        try {
            return AppContext.getContext().getResources().getQuantityString(resId, quantity, formatArgs);
        } catch (Exception ex) {
            ErrorReporter2.report(ex);
            return "";
        }
    }

    /** A comment's text as shown after its author's name: never null, without surrounding blank space. */
    public static String format(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * Defensive {@code String.format} that reports any failure and returns
     * an empty string.
     */
    public static String formatSafe(String template, Object... formatArgs) {
        try {
            return String.format(template, formatArgs);
        } catch (Exception ex) {
            ErrorReporter2.report(ex);
            return "";
        }
    }

    /**
     * Builds a {@link Spanned} from {@code highlighted} followed by
     * {@code splitPrefix}, each wrapped in markup.
     */
    public static Spanned formatHighlight(String splitPrefix, String highlighted) {
        try {
            return Html.fromHtml(StringCrypto.decryptString("") + highlighted +
                    StringCrypto.decryptString("") +
                    splitPrefix +
                    StringCrypto.decryptString(""));
        } catch (Exception ex) {
            ErrorReporter2.report(ex);
            return Html.fromHtml("");
        }
    }

    /**
     * Sandwich form: {@code prefix}, then {@code highlighted} and
     * {@code suffix} joined by markup.
     */
    public static Spanned formatHtmlPair(String prefix, String suffix, String highlighted) {
        try {
            return Html.fromHtml(prefix +
                    StringCrypto.decryptString("") +
                    highlighted +
                    StringCrypto.decryptString("") +
                    suffix +
                    StringCrypto.decryptString(""));
        } catch (Exception ex) {
            ErrorReporter2.report(ex);
            return Html.fromHtml("");
        }
    }

    /**
     * Triple form: {@code plainLead}, then {@code boldLead} and
     * {@code highlighted} wrapped in markup, then {@code midSplit}.
     */
    public static Spanned formatHtmlTriple(String plainLead, String midSplit, String highlighted, String boldLead) {
        try {
            return Html.fromHtml(plainLead + " " + StringCrypto.decryptString("") + boldLead +
                    StringCrypto.decryptString("") + highlighted +
                    StringCrypto.decryptString("") + " " + midSplit);
        } catch (Exception ex) {
            ErrorReporter2.report(ex);
            return Html.fromHtml("");
        }
    }

    /**
     * Convenience wrapper around {@link #highlightWords(String, List, String, String)}
     * for the single-{@code word} case.
     */
    public static Spanned highlightWord(@NonNull String sentence, @NonNull String word, @NonNull String hexColor) {
        List<String> words = new ArrayList<>();
        words.add(word);
        return highlightWords(sentence, words, hexColor, null);
    }

    /**
     * Wraps each occurrence of any string in {@code words} in markup using
     * {@code hexColor}. When {@code prefix} is non-null, the whole result
     * is additionally wrapped in markup using {@code prefix}.
     */
    public static Spanned highlightWords(@NonNull String sentence, @NonNull List<String> words, @NonNull String hexColor, @Nullable String prefix) {
        try {
            String result = sentence;
            for (String word : words) {
                result = result.replace(word, StringCrypto.decryptString("") + hexColor + StringCrypto.decryptString("") + word + StringCrypto.decryptString(""));
            }

            return Html.fromHtml(prefix != null
                    ? StringCrypto.decryptString("") + prefix + StringCrypto.decryptString("") + result + StringCrypto.decryptString("")
                    : result);
        } catch (Exception ex) {
            ErrorReporter2.report(ex);
            return Html.fromHtml("");
        }
    }

    /**
     * Returns {@code value} followed by an ordinal suffix resource chosen
     * from its last digit. Non-positive values pass through
     * {@link String#valueOf(int)}.
     */
    public static String formatOrdinal(Context context, int value) {
        if (context == null || context.getResources() == null || value <= 0) {
            return String.valueOf(value);
        }
        int mod10 = value % 10;
        if (mod10 == 1) {
            return value + context.getResources().getString(R.string.v0);
        } else if (mod10 == 2) {
            return value + context.getResources().getString(R.string.ng);
        } else if (mod10 == 3) {
            return value + context.getResources().getString(R.string.s5);
        } else {
            return value + context.getResources().getString(R.string.w_);
        }
    }

    /**
     * Returns just the ordinal suffix for {@code value}, or the empty
     * string when {@code value} is not positive.
     */
    public static String ordinalSuffix(Context context, int value) {
        if (context == null || context.getResources() == null || value <= 0) {
            return "";
        }
        int mod10 = value % 10;
        if (mod10 == 1) {
            return context.getResources().getString(R.string.v0);
        } else if (mod10 == 2) {
            return context.getResources().getString(R.string.ng);
        } else if (mod10 == 3) {
            return context.getResources().getString(R.string.s5);
        } else {
            return context.getResources().getString(R.string.w_);
        }
    }

    /**
     * Returns {@code true} when the default locale's language matches one
     * of two configured language codes.
     */
    public static boolean isEnglishLocale() {
        Locale locale = Locale.getDefault();
        return StringCrypto.decryptString("").equals(locale.getLanguage()) || StringCrypto.decryptString("").equals(locale.getLanguage());
    }
}
