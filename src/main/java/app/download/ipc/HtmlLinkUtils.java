/*
 * Renders HTML into TextViews and turns every link into a clickable span that either opens a web
 * URL in the browser or passes a numeric id, parsed from the link, to an IdCallback. Each public
 * setter first runs the HTML through safeAppendTopics, which adds a link for each TopicInfo whose
 * id marker is not already in the text. The HTML is then parsed, either by HtmlCompat with
 * HtmlListTagHandler or by HtmlTextView with a Glide image getter, and each URLSpan is swapped
 * through replaceWithClickableSpan. Every span shares the static clickGate throttle and sets the
 * static linkClicked flag. Null or empty HTML clears the view instead.
 */
package app.download.ipc;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.text.HtmlCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.solberix.tracker.menstrual.cycle.cherry.R;
import com.solberix.tracker.menstrual.cycle.cherry.html.HtmlTextView;

import java.util.List;
import java.util.regex.PatternSyntaxException;

public class HtmlLinkUtils {

    /**
     * Color resource id for links; the span drawing code reads R.color.go itself rather than this
     * field.
     */
    public static final int linkColor = R.color.go;
    public static final String htmlText = StringCrypto.decryptString("");
    /**
     * Set to true by every link click that passes the throttle, and never set back to false
     * anywhere in this class.
     */
    public static boolean linkClicked = false;

    /**
     * One throttle is shared by every span built here, so an accepted click on any link in any
     * view can cause a quick click on another link to be dropped.
     */
    private static IntervalThrottle clickGate = new IntervalThrottle();

    /**
     * Same as setHtmlWithLinksFlagged with navigation on, so clicks open the browser or deliver
     * the parsed id.
     */
    public static void setHtmlWithLinks(
            @Nullable final TextView tv,
            @Nullable final String h5,
            @Nullable final List<TopicInfo> topicList,
            @Nullable final IdCallback callback) {
        setHtmlWithLinksFlagged(tv, h5, topicList, callback, true);
    }

    /**
     * With navigateOnClick false the links are still styled and clickable, and clicks still pass
     * the throttle and set linkClicked, but nothing opens and the callback is never called.
     */
    public static void setHtmlWithLinksFlagged(
            @Nullable final TextView tv,
            @Nullable final String h5,
            @Nullable final List<TopicInfo> topicList,
            @Nullable final IdCallback callback,
            final boolean navigateOnClick) {

        if (tv == null) {
            return;
        }

        // safeAppendTopics returns null both for empty input and when appending throws, so either
        // case takes the empty branch below.
        final String h5Full = safeAppendTopics(h5, topicList);

        if (TextUtils.isEmpty(h5Full)) {
            // Clearing, rather than just returning, stops earlier text from staying in the view
            // when the new HTML is empty.
            tv.setText("");
            return;
        }

        HtmlListTagHandler pTagHandler = new HtmlListTagHandler();
        // Legacy mode with no image getter; HtmlListTagHandler receives the tags that the
        // framework parser leaves to a custom handler.
        Spanned spannedHtml = HtmlCompat.fromHtml(h5Full, HtmlCompat.FROM_HTML_MODE_LEGACY, null, pTagHandler);

        // The Spanned from fromHtml is not editable, so it is copied into a builder where spans
        // can be removed and added.
        SpannableStringBuilder ssb = new SpannableStringBuilder(spannedHtml);
        URLSpan[] spans = ssb.getSpans(0, spannedHtml.length(), URLSpan.class);
        if (spans != null) {
            for (URLSpan span : spans) {
                replaceWithClickableSpan(ssb, span, navigateOnClick, callback);
            }
        }

        tv.setText(ssb);
        // A movement method is needed for taps to reach the spans' onClick.
        tv.setMovementMethod(ClickableSpanMovementMethod.getInstance());
    }

    /**
     * Only an HtmlTextView is filled; any other non-null TextView given non-empty HTML is left
     * unchanged. Links here always navigate.
     */
    public static void setHtmlWithImages(
            @Nullable final RequestManager glideRequest,
            @Nullable final TextView tv,
            @Nullable final String h5,
            @Nullable final List<TopicInfo> topicList,
            @Nullable final IdCallback callback) {

        if (tv == null) {
            return;
        }

        final String h5Full = safeAppendTopics(h5, topicList);

        if (TextUtils.isEmpty(h5Full)) {
            tv.setText("");
            return;
        }

        if (tv instanceof HtmlTextView) {
            ((HtmlTextView) tv).setHtml(h5Full, new GlideImageGetter(tv, glideRequest, 8));

            // Copying the text that setHtml produced carries its other spans along, so only the
            // URLSpans are swapped.
            CharSequence text = tv.getText();
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            URLSpan[] spans = ssb.getSpans(0, text.length(), URLSpan.class);
            if (spans != null) {
                for (URLSpan span : spans) {
                    replaceWithClickableSpan(ssb, span, true, callback);
                }
            }

            tv.setText(ssb);
        }
    }

