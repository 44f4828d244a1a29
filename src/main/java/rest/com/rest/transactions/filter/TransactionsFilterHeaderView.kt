/*
 * Provides a filter panel header with a title, a select-all link and a close button, inflated from
 * a layout into this LinearLayoutCompat. XML attributes set the starting title and whether
 * select-all is visible. Callers can then swap either text by resource id and attach click
 * callbacks.
 */
package rest.com.rest.transactions.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.material.textview.MaterialTextView
import kotlin.jvm.JvmOverloads
import rest.com.rest.R
import rest.com.rest.StyleableIds
import rest.com.rest.util.extensions.show

class TransactionsFilterHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayoutCompat(context, attrs, defStyle) {
	private val titleView: MaterialTextView
	private val selectAllView: MaterialTextView
	private val closeButton: MaterialTextView

	init {
		ViewGroup.inflate(context, R.layout.item_filter_header, this)
		closeButton = findViewById(R.id.closeBtn)
		titleView = findViewById(R.id.filterTitle)
		selectAllView = findViewById(R.id.selectAll)

		if (attrs != null) {
			// Index 0 is read as the title and index 1 as the select-all flag, so the order of
			// StyleableIds.FilterHeader must match these reads.
			val params = context.obtainStyledAttributes(attrs, StyleableIds.FilterHeader, defStyle, 0)
			if (params != null) {
				titleView.text = params.getString(0)
				// "Select all" stays hidden unless enabled by the second attribute
				selectAllView.visibility = if (!params.getBoolean(1, false)) View.INVISIBLE else View.VISIBLE
				// The TypedArray is recycled only after both values are read.
				params.recycle()
			}
		}
	}

	/**
	 * Each call replaces any earlier close callback, because setOnClickListener keeps one
	 * listener.
	 */
	fun setOnCloseListener(onClose: () -> Unit) {
		closeButton.setOnClickListener {
			onClose()
		}
	}

	fun setTitle(@StringRes stringResId: Int) {
		titleView.setText(stringResId)
	}

	fun setSelectAllText(@StringRes stringResId: Int) {
		selectAllView.setText(stringResId)
	}

	/**
	 * Calls the show extension on the link before wiring the callback. A later call replaces the
	 * earlier listener.
	 */
	fun setOnSelectAllListener(onSelectAll: () -> Unit) {
		selectAllView.show()
		selectAllView.setOnClickListener {
			onSelectAll()
		}
	}
}
