/*
 * Turns the tag callbacks of Html.fromHtml into spans on the output Editable. When a tag opens, a
 * zero-length marker span is placed at the end of the text; when it closes, the most recent marker
 * of that kind is replaced by real spans covering everything from the marker to the end. tagStack
 * and listCounterStack follow nested lists, so each item's indent and number match its depth.
 * While a link-marker tag is open, nestingDepth is positive and nested tags and text are moved
 * into textBuffer. When the outermost link-marker tag closes, that buffer is passed to setUrl on a
 * copy of linkFactory.
 */
package app.download.ipc;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;

import com.solberix.tracker.menstrual.cycle.cherry.html.NumberSpan;

import java.util.Stack;

import org.xml.sax.XMLReader;

/**
 * HTML Tag Handler
 *
 * Renders lists, links and a few inline styles as spans.
 */
public class SpannedHtmlTagHandler implements Html.TagHandler {

    // Default Bullet Margin
    private final static int defaultBulletMargin = 10;
    // Bullet margin for every depth step
    private final static int defaultIndentStep = 2 * defaultBulletMargin;
    // The default span with specified margin
    private static final BulletSpan defaultBulletSpan = new BulletSpan(defaultBulletMargin);
    // Clients can use to override the default bullet margin
    private static int bulletGapPx = -1;

    /**
     * Holds only the open list tags (unorderedListTag and orderedListTag), with the innermost on
     * top; its size is the list depth used for indents.
     */
    Stack<String> tagStack = new Stack<>();
    /**
     * Has one entry per open orderedListTag. Each entry starts at 1 and goes up when an item
     * opens, so while item n is open it holds n + 1.
     */
    Stack<Integer> listCounterStack = new Stack<>();

    /**
     * Collects the text and the rebuilt tags inside the outermost link-marker tag; it is replaced
     * by a fresh builder each time such a tag opens at depth zero.
     */
    StringBuilder textBuffer = new StringBuilder();

    /**
     * Counts the link-marker tags that are open; any positive value puts finishSpan and
     * appendTagText into collecting mode.
     */
    int nestingDepth = 0;

    // Paint provides styling details for the text
    private final TextPaint paint;

    /**
     * This prototype is copied for each finished outermost link; when it is null, no link span is
     * made.
     */
    private LinkSpan linkFactory = null;

    /**
     * This prototype is copied to style each finished outermost link; when it is null, no outlined
     * span is made.
     */
    private OutlinedTextSpan spanTemplate = null;

    public SpannedHtmlTagHandler(TextPaint paint) {
        this.paint = paint;
    }

    // Predefine constants needed through-out the class
    static public final String unorderedListTag = StringCrypto.decryptString("");
    static public final String orderedListTag = StringCrypto.decryptString("");
    static public final String listItemTag = StringCrypto.decryptString("");

