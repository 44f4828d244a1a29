/*
 * Turns a tap on a TextView into a call to onUrlClick with the URL of the link under the finger. A
 * subclass supplies onUrlClick, and onTouchEvent maps the lift point to a character offset and
 * looks up URLSpans there.
 */
package rest.com.rest.util;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * This class handles url click events and passes the url of a clicked link in the text view on.
 */
public abstract class UrlClickMovementMethod extends LinkMovementMethod {

    public abstract void onUrlClick(String url);

    @Override
    public boolean onTouchEvent(TextView widget,
                                Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Convert view coordinates into layout coordinates by removing padding and adding
            // scroll, so the point lines up with the laid-out text.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0) {
                onUrlClick(link[0].getURL());
            }
            // Every finger-up is consumed even when no link was hit; other actions go to
            // LinkMovementMethod.
            return true;
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
