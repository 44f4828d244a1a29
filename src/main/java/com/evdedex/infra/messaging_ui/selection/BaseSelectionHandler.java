package com.evdedex.infra.messaging_ui.selection;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Selection of chat rows (e.g. to copy their text): while selection mode is on, taps and long
 * presses on a row go to the listeners it makes instead of the row's links.
 */
public abstract class BaseSelectionHandler {

    public abstract boolean isSelectionMode();

    public abstract View.OnClickListener createClickListener(String key, RecyclerView.ViewHolder holder, Object payload);

    public abstract View.OnLongClickListener createLongClickListener(String key, RecyclerView.ViewHolder holder, Object payload);
}
