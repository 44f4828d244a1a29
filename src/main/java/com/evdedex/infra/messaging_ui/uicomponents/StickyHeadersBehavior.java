/*
 * Keeps a RecyclerView clear of a Snackbar inside a CoordinatorLayout. The behavior depends on
 * Snackbar layouts and lifts the list by the snackbar's visible height whenever it moves. The
 * offset is recomputed when the snackbar is removed. Both paths use applyTranslation, which also
 * hands the opposite offset to a sticky-headers layout manager.
 */
package com.evdedex.infra.messaging_ui.uicomponents;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.evdedex.infra.ui.view.sticky.StickyHeadersLinearLayoutManager;

/**
 * CoordinatorLayout component behavior that moves the RecyclerView
 * up and down as the Snackbar is shown and hidden.
 */
public class StickyHeadersBehavior extends CoordinatorLayout.Behavior<View> {
    public StickyHeadersBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
                                   @NonNull View child,
                                   @NonNull View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent,
                                          View child,
                                          View dependency) {
        // Example: a 120px snackbar fully shown (translationY 0) gives -120 and lifts the list
        // 120px, while one sliding in at translationY 50 gives -70. The min with 0 never moves the
        // list down.
        float translationY = Math.min(0, dependency.getTranslationY() - dependency.getHeight());
        applyTranslation(child, translationY);
        return true;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, @NonNull View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        // With the snackbar gone, a child bottom below the parent's bottom leaves a negative lift.
        // Otherwise the min yields 0 and clears the earlier offset.
        float translationY = Math.min(0, parent.getBottom() - child.getBottom());
        applyTranslation(child, translationY);
    }

    private void applyTranslation(View view, final float translationY) {
        // Requires the behavior to be attached to a RecyclerView; any other view type throws
        // ClassCastException at this cast.
        RecyclerView recyclerView = (RecyclerView) view;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        recyclerView.setTranslationY(translationY);
        if (layoutManager instanceof StickyHeadersLinearLayoutManager) {
            ((StickyHeadersLinearLayoutManager) layoutManager).setStickyTranslationY(-translationY);
        }
    }
}
