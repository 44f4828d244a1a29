package com.evdedex.infra.ui.text;

/**
 * Text helpers of the chat rows.
 */
public final class TextStyleUtils {

    private TextStyleUtils() {
    }

    /**
     * The number of emojis in a text that holds nothing else (blanks aside); 0 when it holds
     * anything that is not an emoji.
     */
    public static int countEmojis(String text) {
        if (text == null) {
            return 0;
        }
        int count = 0;
        boolean joined = false;
        int i = 0;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            i += Character.charCount(codePoint);
            joined |= codePoint == 0x200D;
            if (Character.isWhitespace(codePoint) || codePoint == 0x200D || codePoint == 0xFE0F
                    || (codePoint >= 0x1F3FB && codePoint <= 0x1F3FF)) {
                continue; // joiners, variation selectors and skin tones belong to the emoji before
            }
            if (isEmoji(codePoint)) {
                if (!joined) {
                    count++;
                }
                joined = false;
            } else {
                return 0;
            }
        }
        return count;
    }

    private static boolean isEmoji(int codePoint) {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF)
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2300 && codePoint <= 0x23FF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF);
    }
}
