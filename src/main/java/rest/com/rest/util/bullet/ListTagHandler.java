/*
 * Adds ul, ol and li support to Html.fromHtml through a stack of list blocks, one per open list.
 * An opening li drops a zero-length marker span at the item's start, and a closing li finds that
 * marker and replaces it with indent or bullet spans sized by the nesting depth. Ordered lists
 * also write their own "n. " prefix. Calls must arrive in the parser's tag order, with each li
 * inside an open list.
 */
package rest.com.rest.util.bullet;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.BulletSpan;
import android.text.style.LeadingMarginSpan;
import android.util.Log;

import java.util.Stack;

import org.xml.sax.XMLReader;

public class ListTagHandler implements Html.TagHandler {

    /**
     * The top of the stack is the innermost open list, and its size is the nesting depth used for
     * indents.
     */
    private final Stack<ListBlock> blockStack = new Stack<>();
    /**
     * Used only to read a bullet's leading margin when shrinking the gap for nested bullets.
     */
    private static final BulletSpan bulletSpan = new BulletSpan(10);

    /**
     * Handle any custom tags our parser didn't
     *
     * @param opening    Whether the tag is opening or closing
     * @param tag        the HTML tag encountered
     * @param output     the current output
     * @param attributes the XML reader of the parser; not used here
     */
    @Override
    public void handleTag(final boolean opening, final String tag,
                          final Editable output, final XMLReader attributes) {
        if ("ul".equalsIgnoreCase(tag)) {
            if (opening) {
                blockStack.push(new UnorderedBlock());
            } else {
                // A closing tag with no open list pops an empty stack, which throws
                // EmptyStackException; peek on an li outside any list throws the same.
                blockStack.pop();
            }
        } else if ("ol".equalsIgnoreCase(tag)) {
            if (opening) {
                blockStack.push(new OrderedBlock());
            } else {
                blockStack.pop();
            }
        } else if ("li".equalsIgnoreCase(tag)) {
            if (opening) {
                blockStack.peek().openBlock(output);
            } else {
                // The depth is passed, so an li in a ul nested inside another ul gets 2.
                blockStack.peek().applySpans(output, blockStack.size());
            }
        } else {
            Log.d("TagHandler", "Found an unsupported tag " + tag);
        }
    }

    /**
     * Class representing a List block
     */
    private static abstract class ListBlock {
        public void openBlock(final Editable output) {
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }
            final int len = output.length();
            // The block itself is the marker, and a zero-length MARK_MARK span stays at its offset
            // while the item text is appended after it.
            output.setSpan(this, len, len, Spannable.SPAN_MARK_MARK);
        }

        public final void applySpans(final Editable output, final int listItemIndex) {
            if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                output.append("\n");
            }
            final Object[] spans = createSpans(output, listItemIndex);
            final int end = output.length();

            // This relies on getSpans returning the most recently added marker last, so a nested
            // item finds its own start.
            final ListBlock b = findLastBlock(output);
            final int start = output.getSpanStart(b);
            output.removeSpan(b);
            // An empty item gets no spans.
            if (start != end) {
                for (final Object span : spans) {
                    output.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        protected abstract Object[] createSpans(final Editable output, final int listItemIndex);

        private ListBlock findLastBlock(final Spanned output) {
            final ListBlock[] blocks = output.getSpans(0, output.length(), ListBlock.class);
            if (blocks.length == 0) {
                return null;
            }
            return blocks[blocks.length - 1];
        }
    }

    private static class UnorderedBlock extends ListBlock {
        @Override
        protected Object[] createSpans(final Editable output, int listItemIndex) {
            // At depth 1 the bullet gap is 10 with no indent. At depth 2 the gap drops by one
            // bullet margin and the indent is 20. At depth 3 it drops by a further 20 and the
            // indent is 40.
            int margin = 10;
            if (listItemIndex > 1) {
                margin -= bulletSpan.getLeadingMargin(true);
                if (listItemIndex > 2) {
                    margin -= (listItemIndex - 2) * 20;
                }
            }
            return new Object[]{new LeadingMarginSpan.Standard(20 * (listItemIndex - 1)),
                    new BulletSpan(margin)};
        }
    }

    /**
     * List block helper class for an ordered list.
     */
    private static class OrderedBlock extends ListBlock {
        private int itemNumber;

        public OrderedBlock() {
            this(1);
        }

        public OrderedBlock(int itemNumber) {
            this.itemNumber = itemNumber;
        }

        @Override
        protected Object[] createSpans(final Editable output, final int listItemIndex) {
            // This gives 0 at depth 1 and 20 at depth 2. At depth 3 it gives 40 - 20 = 20, so
            // deeper levels stay at 20.
            int margin = 20 * (listItemIndex - 1);
            if (listItemIndex > 2) {
                margin -= (listItemIndex - 2) * 20;
            }
            return new Object[]{new LeadingMarginSpan.Standard(margin)};
        }

        @Override
        public void openBlock(final Editable output) {
            super.openBlock(output);
            // Each ol gets a new block, so numbering restarts at 1 per list and rises by one per
            // li.
            output.append(Integer.toString(itemNumber++)).append(". ");
        }
    }
}
