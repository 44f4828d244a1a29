/*
 * Holds a title row of the identity form and shows a form title's string resource.
 */
package rest.com.rest.supermatch.identity.fields

import android.view.View
import com.google.android.material.textview.MaterialTextView
import rest.com.rest.R

class TextItemViewHolder(view: View) : KycViewHolder(view) {
    /**
     * Looked up on the first bind, then cached.
     */
    private val titleView by lazy { view.findViewById<MaterialTextView>(R.id.titleTextView) }

    fun bindItem(item: KycDocumentFormTitle) {
        titleView.setText(item.stringResId)
    }

}
