/*
 * Leading-margin span for numbered list items: the constructor formats "N. " from the number and
 * measures it, and that width is reserved as the margin on every line the span covers.
 */
package org.sufficientlysecure.htmltextview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.LeadingMarginSpan;

/**
 * Leading margin span that draws a list item number ("1. ") before the first line of its text.
 */
public class NumberSpan
  implements LeadingMarginSpan
{
  private final String label;
  private final int margin;
  
  public NumberSpan(TextPaint paint, int number)
  {
    this.label = (Integer.toString(number) + ". ");
    // The width comes from the constructor's paint, not from the paint later passed to
    // drawLeadingMargin.
    this.margin = ((int)paint.measureText(this.label));
  }
  
  @Override
  public void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout)
  {
    if ((text instanceof Spanned)) {
      // Draws only on the line where this span starts, so a wrapped item shows its number once and
      // later lines keep the same indent.
      if (((Spanned)text).getSpanStart(this) == start) {
        canvas.drawText(this.label, x, baseline, paint);
      }
    }
  }
  
  @Override
  public int getLeadingMargin(boolean first)
  {
    return this.margin;
  }
}
