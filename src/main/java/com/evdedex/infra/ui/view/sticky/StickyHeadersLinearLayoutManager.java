/*
 * Extends LinearLayoutManager so that the first laid-out child carries an extra vertical
 * translation set from outside. After every layout pass and every scroll, applyStickyTranslation
 * gives the translation to whichever view is now child 0 and resets the previous holder. This
 * keeps a single child offset at a time.
 */
package com.evdedex.infra.ui.view.sticky;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list whose top row (the sticky header) can be shifted on its own, so it stays put
 * on screen while the list is moved (see StickyHeadersBehavior).
 */
public class StickyHeadersLinearLayoutManager extends LinearLayoutManager {
    private float stickyTranslationY;
    private View stickyHeader;

    public StickyHeadersLinearLayoutManager(Context context) {
        super(context);
    }

    public void setStickyTranslationY(float translationY) {
        stickyTranslationY = translationY;
        applyStickyTranslation();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Layout can replace or reorder children, so the translation is reapplied after it.
        applyStickyTranslation();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        // Scrolling can change which view is first, so the translation moves with it.
        applyStickyTranslation();
        return scrolled;
    }

    private void applyStickyTranslation() {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        // A header that scrolled away or was recycled is put back to zero, so it is not shown
        // offset when reused elsewhere.
        if (stickyHeader != null && stickyHeader != header) {
            stickyHeader.setTranslationY(0f);
        }
        stickyHeader = header;
        if (header != null) {
            header.setTranslationY(stickyTranslationY);
        }
    }
}
