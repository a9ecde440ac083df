/*
 * Measures the view even when the normal TextView measure throws IndexOutOfBoundsException on
 * spanned text, by retrying on a changed copy of the text. onMeasure catches the failure and
 * passes the text to measureSpannedText, which copies it into a SpannableStringBuilder.
 * padSpanBoundaries then inserts spaces around span edges, one span at a time, and measures after
 * each span until a measure succeeds. trimSpanPadding then removes those spaces one by one and
 * keeps a removal only if measuring still succeeds. If padding never helps, or the text has no
 * spans, the text is measured as a plain string, and every attempt replaces the view's text as a
 * side effect.
 */
package com.solberix.tracker.menstrual.cycle.cherry.html;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Works around {@link TextView#measure(int, int)} throwing
 * {@link IndexOutOfBoundsException} for some spanned texts.
 */
public class JellyBeanSpanFixTextView extends TextView {

    public JellyBeanSpanFixTextView(
            Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public JellyBeanSpanFixTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JellyBeanSpanFixTextView(Context context) {
        super(context);
    }

    /**
     * Only IndexOutOfBoundsException leads to the fallback; any other exception from the normal
     * measure goes up to the caller unchanged.
     */
    @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            measureSpannedText(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void measureSpannedText(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = getText();
        if (!(text instanceof Spanned)) {
            // Non-spanned text, and still it crashed.
            // Something else is wrong, give up.
            measurePlainText(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // The builder copy lets spaces be inserted and deleted without editing the CharSequence
        // returned by getText.
        measureFixingSpans(
                new SpannableStringBuilder(text),
                widthMeasureSpec, heightMeasureSpec);
    }

    private void measureFixingSpans(
            SpannableStringBuilder spannedText,
            int widthMeasureSpec, int heightMeasureSpec) {
        System.currentTimeMillis();
        SpanSplitResult splitResult = padSpanBoundaries(
                spannedText,
                widthMeasureSpec, heightMeasureSpec);
        // hasPadding is true only when a padded measure succeeded, and only then are startSpans
        // and endSpans non-null.
        if (splitResult.hasPadding) {

            trimSpanPadding(
                    widthMeasureSpec, heightMeasureSpec,
                    spannedText, splitResult);
        } else {

            measurePlainText(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private SpanSplitResult padSpanBoundaries(
            SpannableStringBuilder spannedText,
            int widthMeasureSpec, int heightMeasureSpec) {
        int spannedLength = spannedText.length();
        // The spans are fetched once, but offsets are read inside the loop for each span, because
        // every inserted space shifts the offsets after it.
        Object[] spans = spannedText.getSpans(0, spannedLength, Object.class);
        List<Object> startSpans = new ArrayList<Object>(spans.length);
        List<Object> endSpans = new ArrayList<Object>(spans.length);

        for (Object span : spans) {
            int spanStart = spannedText.getSpanStart(span);
            // Example: in "ab" with a span over "b", the start offset is 1 and the char at 0 is
            // 'a', so a space is inserted at offset 1.
            if (needsSpacePadding(spannedText, spanStart - 1)) {
                spannedText.insert(spanStart, " ");
                startSpans.add(span);
            }

            // The end offset is read after the start insertion, so it already includes any shift
            // that insertion caused.
            int spanEnd = spannedText.getSpanEnd(span);
            if (needsSpacePadding(spannedText, spanEnd)) {
                spannedText.insert(spanEnd, " ");
                endSpans.add(span);
            }

            // A measure is tried after each span. The first success stops the padding, so later
            // spans stay untouched and only the padded spans are recorded.
            try {
                setTextAndMeasure(spannedText, widthMeasureSpec, heightMeasureSpec);
                return SpanSplitResult.createPadded(startSpans, endSpans);
            } catch (IndexOutOfBoundsException ignored) {
                // Still failing, pad the next span as well.
            }
        }
        // Reached when every span has been handled and measuring still failed; the builder keeps
        // all the spaces it was given.
        return SpanSplitResult.createUnpadded();
    }

    private boolean needsSpacePadding(CharSequence charSequence, int location) {
        // An offset outside the text always counts as needing padding, so a span that touches
        // either end of the text is padded on that side.
        return location < 0                     // Span start is at string start.
                || location >= charSequence.length() // Span end is at string end.
                || charSequence.charAt(location) != ' '; // Span boundary doesn't have space padding.
    }

    @SuppressLint("WrongCall") private void setTextAndMeasure(
            CharSequence charSequence,
            int widthMeasureSpec, int heightMeasureSpec) {
        // setText must come first, because super.onMeasure measures the view's current text, not
        // this argument.
        setText(charSequence);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @SuppressLint("WrongCall") private void trimSpanPadding(
            int widthMeasureSpec, int heightMeasureSpec,
            SpannableStringBuilder spannedText,
            SpanSplitResult splitResult) {
        // End padding is undone first. Each removal stays only if the remeasure succeeds;
        // otherwise a space is put back at the same offset.
        for (Object span : splitResult.endSpans) {
            int spanEnd = spannedText.getSpanEnd(span);
            spannedText.delete(spanEnd, spanEnd + 1);
            try {
                setTextAndMeasure(spannedText, widthMeasureSpec, heightMeasureSpec);
            } catch (IndexOutOfBoundsException previous) {
                spannedText.insert(spanEnd, " ");
            }
        }

        // True while the last attempt failed, so the padded text has to be measured again.
        boolean needsRemeasure = true;

        for (Object span : splitResult.startSpans) {
            int spanStart = spannedText.getSpanStart(span);
            spannedText.delete(spanStart - 1, spanStart);

            try {
                setTextAndMeasure(spannedText, widthMeasureSpec, heightMeasureSpec);
                // needsRemeasure reflects only the last start span: a success leaves the view
                // measured with the current text, and a failure puts the space back and forces the
                // final measure.
                needsRemeasure = false;
            } catch (IndexOutOfBoundsException previous) {
                spannedText.insert(spanStart - 1, " ");
                needsRemeasure = true;
            }
        }

        // This also runs when startSpans is empty, because needsRemeasure starts as true, so the
        // text left after end trimming is set and measured here.
        if (needsRemeasure) {
            setText(spannedText);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void measurePlainText(int widthMeasureSpec, int heightMeasureSpec) {
        // Converting to String drops every span, so this measures only the characters of whatever
        // text the view holds now.
        String text = getText().toString();
        setTextAndMeasure(text, widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Result of padSpanBoundaries: the spans that got a space before them and the spans that got
     * one after them, in the order they were padded.
     */
    static class SpanSplitResult {
        public final boolean hasPadding;

        public final List<Object> startSpans;

        public final List<Object> endSpans;

        public static SpanSplitResult createPadded(List<Object> startSpans, List<Object> endSpans) {
            return new SpanSplitResult(true, startSpans, endSpans);
        }

        public static SpanSplitResult createUnpadded() {
            // Both lists are null here, so readers must check hasPadding before using them.
            return new SpanSplitResult(false, null, null);
        }

        private SpanSplitResult(
                boolean hasPadding,
                List<Object> startSpans, List<Object> endSpans) {
            this.hasPadding = hasPadding;
            this.startSpans = startSpans;
            this.endSpans = endSpans;
        }
    }
}
