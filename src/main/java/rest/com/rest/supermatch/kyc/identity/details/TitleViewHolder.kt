/*
 * Shows a title item's string resource in the row's title view; setText with an Int loads the
 * resource.
 */
package rest.com.rest.supermatch.kyc.identity.details

import android.view.View

import com.google.android.material.textview.MaterialTextView

import rest.com.rest.R

class TitleViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val titleText: MaterialTextView = itemView.findViewById(R.id.titleView)

    fun bind(item: TitleItem) {
        titleText.setText(item.titleRes)
    }
}
