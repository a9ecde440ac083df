/*
 * Turns list markup into styled text as an Html.TagHandler, which Html.fromHtml calls for each
 * opening and closing tag it does not handle itself. A stack holds one ListBlock for each open
 * list. An item's opening tag drops a zero-length marker span where the item begins, and its
 * closing tag swaps that marker for indent and bullet spans that cover the item's text. The stack
 * depth when an item closes is its nesting level, and that level sets the indent. Tags must
 * balance, because an item outside any list makes peek throw, and that error is only reported.
 */
package app.download.ipc;

import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;

import java.util.Stack;

import org.xml.sax.XMLReader;

public class HtmlListTagHandler implements Html.TagHandler {
    /**
     * handleTag compares these tag names case-insensitively.
     */
    public static final String TAG_ORDERED_LIST = EncodedStrings.decode("");
    public static final String TAG_BULLET_LIST = EncodedStrings.decode("");
    public static final String TAG_LIST_ITEM = EncodedStrings.decode("");
    /**
     * Extra leading margin, in pixels, for each nesting level.
     */
    private static final int INDENT_WIDTH = 20;
    private static final int BULLET_GAP = 10;

    /**
     * This shared span is only used to measure a bullet's full leading margin in
     * BulletList.createSpans and is never attached to text.
     */
    private static final BulletSpan BULLET_SPAN = new BulletSpan(BULLET_GAP);

    /**
     * Blocks of the lists that are currently open, with the innermost on top.
     */
    private final Stack<ListBlock> openTags = new Stack<>();

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        try {
            if (TAG_BULLET_LIST.equalsIgnoreCase(tag)) {
                if (opening) {
                    openTags.push(new BulletList());
                } else {
                    openTags.pop();
                }
            } else if (TAG_ORDERED_LIST.equalsIgnoreCase(tag)) {
                if (opening) {
                    openTags.push(new OrderedList());
                } else {
                    openTags.pop();
                }
            } else if (TAG_LIST_ITEM.equalsIgnoreCase(tag)) {
                if (opening) {
                    // The innermost list's block acts as both the marker object and the span
                    // factory, so one instance serves every item in its list.
                    openTags.peek().markStart(output);
                } else {
                    openTags.peek().markEnd(output, openTags.size());
                }
            }
        } catch (Exception e) {
            // Any failure, such as EmptyStackException from an unmatched closing tag or from an
            // item outside a list, is reported and swallowed so the rest of the HTML still
            // converts.
            ErrorReporter2.report(e);
        }
    }

    static class BulletList extends ListBlock {
        @Override
        public void markStart(Editable output) {
            super.markStart(output);
            // The decoded prefix is appended after the marker, so it falls inside the item's
            // spanned range.
            output.append(EncodedStrings.decode(""));
        }

        @Override
        protected Object[] createSpans(Editable output, int level) {
            // A level 1 item uses a plain gap of 10. Deeper levels subtract the shared span's
            // whole leading margin, meaning bullet plus gap, from 10, and levels past 2 then
            // subtract another 20 for each extra level.
            int bulletMargin = BULLET_GAP;
            if (level > 1) {
                // indent by parent bullets
                bulletMargin = BULLET_GAP - BULLET_SPAN.getLeadingMargin(true);
                if (level > 2) {
                    // make additional indent for children bullets
                    bulletMargin = bulletMargin - (level - 2) * INDENT_WIDTH;
                }
            }
            // The leading margin is (level - 1) * 20, so levels 1, 2 and 3 get 0, 20 and 40
            // pixels.
            return new Object[]{new LeadingMarginSpan.Standard((level - 1) * INDENT_WIDTH),
                new BulletSpan(bulletMargin)};
        }
    }

    static class OrderedList extends ListBlock {
        /**
         * The number the next item will show. The no-argument constructor starts it at 1.
         */
        private int counter;

        public OrderedList() {
            this(1);
        }

        public OrderedList(int startCounter) {
            counter = startCounter;
        }

        @Override
        public void markStart(Editable output) {
            super.markStart(output);
            // The post-increment shows the current value and leaves the counter one higher for the
            // next item.
            output.append(Integer.toString(counter++))
                .append(EncodedStrings.decode(""));
        }

        @Override
        protected Object[] createSpans(Editable output, int level) {
            // Level 1 gets 0 and every deeper level ends at 20: level 3 is 40 - 20 and level 4 is
            // 60 - 40.
            int indentMargin = (level - 1) * INDENT_WIDTH;
            if (level > 2) {
                indentMargin -= (level - 2) * INDENT_WIDTH;
            }
            return new Object[]{new LeadingMarginSpan.Standard(indentMargin)};
        }
    }

    static abstract class ListBlock {
        public void markStart(Editable output) {
            // An item always starts on a fresh line unless the text is still empty.
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }
            final int len = output.length();
            // The block marks itself. SPAN_MARK_MARK keeps this zero-length span at the item's
            // start while later text is appended after it.
            output.setSpan(this, len, len, Spanned.SPAN_MARK_MARK);
        }

        public final void markEnd(Editable output, int nestingLevel) {
            // Ending on a newline puts the line break inside the range the spans cover.
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }

            Object[] spanObjects = createSpans(output, nestingLevel);

            // scan backward to the last startBlock and apply inner spans
            final int end = output.length();
            // The marker is found by scanning the spans rather than by using this, and the last
            // ListBlock span that getSpans returns is taken.
            final ListBlock startBlock = findLastBlock((Spanned) output);
            final int startIndex = output.getSpanStart(startBlock);
            // Removing the marker stops a later item from finding it again.
            output.removeSpan(startBlock);
            // An item with no text gets no spans, which avoids zero-length paragraph spans.
            if (startIndex != end) {
                for (Object span : spanObjects) {
                    output.setSpan(span, startIndex, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        private ListBlock findLastBlock(Spanned text) {
            // Returns null when the text holds no marker.
            ListBlock[] blocks = text.getSpans(0, text.length(), ListBlock.class);
            if (blocks.length == 0) {
                return null;
            }
            return blocks[blocks.length - 1];
        }

        /**
         * Builds the spans for one item at the given depth, where a top-level list is depth 1.
         */
        protected abstract Object[] createSpans(Editable output, int nestingLevel);
    }
}
