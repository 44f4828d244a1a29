package rest.com.rest.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Adds clickable spans to text that already contains the words to be linked; it never inserts text
 * itself.
 */
public final class TextLinks {

    /**
     * Utility method to add links to an existing string. Only accepts strings which already
     * contain text to be linked, e.g. if you want to link \@mention, then your string should
     * contain \@mention.
     *
     * @param text  The string text you wish to add links to
     * @param links The link object containing the text to linkify and callback
     * @return A spannable string to be set on a textView.
     */
    public static SpannableStringBuilder linkify(@NonNull String text, @NonNull Link... links) {
        SpannableStringBuilder spannableText = new SpannableStringBuilder(text);

        // Links are applied in the order given, and each one covers only the first occurrence of
        // its text.
        for (Link link : links) {

            String actualTextToLink = "";

            if (link.getText() != null)
                actualTextToLink = link.getText();

            // The link text must occur in the string: if it doesn't, indexOf returns -1 and
            // setSpan throws IndexOutOfBoundsException.
            spannableText.setSpan(new LinkSpan(link), text.indexOf(actualTextToLink), text.indexOf(actualTextToLink) + actualTextToLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableText;
    }

    /**
     * Immutable link settings, created only through LinkBuilder.
     */
    public static class Link {

        private final String text;
        private final Callback callback;
        private final int color;
        private final boolean underlined;
        private final boolean bold;

        private int getColor() {
            return color;
        }

        private Callback getCallback() {
            return callback;
        }

        private String getText() {
            return text;
        }


        public boolean isUnderlined() {
            return underlined;
        }

        public boolean isBold() {
            return bold;
        }

        private Link(String text, Callback callback, int color, boolean underlined, boolean bold) {
            this.text = text;
            this.callback = callback;
            this.color = color;
            this.underlined = underlined;
            this.bold = bold;
        }

        /**
         * Anything not set on the builder keeps the Java default: no callback, color 0, not
         * underlined, not bold.
         */
        public static class LinkBuilder {

            private String text;
            private int color;
            private Callback callback;
            private boolean underlined;
            private boolean bold;

            public LinkBuilder(String text) {
                this.text = text;
            }
            /**
             * Returns a constructed link with the parameters passed in.
             *
             * @return A link which can be added to a spannableString.
             */
            public final Link build() {
                return new Link(text, callback, color, underlined, bold);
            }

            public LinkBuilder setUnderlined(boolean underlined) {
                this.underlined = underlined;
                return this;
            }

            public LinkBuilder setColor(int color) {
                this.color = color;
                return this;
            }

            public LinkBuilder setCallback(Callback callback) {
                this.callback = callback;
                return this;
            }

            public LinkBuilder setBold(boolean bold) {
                this.bold = bold;
                return this;
            }
        }

        public interface Callback {
            void onAction();
        }
    }

    /**
     * Wraps one Link so a tap runs its callback and drawing uses its style.
     */
    private static class LinkSpan extends ClickableSpan {

        private final Link link;

        LinkSpan(Link link) {
            this.link = link;
        }

        @Override
        public void onClick(@NonNull View textView) {
            // A link built without a callback still draws as a link, but tapping it does nothing.
            if (link.getCallback() != null) {
                link.getCallback().onAction();
            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint paint) {
            // Calling super first lets the settings below override the default link color and
            // underline.
            super.updateDrawState(paint);
            paint.setUnderlineText(link.isUnderlined());
            paint.setColor(link.getColor());
            paint.setFakeBoldText(link.isBold());
        }

    }

}
