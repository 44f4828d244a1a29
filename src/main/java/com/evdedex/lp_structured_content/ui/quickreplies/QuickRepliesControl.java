/*
 * Lays out quick-reply buttons in up to three horizontal rows and moves the horizontal scroll
 * container when screen-reader focus moves between rows. setQuickReplies builds each row as a
 * LinearLayout, fills it with views built for each element, and gives each row its own
 * accessibility delegate. The delegates share state on this control: the last focused row, the
 * hovered view and two flags set when focus leaves a row's first or last child. Those flags decide
 * where the container scrolls when focus enters a different row. setQuickReplies must run before
 * these events arrive, because it is what assigns scrollContainer.
 */
package com.evdedex.lp_structured_content.ui.quickreplies;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chat.ui.AppResources;
import app.chat.ui.ResourceIds;
import app.action.ActionHandler;
import app.action.ClickCallback;
import app.action.view.ImageLoader;
import app.action.view.NoOpImageLoader;
import app.action.view.QuickRepliesViewBuilder;
import app.logging.AppLogger;
import app.chat.ui.accessibility.AccessibilityDescriptionBuilder;
import app.message.element.MessageElement;
import app.message.element.basic.ButtonElement;
import app.message.element.container.QuickRepliesElement;

public class QuickRepliesControl extends ScrollView {
    private ViewGroup lastGroup;
    private View focusedView;
    /**
     * Set when focus leaves the last child of a row with two or more children; read when focus
     * next enters a different row.
     */
    private boolean scrolledToStart;
    private boolean scrolledToEnd;
    private HorizontalScrollView scrollContainer;
    private ImageLoader elementRenderer = new NoOpImageLoader();

    private class QuickRepliesAccessibilityDelegate extends View.AccessibilityDelegate {
        @Override
        public boolean onRequestSendAccessibilityEvent(@NonNull ViewGroup group,
                                                       @NonNull View child,
                                                       @NonNull AccessibilityEvent event) {

            int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

            // Leaving the first child of a row with two or more children sets scrolledToEnd,
            // leaving its last child sets scrolledToStart, and any other child or a single-child
            // row clears both.
            if(event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
                LinearLayout layout = (LinearLayout)group;

                if(layout.getChildAt(0) == child && layout.getChildCount() > 1) {
                    scrolledToEnd = true;
                    scrolledToStart = false;
                } else if(layout.getChildAt(layout.getChildCount() - 1) == child && layout.getChildCount() > 1) {
                    scrolledToStart = true;
                    scrolledToEnd = false;
                } else {
                    scrolledToStart = false;
                    scrolledToEnd = false;
                }
            }

            // While a hovered view is recorded, the focus branch below is skipped, so hovering
            // does not move the scroll position.
            if(event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
                focusedView = child;
                lastGroup = group;
            } else if(event.getEventType() == AccessibilityEvent.TYPE_VIEW_HOVER_EXIT) {
                focusedView = null;
            } else if(focusedView == null && event.getEventType() == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                // Focus arriving in a different row updates lastGroup and scrolls only if one of
                // the flags was set when focus left the previous row.
                if(lastGroup != group) {
                    // new group
                    lastGroup = group;

                    if(scrolledToStart) {
                        scrollContainer.scrollTo(-lastGroup.getWidth(), 0);
                        lastGroup.getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    } else if(scrolledToEnd && lastGroup.getChildAt(lastGroup.getChildCount() - 1).getRight() > screenWidth) {
                        scrollContainer.scrollTo(lastGroup.getWidth() - (screenWidth/2), 0);
                        lastGroup.getChildAt(lastGroup.getChildCount() - 1).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                    }
                } else {
                    // Within the same row, any child but the first is placed about a third of the
                    // screen from the left; for example, with a 1080 px screen (pad 360) and a
                    // child at left 400 and 200 wide, it scrolls to 400 - 360 + 100 = 140.
                    if(group.getChildAt(0) != child) {
                        final int pad = screenWidth/3;
                        int xPos = child.getLeft() - pad + child.getWidth()/2;
                        scrollContainer.scrollTo(xPos, 0);
                    }
                }
            }

            // The event is always passed on to the default handling, whatever scrolling was done.
            return super.onRequestSendAccessibilityEvent(group, child, event);
        }
    }

