/*
 * Inflates the notification layout into itself and binds its badge view by id. Every constructor
 * does the same, and nothing here changes the badge.
 */
package rest.com.rest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import rest.com.rest.R;

public class NotificationView extends RelativeLayout {

  /**
   * Package-private so that the binding class can assign it.
   */
  @BindView(R.id.newBadge) View badge;

  public NotificationView(Context context) {
    super(context);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.view_notification, this);
    ButterKnife.bind(this);
  }

  public NotificationView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public NotificationView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }
}