    /**
     * navigateOnClick reaches only GlideImageGetter; the text link spans below are still built
     * with navigation on.
     */
    public static void setHtmlWithImagesFlagged(
            @Nullable final RequestManager glideRequest,
            @Nullable final TextView tv,
            @Nullable final String h5,
            @Nullable final List<TopicInfo> topicList,
            @Nullable final IdCallback callback,
            final boolean navigateOnClick) {

        if (tv == null) {
            return;
        }

        final String h5Full = safeAppendTopics(h5, topicList);

        if (TextUtils.isEmpty(h5Full)) {
            tv.setText("");
            return;
        }

        if (tv instanceof HtmlTextView) {
            ((HtmlTextView) tv).setHtml(h5Full, new GlideImageGetter(tv, glideRequest, 8, navigateOnClick));

            CharSequence text = tv.getText();
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            URLSpan[] spans = ssb.getSpans(0, text.length(), URLSpan.class);
            if (spans != null) {
                for (URLSpan span : spans) {
                    replaceWithClickableSpan(ssb, span, true, callback);
                }
            }

            tv.setText(ssb);
        }
    }

    /**
     * Renders like setHtmlWithLinks, then calls htmlLoadedCallback with true when the HTML was
     * empty and the view was cleared, or false after the parsed text is set.
     */
    public static void setHtmlWithLinksCallback(
            @Nullable final TextView tv,
            @Nullable final String h5,
            @Nullable final List<TopicInfo> topicList,
            @Nullable final IdCallback linkCallback,
            @Nullable final BooleanCallback htmlLoadedCallback) {

        if (tv == null) {
            return;
        }

        final String h5Full = safeAppendTopics(h5, topicList);

        if (TextUtils.isEmpty(h5Full)) {
            tv.setText("");
            if (htmlLoadedCallback != null) {
                htmlLoadedCallback.onChanged(true);
            }
            return;
        }

        HtmlListTagHandler pTagHandler = new HtmlListTagHandler();
        Spanned spannedHtml = HtmlCompat.fromHtml(h5Full, HtmlCompat.FROM_HTML_MODE_LEGACY, null, pTagHandler);

        SpannableStringBuilder ssb = new SpannableStringBuilder(spannedHtml);
        URLSpan[] spans = ssb.getSpans(0, spannedHtml.length(), URLSpan.class);
        if (spans != null) {
            for (URLSpan span : spans) {
                replaceWithClickableSpan(ssb, span, true, linkCallback);
            }
        }

        tv.setText(ssb);
        tv.setMovementMethod(ClickableSpanMovementMethod.getInstance());

        if (htmlLoadedCallback != null) {
            // Runs after setText and the movement method, so the callback sees the finished view.
            htmlLoadedCallback.onChanged(false);
        }
    }

    /**
     * Reads the span's start, end and flags before removing it, because they can't be read once it
     * is detached, then installs the replacement over the same range with the same flags.
     */
    private static void replaceWithClickableSpan(
            SpannableStringBuilder ssb,
            final URLSpan span,
            final boolean goAfterParsingId,
            final IdCallback callback) {

        int start = ssb.getSpanStart(span);
        int end = ssb.getSpanEnd(span);
        int flags = ssb.getSpanFlags(span);

        ClickableSpan cs = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link color and underline first; both are overridden
                // here on every draw, with the color resolved through the application context.
                if (ds != null) {
                    final Context context = AppContext.getContext();
                    int color = ResourcesCompat.getColor(context.getResources(), R.color.go, null);
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }

            @Override
            public void onClick(View widget) {
                // A click that the throttle reports as too soon is dropped before linkClicked is
                // set.
                if (clickGate != null && !clickGate.isIntervalElapsed()) {
                    return;
                }
                linkClicked = true;

                if (goAfterParsingId) {
                    // The tag is set before either branch runs, so it is set whether the link
                    // opens a browser or yields an id.
                    widget.setTag(StringCrypto.decryptString(""));

                    String link = span.getURL();
                    // Links that start with one of two web prefixes open externally; every other
                    // link is treated as carrying an id.
                    if (isWebUrl(link)) {
                        final Context context = AppContext.getContext();
                        AppNavigator.openUriInBrowser(context, link);
                    } else {
                        // parseTrailingId returns 0 for a malformed link, so the callback can
                        // receive 0.
                        long id = parseTrailingId(link);
                        if (callback != null) {
                            callback.onIdReceived(id);
                        }
                    }
                }
            }
        };