    public QuickRepliesControl(Context context) {
        super(context);
    }

    public QuickRepliesControl(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setQuickReplies(QuickRepliesElement element, int leftMargin,
                                ActionHandler actionHandler,
                                ClickCallback callback) {
        setContentDescription(AccessibilityDescriptionBuilder.buildQuickRepliesDescription(getContext(), element));

        int maxPerRow = element.getMaxPerRow();

        // For example, 7 elements with 3 per row give ceil(7 / 3.0) = 3 rows, and an empty list
        // gives 0 rows, so nothing is added.
        int numberOfRows = (int) Math.ceil((double) element.getElements().size() / maxPerRow);

        int rowSpace = (int) getResources().getDimension(AppResources.quickRepliesRowSpacing);
        int LIMIT_NUMBER_OF_QUICK_REPLIES = 3; // limit number of rows in quick replies
        numberOfRows = Math.min(numberOfRows, LIMIT_NUMBER_OF_QUICK_REPLIES);
        AppLogger.instance.debug("QuickRepliesControl: QUICK_REPLIES", "numberOfRows = " + numberOfRows);

        /* set the scroll view */
        scrollContainer = findViewById(ResourceIds.quickRepliesScrollView);

        /* Get the container of the scroll view and put our rows in it */
        LinearLayout container = findViewById(ResourceIds.quickRepliesContainer);
        // The caller's left margin is applied as padding on the container that holds the rows.
        container.setPadding(leftMargin, 0, 0, 0);

        // A 1-based position, passed to each builder together with the total count, while
        // multilineIdx is the 0-based index into the element list.
        int currentQuickReply = 1;
        int multilineIdx = 0;
        for (int i = 0; i < numberOfRows; i++) {
            LinearLayout row = new LinearLayout(getContext());
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rowParams.setMargins(0, 0, 0, rowSpace);

            row.setLayoutParams(rowParams);

            row.setOrientation(LinearLayout.HORIZONTAL);

            row.setAccessibilityDelegate(new QuickRepliesAccessibilityDelegate());

            // The last row is allowed as many columns as there are elements, so it takes every
            // element left after the cap. For example, 10 elements with 3 per row give 4 rows
            // capped to 3: rows one and two take 3 each, and row three takes the remaining 4.
            int numberOfCols = (i == numberOfRows - 1) ? element.getElements().size() : maxPerRow;

            AppLogger.instance.debug("QuickRepliesControl: QUICK_REPLIES", "Adding buttons to row " + (i + 1));

            for (int j = 0; j < numberOfCols; j++) {
                int finalLastIdx = currentQuickReply + 1;
                QuickRepliesViewBuilder quickRepliesRenderer =
                        new QuickRepliesViewBuilder(getContext(), row, actionHandler,
                                callback, currentQuickReply, element.getElements().size(),
                                elementRenderer, null);

                MessageElement el = element.getElements().get(multilineIdx);
                el.setVisitor(quickRepliesRenderer);

                // Only the debug log needs a ButtonElement; if the cast fails, the error is logged
                // and the element is still added to the row.
                try {
                    AppLogger.instance.debug("QuickRepliesControl: QUICK_REPLIES", "Adding button: '" +
                            ((ButtonElement) el).getLabel() + "'");
                } catch (Exception e) {
                    AppLogger.instance.error("QuickRepliesControl: QUICK_REPLIES", "setQuickRepliesElement: element is not ButtonElement. Cannot log: " + e);
                }

                row.addView(quickRepliesRenderer.getQuickRepliesView());
                currentQuickReply = finalLastIdx;
                multilineIdx++;
                // Once the last element is placed, the partly filled row is added here and the
                // method returns, so the add after the inner loop does not run.
                if (multilineIdx == element.getElements().size()) {
                    container.addView(row);
                    return;
                }
            }

            /* Add the row to the container */
            container.addView(row);
        }
    }
}
