/*
 * Root of the menu's row types. Each subclass names the layout used both to inflate it and as its
 * RecyclerView view type.
 */
package rest.com.rest.supermatch.kyc.document.menu

import androidx.annotation.LayoutRes

sealed class KycDocumentMenuItem{
    @get:LayoutRes
    abstract val layoutRes: Int
}
