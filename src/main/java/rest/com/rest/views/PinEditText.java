/*
 * An edit text for a fixed-length PIN that draws its own slots: each slot gets an underline, with
 * its character centered above when one exists. init sets sizes, paints and internal listeners
 * from the layout attributes, and onDraw lays out the slots. The overridden setters keep the
 * internal callbacks in place while still passing clicks on to a caller's listener.
 */
package rest.com.rest.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import rest.com.rest.R;

public class PinEditText extends AppCompatEditText {

  private float charSpacing;
  private int maxLength;
  private Paint linePaint;
  private OnClickListener clickListener;
  private float textBaselineOffset;

  public PinEditText(Context context) {
    super(context);
  }

  /**
   * Sizes scale with screen density; at density 2, the gap is 20 px and the baseline offset 24 px.
   * maxLength comes from android:maxLength and defaults to 6.
   */
  public void init(Context context, AttributeSet attrs) {
    setBackgroundResource(0);
    final float density = context.getResources().getDisplayMetrics().density;
    charSpacing = 10 * density;
    textBaselineOffset = 12 * density;
    String namespace = "http://schemas.android.com/apk/res/android";
    maxLength = attrs.getAttributeIntValue(namespace, "maxLength", 6);
    linePaint = new Paint();
    linePaint.setColor(getResources().getColor(R.color.cyan_500));
    linePaint.setStrokeWidth(density);
    linePaint.setAntiAlias(true);
    getPaint().setColor(getResources().getColor(R.color.navy_500));
    // Returning false from onCreateActionMode stops the copy and paste menu from opening. super is
    // called because this class's own setter throws.
    super.setCustomSelectionActionModeCallback(
        new ActionMode.Callback() {
          @Override
          public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
          }

          @Override
          public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
          }

          @Override
          public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
          }

          @Override
          public void onDestroyActionMode(ActionMode mode) {}
        });
    super.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Each tap moves the cursor to the end, so typing continues after the last character.
            // The caller's listener, if any, runs afterwards.
            setSelection(getText().length());
            if (PinEditText.this.clickListener != null) {
              PinEditText.this.clickListener.onClick(v);
            }
          }
        });
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    // super.onDraw is not called, so the slots below replace the standard text drawing.
    float availableWidth = getWidth() - getPaddingRight() - getPaddingLeft();
    final float charSize;
    // Example: with 300 px available, maxLength 6 and a 20 px gap, each slot is (300 - 20 * 5) / 6
    // = 33.3 px. A negative spacing instead makes each gap as wide as a slot, giving 300 / 11 px.
    if (charSpacing < 0) {
      charSize = availableWidth / (maxLength * 2 - 1);
    } else {
      charSize = (availableWidth - (charSpacing * (maxLength - 1))) / maxLength;
    }
    int startX = getPaddingLeft();
    final int bottom = getHeight() - getPaddingBottom();
    final Editable text = getText();
    final int textLength = text.length();
    final float[] textWidths = new float[textLength];
    getPaint().getTextWidths(getText(), 0, textLength, textWidths);

    // The loop runs over maxLength, not the text length, so empty slots still get an underline and
    // characters past maxLength are not drawn.
    for (int i = 0; i < maxLength; i++) {
      canvas.drawLine(startX, bottom, startX + charSize, bottom, linePaint);
      if (getText().length() > i) {
        final float middle = startX + charSize / 2 - textWidths[i] / 2;
        canvas.drawText(text, i, i + 1, middle, bottom - textBaselineOffset, getPaint());
      }
      if (charSpacing < 0) {
        startX += charSize * 2;
      } else {
        startX += charSize + charSpacing;
      }
    }
  }

  @Override
  public void setCustomSelectionActionModeCallback(ActionMode.Callback actionModeCallback) {
    throw new RuntimeException("setCustomSelectionActionModeCallback() not supported.");
  }

  /**
   * Stores the listener instead of registering it, so the listener set in init keeps moving the
   * cursor and then forwards to this one.
   */
  @Override
  public void setOnClickListener(OnClickListener listener) {
    clickListener = listener;
  }

  public PinEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public PinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }
}
