/*
 * Common base for the menu's holders, so the adapter can choose how to bind each row by checking
 * its holder type.
 */
package rest.com.rest.supermatch.kyc.document.menu

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class KycDocumentMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
