/*
 * A text span that puts a given Typeface on the paint for both drawing and measuring. When the
 * paint's previous style had bold or italic and the new typeface lacks it, that style is faked.
 */
package rest.com.rest.views;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

import androidx.annotation.NonNull;

public class CustomTypefaceSpan extends TypefaceSpan {

  private final Typeface typeface;

  public CustomTypefaceSpan(String family, Typeface type) {
    super(family);
    typeface = type;
  }

  private static void applyTypeface(Paint paint, Typeface tf) {
    int oldStyle;
    Typeface old = paint.getTypeface();
    if (old == null) {
      oldStyle = 0;
    } else {
      oldStyle = old.getStyle();
    }

    // These are the style bits present before but missing from tf. For example, BOLD_ITALIC (3)
    // with a BOLD tf (1) gives 3 & ~1 = 2, so only the italic skew is faked.
    int fake = oldStyle & ~tf.getStyle();
    if ((fake & Typeface.BOLD) != 0) {
      paint.setFakeBoldText(true);
    }

    if ((fake & Typeface.ITALIC) != 0) {
      paint.setTextSkewX(-0.25f);
    }

    paint.setTypeface(tf);
  }

  @Override
  public void updateDrawState(@NonNull TextPaint ds) {
    applyTypeface(ds, typeface);
  }

  @Override
  public void updateMeasureState(@NonNull TextPaint paint) {
    applyTypeface(paint, typeface);
  }
}
