/*
 * A ScrollView that keeps all three standard constructors but reports zero top fade strength, so
 * only its bottom edge can show a fading edge.
 */
package rest.com.rest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class BottomFadeScrollView extends ScrollView {

  public BottomFadeScrollView(Context context) {
    super(context);
  }

  public BottomFadeScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BottomFadeScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** No edge when scrolled to the top. */
  @Override
  protected float getTopFadingEdgeStrength() {
    return 0.0f;
  }
}