        ssb.removeSpan(span);
        ssb.setSpan(cs, start, end, flags);
    }

    /**
     * Splits the link on a StringCrypto delimiter, which is a regex, and parses the second piece
     * as a long: pieces ["topic", "42", "x"] give 42 and later pieces are ignored. An empty link,
     * a single piece or a non-numeric second piece gives 0.
     */
    private static long parseTrailingId(String link) {
        long id = 0;
        try {
            if (!TextUtils.isEmpty(link)) {
                final String delimiter = StringCrypto.decryptString("");
                String[] idStr = link.split(delimiter);
                if (idStr != null && idStr.length > 1) {
                    id = Long.parseLong(idStr[1]);
                }
            }
        } catch (NumberFormatException e) {
            ErrorReporter2.report(e);
        } catch (PatternSyntaxException e) {
            ErrorReporter2.report(e);
        }
        return id;
    }

    /**
     * Null or empty input gives null, so the callers' single empty check covers missing HTML and a
     * failure reported here.
     */
    private static String safeAppendTopics(@Nullable String h5, @Nullable List<TopicInfo> topicList) {
        if (!TextUtils.isEmpty(h5)) {
            try {
                return appendTopicLinks(h5, topicList);
            } catch (Exception e) {
                ErrorReporter2.report(e);
                return null;
            }
        }
        return null;
    }

    /**
     * Same contract as safeAppendTopics, but the topic links go in front of the HTML.
     */
    private static String safePrependTopics(@Nullable String h5, @Nullable List<TopicInfo> topicList) {
        if (!TextUtils.isEmpty(h5)) {
            try {
                return prependTopicLinks(h5, topicList);
            } catch (Exception e) {
                ErrorReporter2.report(e);
                return null;
            }
        }
        return null;
    }

    /**
     * For each topic whose marker, a prefix plus topic_id, is absent from the original html,
     * appends a link built from topic_id and name. The check runs against html rather than sb, so
     * two topics with the same id are both appended. A null topicList returns html unchanged.
     */
    public static String appendTopicLinks(String html, @Nullable List<TopicInfo> topicList) {
        if (topicList == null) {
            return html;
        }

        StringBuilder sb = new StringBuilder(html);
        if (html != null) {
            try {
                for (TopicInfo topic : topicList) {
                    String idMark = StringCrypto.decryptString("") + topic.topic_id;
                    String link = StringCrypto.decryptString("")
                            + topic.topic_id
                            + StringCrypto.decryptString("")
                            + topic.name
                            + StringCrypto.decryptString("");
                    if (!html.contains(idMark)) {
                        sb.append(link);
                    }
                }
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }

        return sb.toString();
    }

    /**
     * Each link is inserted at position 0, so the topics end up in reverse order at the front:
     * topics A then B give B's link, then A's link, then the html.
     */
    public static String prependTopicLinks(String html, @Nullable List<TopicInfo> topicList) {
        if (topicList == null) {
            return html;
        }

        StringBuilder sb = new StringBuilder(html);
        if (html != null) {
            try {
                for (TopicInfo topic : topicList) {
                    String idMark = StringCrypto.decryptString("") + topic.topic_id;
                    String link = StringCrypto.decryptString("")
                            + topic.topic_id
                            + StringCrypto.decryptString("")
                            + topic.name
                            + StringCrypto.decryptString("");
                    if (!html.contains(idMark)) {
                        sb.insert(0, link);
                    }
                }
            } catch (Exception e) {
                ErrorReporter2.report(e);
            }
        }

        return sb.toString();
    }

    /**
     * Applies six literal replacements in a fixed order; each one sees the output of the previous
     * ones, so reordering them can change the result.
     */
    @Nullable
    private static String replaceMarkupTokens(@Nullable String rawHtml) {
        if (TextUtils.isEmpty(rawHtml)) {
            return rawHtml;
        }
        String result = rawHtml
                .replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""))
                .replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        result = result
                .replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""))
                .replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        result = result
                .replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""))
                .replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
        return result;
    }

    private static boolean isWebUrl(String url) {
        // A null url is false, so a null link goes to the id branch and parses to 0.
        return url != null && (url.startsWith(StringCrypto.decryptString(""))
                || url.startsWith(StringCrypto.decryptString("")));
    }
}