    /**
     * Returns null for null input. Otherwise it applies six fixed replacements in turn, so each
     * later replacement also acts on the output of the earlier ones.
     */
    public String normalize(@Nullable String s) {
        return s == null
                ? null
                : s.replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""))
                .replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""))
                .replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""))
                .replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""))
                .replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""))
                .replace(StringCrypto.decryptString(""), StringCrypto.decryptString(""));
    }

    /**
     * The parser calls this for each opening and closing tag in document order. Tags matching none
     * of the branches reach only appendTagText.
     */
    @Override
    public void handleTag(final boolean opening, final String tag, Editable output, final XMLReader xmlReader) {

        if (opening) {

            // Specific tag handling
            if (tag.equalsIgnoreCase(unorderedListTag)) {
                // Unordered lists are pushed without a counter, so listCounterStack holds entries
                // for ordered lists only.
                tagStack.push(tag);
            }
            else if (tag.equalsIgnoreCase(orderedListTag)) {
                tagStack.push(tag);
                // The counter starts at 1 and opening the first item moves it to 2, so that item
                // closes with the number 2 - 1 = 1.
                listCounterStack.push(1);
            }
            else if (tag.equalsIgnoreCase(listItemTag)) {
                // Each item starts on a fresh line, unless the output is empty or already ends
                // with a newline.
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append("\n");
                }
                // An item outside any list gets no marker, and its closing tag does nothing
                // either.
                if (!tagStack.isEmpty()) {
                    String parentList = tagStack.peek();
                    if (parentList.equalsIgnoreCase(orderedListTag)) {
                        placeMarker(output, new ListItemMarker());
                        // The innermost counter goes up after the marker is placed, so the closing
                        // tag reads the item's number back as the counter minus one.
                        Integer childCount = listCounterStack.pop();
                        listCounterStack.push(childCount + 1);
                    } else if (parentList.equalsIgnoreCase(unorderedListTag)) {
                        placeMarker(output, new BulletMarker());
                    }
                }
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                placeMarker(output, new OrderedListMarker());
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                placeMarker(output, new UnorderedListMarker());
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))
                    || tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                placeMarker(output, new StrikeMarker());
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                placeMarker(output, new LinkMarker());
                // Only the outermost link-marker tag resets textBuffer and writes the decrypted
                // string into the output; nested ones only raise the depth.
                if (nestingDepth == 0) {
                    textBuffer = new StringBuilder();
                    output.append(StringCrypto.decryptString(""));
                }
                nestingDepth++;
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                placeMarker(output, new BoldMarker());
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                placeMarker(output, new ItalicMarker());
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                placeMarker(output, new UnderlineMarker());
            }
        }
        else { // closing tag

            // Specific tag handling
            if (tag.equalsIgnoreCase(unorderedListTag)) {
                // Closing a list drops it from tagStack, so items that follow see the enclosing
                // list again.
                tagStack.pop();
            }
            else if (tag.equalsIgnoreCase(orderedListTag)) {
                tagStack.pop();
                // The ordered list's counter leaves together with its tag, which keeps the two
                // stacks in step.
                listCounterStack.pop();
            }
            else if (tag.equalsIgnoreCase(listItemTag)) {
                if (!tagStack.isEmpty()) {
                    // If caller provided a value for bullet gap then use it rather than the individual bullet
                    // choices listed below.
                    final int multiLineIndent = (bulletGapPx > -1)
                            ? bulletGapPx * 2
                            : 20;

                    // The innermost open list decides whether the item gets a bullet or a number.
                    final String openingParentTag = tagStack.peek();

                    if (openingParentTag.equalsIgnoreCase(unorderedListTag)) {
                        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                            output.append("\n");
                        }
                        // Indent the bullet according to the list depth
                        int bulletMargin = bulletGapPx > -1 ? bulletGapPx : defaultBulletMargin;
                        // defaultBulletSpan is shared and is never spanned itself; it only
                        // supplies a leading margin for the arithmetic below.
                        BulletSpan bullet = bulletGapPx > -1 ? new BulletSpan(bulletGapPx) : defaultBulletSpan;
                        // With default values, depth 1 gives a bullet margin of 10 and no indent.
                        // Depth 2 takes the default bullet's own leading margin off the 10 and
                        // indents by 20. Depth 3 also takes off 20 and indents by 40.
                        if (tagStack.size() > 1) {
                            bulletMargin -= bullet.getLeadingMargin(true);
                            if (tagStack.size() > 2) {
                                // This margin affects the bullet's position
                                bulletMargin -= (tagStack.size() - 2) * multiLineIndent;
                            }
                        }
                        // The bullet that is actually applied uses the adjusted margin, not the
                        // span chosen above.
                        bullet = new BulletSpan(bulletMargin);
                        // The indent and the bullet both cover the text from the BulletMarker
                        // placed when the item opened through to the newline that finishSpan adds.
                        finishSpan(output, BulletMarker.class, true,
                                new LeadingMarginSpan.Standard(multiLineIndent * (tagStack.size() - 1)),
                                bullet);
                    }
                    else if (openingParentTag.equalsIgnoreCase(orderedListTag)) {
                        if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                            output.append("\n");
                        }

                        // At close time the counter is one ahead of the item's number.
                        final int listCounter = listCounterStack.lastElement() - 1;
                        // The indent for num spans is based on the number of digits in the current count.
                        int itemCounter = listCounter;
                        int digits = 1;
                        // Counts decimal digits. For listCounter 12, 12 / 10 is 1, so itemCounter
                        // becomes 1 and digits becomes 2; 1 / 10 is 0 and the loop stops, giving a
                        // default indent of 20.
                        while (itemCounter / 10 >= 1) {
                            itemCounter /= 10;
                            ++digits;
                        }
                        // the indent for the span will be based on the number of digits (how much spacing is needed)
                        int desiredIndent = bulletGapPx > -1 ? bulletGapPx * digits : digits * 10;
                        NumberSpan numSpan = new NumberSpan(desiredIndent, listCounter);
                        // Nested items rebuild the span with a smaller indent, while top-level
                        // items keep the first span.
                        if (tagStack.size() > 1) {
                            desiredIndent -= numSpan.getLeadingMargin(true);
                            if (tagStack.size() > 2) {
                                desiredIndent -= (tagStack.size() - 2) * multiLineIndent;
                            }
                            numSpan = new NumberSpan(desiredIndent, listCounter);
                        }
                        // The number span and the depth indent run from the ListItemMarker to the
                        // added newline.
                        finishSpan(output, ListItemMarker.class, true,
                                new LeadingMarginSpan.Standard(multiLineIndent * (tagStack.size() - 1)),
                                numSpan);
                    }
                }
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                // Applies a TypefaceSpan with a decrypted family name to the text placed since the
                // OrderedListMarker.
                TypefaceSpan fontSpan = new TypefaceSpan(StringCrypto.decryptString(""));
                finishSpan(output, OrderedListMarker.class, false, fontSpan);
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                // Adds a newline and centers the text
                AlignmentSpan centerSpan = new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER);
                finishSpan(output, UnorderedListMarker.class, true, centerSpan);
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))
                    || tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                StrikethroughSpan s = new StrikethroughSpan();
                // Both tag names share one StrikeMarker kind, so either closing tag ends the most
                // recent marker of that kind.
                finishSpan(output, StrikeMarker.class, false, s);
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                // The depth is lowered first, so the outermost closing tag sees zero. finishSpan
                // then leaves the link's text in the output and spans it, instead of moving it
                // into textBuffer.
                nestingDepth--;
                if (nestingDepth == 0) {
                    // finalLink holds everything gathered since the outermost opening tag,
                    // including the rebuilt inner tags. appendTagText adds the closing tag to the
                    // buffer only after this point.
                    String finalLink = textBuffer.toString();

                    // Configure link span
                    LinkSpan linkSpan = null;
                    if (linkFactory != null) {
                        // Each link gets its own copy, because a span object can be attached only
                        // once per text.
                        linkSpan = linkFactory.copy();
                        linkSpan.setUrl(finalLink);
                    }

                    // Configure span/style
                    OutlinedTextSpan outlinedTextSpan = null;
                    if (spanTemplate != null) {
                        outlinedTextSpan = spanTemplate.copy();
                    }

                    finishSpan(output, LinkMarker.class, false, outlinedTextSpan, linkSpan);
                }
                else {
                    // For an inner closing tag the depth is still positive, so finishSpan moves
                    // the inner text into textBuffer.
                    finishSpan(output, LinkMarker.class, false);
                }
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                finishSpan(output, BoldMarker.class, false);
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                finishSpan(output, ItalicMarker.class, false);
            }
            else if (tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
                finishSpan(output, UnderlineMarker.class, false);
            }
        }

        // Special logic to add tag to text buffer
        appendTagText(opening, tag);
    }

    /**
     * Runs after the tag has been handled, so the depth already counts an opening link-marker tag
     * and no longer counts a closing one. While a link is open, or when the tag matches the
     * decrypted name tested here, it writes the tag into textBuffer as decrypted delimiter strings
     * around the lower-cased name, with one extra string for a closing tag.
     */
    private void appendTagText(final boolean opening, String tag) {
        if (nestingDepth > 0 || tag.equalsIgnoreCase(StringCrypto.decryptString(""))) {
            // Anytime we encounter a tag while in link mode, we
            // log it, by reverse rendering the tags
            textBuffer.append(StringCrypto.decryptString(""));
            if (!opening) {
                textBuffer.append(StringCrypto.decryptString(""));
            }
            // tag is lowercase
            textBuffer.append(tag.toLowerCase()).append(StringCrypto.decryptString(""));
        }
    }

    /**
     * A zero-length SPAN_MARK_MARK span at the end stays in place while text is appended after it,
     * so its start keeps marking where the element's contents begin.
     */
    private void placeMarker(Editable text, Object mark) {
        int len = text.length();
        text.setSpan(mark, len, len, Spanned.SPAN_MARK_MARK);
    }

    private void finishSpan(Editable text, Class kind, boolean newLine, Object... objects) {
        Object mark = findMarkerSpan(text, kind);
        int where = text.getSpanStart(mark);
        int len = text.length();

        CharSequence contents = null;
        // Inside a link, the element's text is cut from the output into textBuffer. len then
        // equals where, so no newline is added and no spans are applied.
        if (nestingDepth > 0) {
            // Get contents of span
            contents = extractSpanText(text, kind);
            textBuffer.append(contents);
            len = text.length();
        }
        // The marker goes before the real spans are added, so a later findMarkerSpan for the same
        // kind finds the enclosing element's marker.
        text.removeSpan(mark);

        // Empty elements get neither the newline nor any spans.
        if (where != len) {
            if (newLine) {
                text.append("\n");
                len++;
                // Add a special span to make the new space small.
                AbsoluteSizeSpan newlineSizeSpan = new AbsoluteSizeSpan(2,true);
                text.setSpan(newlineSizeSpan, len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // EXCLUSIVE_EXCLUSIVE keeps text appended later from joining these spans.
            for (Object o : objects)
                text.setSpan(o, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
    }

    /**
     * Deletes and returns the text from the latest marker of this kind to the end. The marker
     * stays attached, and the caller removes it.
     */
    private CharSequence extractSpanText(Editable text, Class kind) {
        Object mark = findMarkerSpan(text, kind);
        int where = text.getSpanStart(mark);
        int len = text.length();
        CharSequence contents = text.subSequence(where, len);
        text.delete(where, len);
        return contents;
    }

    /**
     * Returns the last span in getSpans order whose flags are exactly SPAN_MARK_MARK, or null when
     * there is none, so spans of the same class set with other flags are skipped.
     */
    private static Object findMarkerSpan(Editable text, Class kind) {

        // Get marker of relevance
        Object[] objs = text.getSpans(0, text.length(), kind);
        if (objs.length == 0) {
            return null;
        }

        // Iterate backwards and return last match
        for (int i = objs.length; i > 0; i--) {
            int flags = text.getSpanFlags(objs[i - 1]);
            if (flags == Spannable.SPAN_MARK_MARK) {
                return objs[i - 1];
            }
        }
        return null;
    }

    /**
     * The marker types carry no state: only their class matters, as the key that findMarkerSpan
     * searches for.
     */
    static class UnorderedListMarker {
        private UnorderedListMarker() {
        }
    }

    static class OrderedListMarker {
        private OrderedListMarker() {
        }
    }

    static class ListItemMarker {
        private ListItemMarker() {
        }
    }

    static class BulletMarker {
        private BulletMarker() {
        }
    }

    static class BoldMarker {
        private BoldMarker() {
        }
    }

    static class ItalicMarker {
        private ItalicMarker() {
        }
    }

    static class LinkMarker {
        private LinkMarker() {
        }
    }

    static class StrikeMarker {
        private StrikeMarker() {
        }
    }

    static class UnderlineMarker {
        private UnderlineMarker() {
        }
    }

    /**
     * Rounds to whole pixels and stores the value in a static field, so it applies to every
     * handler instance. A value that rounds to -1 or below keeps the default margins.
     */
    public void setBulletGap(float points) {
        bulletGapPx = Math.round(points);
    }

    /**
     * The factory is kept as a prototype, and a copy with its own URL is made for each outermost
     * link.
     */
    public void setLinkFactory(LinkSpan linkFactory) {
        this.linkFactory = linkFactory;
    }

    public void setSpanTemplate(OutlinedTextSpan template) {
        this.spanTemplate = template;
    }
}
