/*
 * An overlay that shows an InAppMessage as a title, a body, an optional header image and an
 * optional action button, and removes itself from its parent when closed. setMessage fills the
 * views. Click bindings route the close text to close and the button to showMore, which reports
 * the message to a ShowMoreListener before closing.
 */
package rest.com.rest.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import au.com.pelrilix.konductor.model.InAppMessage;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import rest.com.rest.R;

public class InAppMessageView extends RelativeLayout {

  private InAppMessage message;
  private ShowMoreListener listener;

  @BindView(R.id.text_view_close) TextView mTextViewClose;
  @BindView(R.id.text_view_title) TextView mTextViewTitle;
  @BindView(R.id.text_view_message) TextView mTextViewMessage;
  @BindView(R.id.image_view_header) ImageView mImageViewHeader;
  @BindView(R.id.button_show_more) Button mButtonShowMore;

  public InAppMessageView(Context context) {
    super(context);
    init();
  }

  private void init() {
    inflate(getContext(), R.layout.layout_in_app_message, this);
    ButterKnife.bind(this);
    // Being clickable and focusable makes the overlay consume touches instead of passing them to
    // views behind it.
    setBackgroundColor(getResources().getColor(R.color.black_50));
    setClickable(true);
    setFocusable(true);
  }

  /**
   * Requires the view to be attached to a ViewGroup parent, and detaches it at once.
   */
  @OnClick(R.id.text_view_close)
  public void close() {
    ((ViewGroup) getParent()).removeView(this);
  }

  public void setListener(ShowMoreListener listener) {
    this.listener = listener;
  }

  public void setMessage(InAppMessage message) {
    this.message = message;

    mTextViewTitle.setText(message.getTitle());
    mTextViewMessage.setText(message.getBody());

    // The button shows the action's label when there is one; otherwise it is hidden.
    if (message.getAction() != null && message.getAction().getLabel() != null) {
      mButtonShowMore.setText(message.getAction().getLabel());
    } else {
      mButtonShowMore.setVisibility(View.GONE);
    }
    // An empty URL hides the header; otherwise Picasso loads the image into it asynchronously.
    if (message.getImageURL().isEmpty()) {
      mImageViewHeader.setVisibility(View.GONE);
    } else {
      Picasso.get().load(message.getImageURL()).into(mImageViewHeader);
    }
  }

  @OnClick(R.id.button_show_more)
  public void showMore() {
    // The listener is optional and receives the message last passed to setMessage. The overlay
    // closes either way.
    if (listener != null) {
      listener.onShowMore(message);
    }
    close();
  }

  public InAppMessageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public InAppMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public interface ShowMoreListener {
    void onShowMore(InAppMessage message);
  }
}
